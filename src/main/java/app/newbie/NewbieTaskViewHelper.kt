/*
 * Drives the floating newbie-task panel: it fetches task progress, keeps the latest result in a
 * companion field and renders it into the floating view's newbie layout. The constructor
 * subscribes to two bus events, and dispose releases them. setupViews needs the floating view to
 * exist, since it returns early otherwise. Its activity listener requests fresh data, records
 * whether the activity is a voice room, re-renders from the cached model and auto-expands the
 * panel only once per install through a preference flag. requestData runs the request in a
 * coroutine and switches to the main thread to render, show or hide the view.
 */
package app.newbie

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.bumptech.glide.Glide
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.databinding.FloatBallLayoutGiftBinding
import com.galviza.func.lantaren.databinding.FloatBallLayoutNewbieBinding
import com.galviza.func.lantaren.ui.newbie.NewbieModel
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.britenex.R
import app.util5.MainThreadTransformer
import app.util5.RxBus
import app.support.GlideImageLoader
import app.support.SharedPrefsHelper
import app.overlay.FloatingViewManager
import app.overlay.FloatingViewListener
import app.britenex.home.EventDispatcher
import app.dispatch2.CallbackDispatcher
import app.search.click.DispatchingClickListener
import app.click2.ClickHandler
import app.group.ClickDispatcher
import app.user2.TreasuryClickListener
import app.user2.AristocracyClickListener
import event.NoticeEvent
import event.VisibilityEvent
import event.LogoutEvent
import or.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.RetrofitHolder

//新手引导浮球面板
class NewbieTaskViewHelper {
    /**
     * Kept so dispose can end the NoticeEvent subscription; taskSubscription does the same for
     * LogoutEvent.
     */
    private val eventSubscription: io.reactivex.disposables.Disposable
    private val taskSubscription: io.reactivex.disposables.Disposable

    /**
     * Tag bindings are reused by index across renders. The list only grows, so after a shorter
     * task list the extra bindings stay cached but are not attached.
     */
    val giftBindings = arrayListOf<FloatBallLayoutGiftBinding>()
    /**
     * Set on every activity event; renderTasks uses it to choose between room and hall button
     * logic.
     */
    private var inLantaRen = false
    /**
     * True until the first requestData completes on the main thread, so the VisibilityEvent sent
     * when tasks end carries true only if that first response ends them.
     */
    private var idle = true
    /** True until dispose; the float ball's delayed guide and show steps run only while it holds. */
    @JvmField var isActive = true

    init {
        eventSubscription = RxBus.SingletonHolder.INSTANCE.observeEvents(NoticeEvent::class.java)
            .compose(MainThreadTransformer.INSTANCE)
            .subscribe(EventDispatcher(this))

        taskSubscription = RxBus.SingletonHolder.INSTANCE.observeEvents(LogoutEvent::class.java)
            .compose(MainThreadTransformer.INSTANCE)
            .subscribe(CallbackDispatcher(this))
    }

    /**
     * Returns without effect when the floating view or its cl_base layout is missing. Otherwise it
     * fills the title, rebuilds one tag per task and sets the button for the current state.
     */
    private fun renderTasks(model: NewbieModel) {
        //渲染数据
        val holder = FloatingViewManager.instance?.floatingView?.view?.run {
            findViewById<View>(R.id.cl_base)
        }?.run {
            FloatBallLayoutNewbieBinding.bind(this)
        }

        holder?.run {
            // With taskStep 3 and totalCount 5, this gives "(3/5)", which is inserted into the
            // title string resource.
            val hz="(${model.taskStep}/${model.totalCount})"
            val speedStr = FwApp.appContext.resources.getString(R.string.newbie_guide_title,hz)
            titleText.text = speedStr

            val currentTask = model.taskList
            // taskStep is 1-based, so step 3 highlights the tag at index 2; a step of 0 or past
            // the list highlights none.
            val currentIndex= model.taskStep-1

            val holder = FloatingViewManager.instance?.floatingView?.view?.run {
                findViewById<View>(R.id.cl_base)
            }?.run {
                FloatBallLayoutNewbieBinding.bind(this)
            }

            holder?.tagContainer?.run {
                removeAllViews()
                currentTask?.forEachIndexed { index, taskItem ->
                    val giftTag = giftBindings.getOrElse(index){
                        FloatBallLayoutGiftBinding.inflate(LayoutInflater.from(context),this,false).apply {
                            giftBindings.add(this)
                        }
                    }
                    // A view that still has a parent makes addView throw, so a reused tag is
                    // detached from wherever it sits first.
                    if (giftTag.root.parent!=null){
                        (giftTag.root.parent as? ViewGroup)?.removeView(giftTag.root)
                    }
                    addView(giftTag.root)
                    // Loads the task's images into Glide's cache so later renders that switch a
                    // tag between these images can be served from it.
                    root.context.apply {
                        //预加载
                        Glide.with(this).asDrawable().load(taskItem?.clickUrl).preload()
                        Glide.with(this).asDrawable().load(taskItem?.completeUrl).preload()
                        Glide.with(this).asDrawable().load(taskItem?.initUrl).preload()
                    }

                    giftTag.tvStep.text = taskItem?.taskNumber
                    giftTag.tvNum.text = taskItem?.prizeCount
                    // The current step shows its clickUrl image, and its count uses a different
                    // text color from the other tags.
                    if (index == currentIndex){
                        GlideImageLoader.loadImageWithPlaceholder(
                            giftTag.ivGift.context, taskItem?.clickUrl, giftTag.ivGift, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default
                        )
                        giftTag.tvNum.setTextColor(Color.parseColor("#FFFFFF"))
                    }else{
                        // A status of -1 shows initUrl; any other status, or a null item, falls
                        // through to completeUrl.
                        val currentUrl = when {
                            taskItem?.taskStatus == -1 -> taskItem.initUrl
                            else-> taskItem?.completeUrl
                        }
                        GlideImageLoader.loadImageWithPlaceholder(
                            giftTag.ivGift.context, currentUrl, giftTag.ivGift, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default
                        )
                        giftTag.tvNum.setTextColor(Color.parseColor("#8B8B8B"))
                    }
                }
            }

            // getOrNull gives null for an out-of-range step, so neither room branch runs and the
            // button keeps its old text.
            val currentTaskItem = model.taskList?.getOrNull(model.taskStep-1)
            // In a room, the listener is reset to the empty one first. A status other than 0 or -1
            // then leaves a button with no action instead of the previous task's handler.
            if (inLantaRen){
                //房间状态
                nextButton.setOnClickListener(TreasuryClickListener.treasuryNoop)
                when {
                    currentTaskItem?.taskStatus == 0 -> {
                        //已完成
                        contentText.text = currentTaskItem.completeInfo
                        nextButton.text = currentTaskItem.buttonComplete
                        nextButton.setOnClickListener(ClickHandler(currentTaskItem,this@NewbieTaskViewHelper))
                    }
                    currentTaskItem?.taskStatus == -1 -> {
                        //未完成
                        contentText.text = currentTaskItem.taskInfo
                        nextButton.text = currentTaskItem.button
                        nextButton.setOnClickListener(DispatchingClickListener(currentTaskItem,this))
                    }
                }
            }else{
                //大厅状态，首个任务状态为1时改用初始任务
                var hallTask = model.taskList?.getOrNull(0)
                // In the hall only the first task matters; if its status is 1, the model's
                // initTask is shown instead. If both are null, the text is left unchanged.
                if (hallTask?.taskStatus == 1){
                    hallTask = model.initTask
                }
                hallTask?.also {
                    contentText.text = it.taskInfo
                    nextButton.text = it.button
                    nextButton.setOnClickListener(ClickHandler(it,this))
                }
            }
        }
    }

    /**
     * Returns at once if the floating view or cl_base is not there yet, in which case no listener
     * or animation is set up.
     */
    fun setupViews() {
        val holder = FloatingViewManager.instance?.floatingView?.view?.run {
            findViewById<View>(R.id.cl_base)
        }?.run {
            FloatBallLayoutNewbieBinding.bind(this)
        } ?: return

        FloatingViewManager.instance?.floatingView?.setListener(object :FloatingViewListener{
            override fun onActivityEvent(activity: Activity?, action: String) {
                requestData()
                inLantaRen = activity is LantaRenActivity
                // Renders the cached model right away so the panel follows the room or hall state
                // before the new response arrives.
                latestModel?.run { renderTasks(this) }
                // Collapses the panel on every activity event. It re-expands only when the
                // hasAutoPop flag in user_info_sp is still unset, and that flag is then written so
                // it stays collapsed afterwards.
                holder.outerGroup.visibility = View.GONE
                // 只在第一次自动弹出，以后都不自动弹出
                val hasAutoPop = SharedPrefsHelper.getInstance("user_info_sp").prefs.getBoolean("hasAutoPop", false)
                if (!hasAutoPop){
                    SharedPrefsHelper.getInstance("user_info_sp").putBoolean("hasAutoPop", true, true)
                    holder.outerGroup.visibility = View.VISIBLE
                }
            }
        })
        holder.dialogBackground.setOnClickListener(ClickDispatcher(holder))
        holder.cardLayout.setOnClickListener(TreasuryClickListener.treasuryNoop)
        holder.floatingView.setOnClickListener(DispatchingClickListener(holder,this))
        holder?.run {
            floatBallIcon.setOnClickListener(DispatchingClickListener(holder, this@NewbieTaskViewHelper))

            //动画
            val animatorScale0: ObjectAnimator = ObjectAnimator.ofFloat(ballBackground, "scaleX", 0.92f, 1f, 0.92f)
            // Both axes pulse from 0.92 to 1 and back over 1200 ms and restart forever.
            val animatorScale1: ObjectAnimator = ObjectAnimator.ofFloat( ballBackground,"scaleY", 0.92f, 1f, 0.92f)
            animatorScale0.duration = 1200L
            animatorScale0.repeatCount = ObjectAnimator.INFINITE
            animatorScale0.repeatMode = ObjectAnimator.RESTART
            animatorScale1.duration = 1200L
            animatorScale1.repeatCount = ObjectAnimator.INFINITE
            animatorScale1.repeatMode = ObjectAnimator.RESTART


            val set = AnimatorSet()
            // AnimatorSet.setDuration applies to every child, so it governs both scale animators.
            set.setDuration(1200L)
            //设置动画同时执行
            set.playTogether(animatorScale0, animatorScale1)
            set.interpolator = LinearInterpolator()
            // The set is passed to ballBackground's attach-state listener; this method does not start it.
            ballBackground.addOnAttachStateChangeListener(EmptyDismissListener(set))
        }
    }

    /**
     * Only the bus subscriptions are released; latestModel lives in the companion and survives.
     */
    fun dispose(){
        isActive = false
        if (!eventSubscription.isDisposed) {
            eventSubscription.dispose()
        }
        if (!taskSubscription.isDisposed) {
            taskSubscription.dispose()
        }
    }

    /**
     * Defaults send taskId "0" and taskStatus "-1". A null argument is sent as the string "null",
     * since toString is called on the nullable value.
     */
    fun requestData(taskId: Long? = 0,taskStatus:Int?=-1,callback:(()->Unit)?=null) {
        GlobalScope.launch {
            var model: ResponseEntity<NewbieModel>? = null
            try {
                // Any exception leaves model null, which leads to the failure branch below.
                model = RetrofitHolder.createService(IRoomApi::class.java)
                    .getNewbieList(mapOf(
                        "taskId" to taskId.toString(),"taskStatus" to taskStatus.toString()
                    ))
            } catch (e: Exception) {
                // 请求失败时按无数据处理
            }
            // Copied into a val so the null and success checks can smart-cast inside the
            // main-thread lambda.
            val resp = model
            withContext(Dispatchers.Main) {
                // The callback runs before any rendering, whether the request succeeded or not.
                callback?.invoke()
                if (resp != null && resp.isSuccess) {
                    resp.body?.also {
                        //新手任务已结束，不再请求并隐藏浮窗
                        if (it.taskStep == -99){
                            // A taskStep of -99 stops further requests, marks the auto-pop as
                            // used, posts the visibility event and hides the view. The cached
                            // model is left unchanged.
                            SharedPrefsHelper.getInstance("user_info_sp").putBoolean("needRequest", false, true)
                            // 只在第一次自动弹出，以后都不自动弹出
                            SharedPrefsHelper.getInstance("user_info_sp").putBoolean("hasAutoPop", true, true)
                            RxBus.SingletonHolder.INSTANCE.bus.onNext(VisibilityEvent(idle))
                            FloatingViewManager.instance?.floatingView?.hide()
                            return@also
                        }
                        // Cached before rendering, so later activity events can re-render without
                        // waiting for the network.
                        latestModel = it
                        //渲染数据
                        renderTasks(it)
                        FloatingViewManager.instance?.floatingView?.show()
                    }
                }else{
                    //获取失败，且无缓存，不弹出浮窗
                    if (latestModel==null){
                        FloatingViewManager.instance?.floatingView?.hide()
                    }
                }
                // Reached after every response, failed or not, so only the first response sees
                // idle as true.
                idle = false;
            }
        }
    }

    companion object{
        /**
         * Shared by all instances and kept after dispose; null means no successful response has
         * been received yet.
         */
        var latestModel:NewbieModel?=null
    }
}
