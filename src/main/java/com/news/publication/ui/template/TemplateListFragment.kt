/*
 * Shows post templates in a two-column grid with pull-to-refresh and load-more, driven by
 * TemplateListPresenter, which reports back through the TemplateListView methods here.
 * onViewCreated sets up the refresh layout, the adapter and a FloatViewBinder that holds the
 * placeholder set, then starts the first refresh. After that, notifyChanged and onBindingChanged
 * call presenter.refresh and presenter.loadMore. Results arrive in showTemplates and
 * appendTemplates, and errors in showLoadError and showError. A progress dialog is driven by
 * onAction, onActionProgress and hideLoading, with isLoading allowing only one dialog at a
 * time.
 */
package com.news.publication.ui.template

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.avatar.DismissListener
import statelayout.FloatConfig
import statelayout.FloatParams
import statelayout.FloatViewBinder
import app.group.ActivityResultHandler2
import app.placeholder.EmptyPlaceholder
import app.placeholder.LoadingPlaceholder
import app.placeholder.NoNetworkPlaceholder
import app.placeholder.TimeoutPlaceholder
import widget.LayoutProvider
import app.template.TemplateAction
import app.template.TemplateListPresenter
import app.template.TemplateListView
import app.ui.LoadMoreFooter
import app.ui.RefreshHeader
import app.ui.placeholder.DefaultPlaceholderView
import app.ui.placeholder.PlaceholderView
import app.util8.CommonUtils
import app.util9.DensityUtils
import app.util9.ToastUtils
import com.fentedex.common.BaseApp
import com.fentedex.common.data.template.TemplateItem
import com.news.publication.databinding.PostActivityFragmentTemplateListBinding
import com.news.publication.ui.PostTemplateFragment
import com.news.publication.ui.template.adapter.TemplateListItemAdapter
import com.news.publication.ui.template.widght.LoadingWithProcessDialog
import com.news.publication.ui.template.widght.TemplateListGridItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galviza.britenex.R
import java.net.ConnectException
import plugin.BindingListener
import plugin.ChannelCallback

/**
 * When templateItem is non-null, its preview opens as soon as the view is created, and sourceFrom
 * goes into that preview intent.
 */
class TemplateListFragment(private var templateItem: TemplateItem?, val sourceFrom: String): Fragment(), ChannelCallback, BindingListener, TemplateListView {
    companion object {
        const val defaultValue = 0
    }

    /**
     * Created on first access, which is the presenter.refresh call in onViewCreated.
     */
    val presenter by lazy {
        TemplateListPresenter(this)
    }

    private lateinit var templateListBinding: PostActivityFragmentTemplateListBinding
    /**
     * Stays null until near the end of onViewCreated. Every use goes through a safe call, so
     * placeholder changes requested before then have no effect.
     */
    var viewBinder: FloatViewBinder<*>? = null

    private lateinit var refreshLayout: SmartRefreshLayout

    /**
     * Public so TemplateClickHandler can read currentList when it builds the preview list. It is
     * assigned in onViewCreated and must not be read before that.
     */
    lateinit var mAdapter: TemplateListItemAdapter
    private val itemEventProcessor by lazy { TemplateClickHandler(this) }
    private var activityLauncher: ActivityResultLauncher<Intent>? = null
    var loadingDialog: LoadingWithProcessDialog? = null
    /**
     * Set true once onAction has shown the dialog. It blocks a second dialog and gates progress
     * updates, hideLoading and the dismissal in onDestroy.
     */
    var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result launchers have to be registered while the fragment is being created, before it
        // starts, so registration happens here rather than at launch time.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler2(this)::onActivityResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = PostActivityFragmentTemplateListBinding.inflate(inflater, container, false)
        templateListBinding = inflate
        return inflate.root

    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog only if onAction put one up, so an open dialog is closed
        // together with the fragment.
        if (isLoading) {
            loadingDialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        "outsideTemplate id=${templateItem?.id}"
        templateItem?.id
    }

    /**
     * Both placeholder calls are skipped while viewBinder is still null.
     */
    override fun setRefreshComplete(withMore: Boolean) {
        if (withMore) {
            refreshLayout.finishRefreshWithNoMoreData()
            viewBinder?.floatLayout?.b(EmptyPlaceholder::class.java)
        } else {
            viewBinder?.floatLayout?.b(DefaultPlaceholderView::class.java)
            refreshLayout.finishRefresh(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        templateListBinding.let {
            // refreshLayout is lateinit and is used by the presenter callbacks, so it must be
            // assigned before presenter.refresh runs below.
            refreshLayout = it.refreshLayout

            val header = RefreshHeader(requireContext()).apply { setLoadingText(getString(R.string.refresh)) }
            val footer = LoadMoreFooter(requireContext()).apply { setNoMoreDataText(getString(R.string.no_more_info)) }

            refreshLayout.apply {
                setRefreshHeader(header)
                setRefreshFooter(footer)
                setEnableLoadMore(true)
                setEnableRefresh(true)
                setEnableFooterFollowWhenNoMoreData(true)
                setEnableLoadMoreWhenContentNotFull(true)
                // The layout reaches this fragment's refresh and load-more callbacks as their
                // layout provider.
                setOnRefreshListener { layout -> notifyChanged(LayoutProvider { layout.layout }) }
                setOnLoadMoreListener { layout -> onBindingChanged(LayoutProvider { layout.layout }) }
            }

            // The adapter is built with itemEventProcessor, a TemplateClickHandler bound to this
            // fragment.
            val adapter2 = TemplateListItemAdapter(itemEventProcessor).also { mAdapter = it }
            templateListBinding.rvTemplates.adapter = adapter2
            templateListBinding.rvTemplates.layoutManager = GridLayoutManager(requireContext(), 2)
            // The span count of 2 has to stay in step with the GridLayoutManager's column count.
            templateListBinding.rvTemplates.addItemDecoration(
                TemplateListGridItemDecoration(
                    2,
                    DensityUtils.dp2px(context, 10),
                    DensityUtils.dp2px(context, 16),
                )
            )

            // The first load starts only after the adapter is attached. viewBinder does not exist
            // yet, so placeholder changes from an early response are not applied.
            presenter.refresh()

            // Registers the four placeholders, with LoadingPlaceholder set as targetClass.
            val floatConfig = FloatConfig().apply {
                callbacks.add(LoadingPlaceholder())
                callbacks.add(EmptyPlaceholder(0, R.string.post_template_empty_message, R.string.retry))
                callbacks.add(TimeoutPlaceholder())
                callbacks.add(NoNetworkPlaceholder())
                targetClass = LoadingPlaceholder::class.java;
            }

            val target: View = refreshLayout
            // The placeholders' retry shows the loading state and loads the list again (the job of
            // app.ui.action.ReloadListener, which Kotlin can't use while its supertype is missing).
            val reloadListener = PlaceholderView.OnReloadListener {
                viewBinder?.floatLayout?.showState(LoadingPlaceholder::class.java)
                presenter.refresh()
            }
            val hostContext: Context
            val group: ViewGroup?
            if ((target as Any) is Activity) {
                val activity = target as Any as Activity
                group = activity.findViewById(android.R.id.content)
                hostContext = activity
            } else {
                // A null parent gives a child count of 0 below, so index stays 0 and removeView
                // does nothing.
                group = target.parent as ViewGroup?
                hostContext = target.context
            }
            // Record the list's position in its parent, then detach it
            val childCount = group?.childCount ?: 0
            var index = 0
            for (position in 0 until childCount) {
                // Identity comparison, so only this exact view instance matches; if it is not
                // found, index stays 0.
                if (group?.getChildAt(position) === target) {
                    index = position
                    break
                }
            }
            group?.removeView(target)
            // The parent, the detached list and its former index go into FloatParams. The binder
            // gets a null first argument and reloadListener.
            val params = FloatParams(hostContext, group, target, index, 0)
            viewBinder = FloatViewBinder<Any>(null, params, reloadListener, floatConfig)

            // A preset templateItem opens in preview as a one-item list. The result comes back
            // through activityLauncher to ActivityResultHandler2.
            templateItem?.let {
                it.id
                activityLauncher?.launch(
                    TemplatePreviewPlayActivity.createIntent(requireContext(), CommonUtils.newArrayListOf(it), it.id, sourceFrom)
                )
            }
        }
    }

    /**
     * An empty batch leaves the adapter untouched. Otherwise the current items are copied and the
     * batch is appended; for example, 20 shown plus 10 new submits a fresh list of 30.
     */
    override fun appendTemplates(templates: List<TemplateItem>) {
        if (templates.isNotEmpty()) {
            mAdapter.let {
                val data = ArrayList(it.currentList)
                data.addAll(templates)
                it.submitList(data)
            }
        }
    }

    /**
     * Replaces all items. The copy keeps later changes to the caller's list out of the adapter.
     */
    override fun showTemplates(templates: List<TemplateItem>) {
        mAdapter.submitList(ArrayList(templates))
    }

    override fun notifyChanged(refreshLayout: LayoutProvider) {
        presenter.refresh()
    }

    override fun onBindingChanged(refreshLayout: LayoutProvider) {
        presenter.loadMore()
    }

    /**
     * When withMore is false, a placeholder class goes to the float layout: NoNetworkPlaceholder
     * for a ConnectException, and TimeoutPlaceholder for any other or null throwable. When
     * withMore is true, the list stays and a toast is chosen the same way.
     */
    override fun showLoadError(throwable: Throwable?, withMore: Boolean) {
        if (!withMore) {
            if (throwable is ConnectException) {
                viewBinder?.floatLayout?.b(NoNetworkPlaceholder::class.java)
            } else {
                viewBinder?.floatLayout?.b(TimeoutPlaceholder::class.java)
            }
            refreshLayout.finishRefresh(true)
        } else {
            if (throwable is ConnectException) {
                ToastUtils.show(BaseApp.appContext2.getString(R.string.no_connect))
            } else {
                ToastUtils.show(BaseApp.appContext2.getString(R.string.time_out))
            }
            refreshLayout.finishLoadMore(true)
        }
    }

    override fun showLoadMoreFinished(success: Boolean) {
        if (success) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout.finishLoadMore(true)
        }
    }

    /**
     * Does nothing unless the activity exists and is neither finishing nor destroyed. errorType
     * values other than 200 and 500 are ignored.
     */
    override fun showError(errorType: Int, tailId: String?, throwable: Throwable?) {
        if (activity != null && !(activity?.isFinishing == true || activity?.isDestroyed == true)) {
            when (errorType) {
                // Finds the first adapter item whose id equals tailId and opens
                // TemplateEditActivity for it through the parent PostTemplateFragment's
                // previewLauncher, with source "select_template".
                200 -> {
                    tailId!!
                    for (item in mAdapter.currentList) {
                        if (item.id == tailId) {
                            val parent = parentFragment
                            if (parent is PostTemplateFragment) {
                                // A null launcher returns from showError entirely, not just from
                                // the loop.
                                val launcher = parent.previewLauncher ?: return
                                launcher.launch(TemplateEditActivity.createIntent(
                                    parent.requireContext(),
                                    item,
                                    parent.referSource,
                                    "select_template"
                                ))
                            }
                            // Stops at the first matching id, even when the parent is not a
                            // PostTemplateFragment and nothing was launched.
                            break
                        }
                    }
                }

                500 -> {
                    // context is null if the fragment is detached, in which case the toast is
                    // given a null message.
                    throwable?.printStackTrace()
                    "TEMPLATE_DOWNLOAD_FAIL ${throwable?.message}"
                    ToastUtils.showCustomToast(context?.getString(R.string.post_template_download_failed))
                }
            }
        }
    }

    /**
     * A repeat call while loading returns early. The dialog is created once and reused, and
     * showNow adds it under the tag "loading" before its listener and text are set.
     */
    override fun onAction(action: TemplateAction) {
        if (isLoading) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingWithProcessDialog()
        }
        loadingDialog?.showNow(requireActivity().supportFragmentManager, "loading")
        loadingDialog?.onDismissListener = DismissListener(this)

        when (action) {
            TemplateAction.DOWNLOAD_TEMPLATE -> {
                loadingDialog?.setProcessText(getString(R.string.post_downloading))
            }

            else -> {
                loadingDialog?.setProcessText("")
            }
        }
        // Set only after the dialog is shown, so progress updates and hideLoading are ignored
        // until this point.
        isLoading = true
        "TemplateListFragment start loading $isLoading"
    }

    /**
     * Only DOWNLOAD progress changes the text; for example, 42 gives the downloading string
     * followed by " 42%", where %% produces a literal percent sign.
     */
    override fun onActionProgress(progress: Int, action: TemplateAction) {
        if (!isLoading) {
            return
        }
        "TemplateListFragment onLoadingProcess process=$progress"
        when(action) {
            TemplateAction.DOWNLOAD_TEMPLATE -> {
                loadingDialog?.setProcessText(String.format("%s %d%%", getString(R.string.post_downloading), progress))
            }
            else -> {

            }
        }
    }

    override fun hideLoading() {
        // Does nothing when onAction never put up a dialog.
        if (isLoading) {
            loadingDialog?.dismissDialog()
        }
    }
}
