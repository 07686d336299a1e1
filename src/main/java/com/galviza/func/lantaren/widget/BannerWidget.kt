/*
 * Shows a rotating image banner for the position given in the fragment's arguments.
 * BannerViewModel fetches the list through IRoomApi and exposes it as LiveData. The fragment
 * requests the list on creation and again on every StringEvent from RxBus, and it refills the
 * banner view whenever the list changes. Each page selection sends a banner_show report with that
 * page's id while tracking is on, and the ActionCallback methods switch tracking off and back on.
 */
package com.galviza.func.lantaren.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.util5.MainThreadTransformer
import app.util5.RxBus
import app.common.callbacks.ActionCallback
import app.input.click.DispatchClickListener
import app.support.GlideImageLoader
import com.fentedex.news.activity.ReportBuilderHelper
import com.fentedex.news.activity.ReportSender
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.Utils
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.databinding.FragmentBannerWidgetBinding
import com.galviza.func.lantaren.widget.bean.BannerBean
import com.galviza.britenex.R
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import events.StringEvent
import kotlinx.coroutines.launch
import network.RetrofitHolder
import units.dipToPx

@Route(path = "/LantaRen/BannerWidget")
class BannerWidget : BaseFragment(), ActionCallback {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Inflated without a parent on first access and returned from onCreateView, so the same view
     * hierarchy serves this fragment instance for its whole lifetime.
     */
    val binding: FragmentBannerWidgetBinding by lazy {
        FragmentBannerWidgetBinding.inflate(LayoutInflater.from(requireActivity()))
    }

    val viewModel: BannerViewModel by viewModels()
    /**
     * Read from the "pos" argument, or empty if it is absent. It is used both as the banner API
     * position and as a report field.
     */
    private var pos = ""
    var source: String = ""
    private var tracking: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pos = arguments?.getString("pos").orEmpty()
        source = arguments?.getString("from").orEmpty()
        // Any StringEvent, whatever its content, triggers a reload, and the subscription is handed
        // to addDisposable.
        addDisposable(
            RxBus.SingletonHolder.INSTANCE.observeEvents(StringEvent::class.java)
                .compose(MainThreadTransformer.INSTANCE)
                .subscribe { viewModel.requestData(pos) }
        )
        // This request starts before the view exists, and LiveData keeps the latest list, so the
        // observer added in onViewCreated still receives it.
        viewModel.requestData(pos)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.bannerView as BannerViewPager<BannerBean>).apply {
            adapter = SimpleAdapter(pos)
            // The banner observes the fragment's lifecycle, not the view's.
            lifecycle.addObserver(this)
            // indicator option of the banner, set directly
            h.a().l.c = 4
            setScrollDuration(500)
            setInterval(5 * 1000)
            setIndicatorSliderColor(
                ContextCompat.getColor(Utils.getApp(), R.color.color_ff_60),
                ContextCompat.getColor(Utils.getApp(), R.color.white)
            )
            setIndicatorSliderWidth(5.dipToPx)
            // Starts empty, and pages arrive later through refreshData.
            create(mutableListOf())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (tracking) {
                        // Because of getOrNull, a position outside the current list reports an
                        // empty id instead of failing.
                        val bannerBean = viewModel.bannerList.value?.getOrNull(position)
                        ReportSender.sendReportWithExtras(
                            ReportBuilderHelper.createReport("banner_show", bannerBean?.getId().orEmpty(), "", "", pos),
                            "", "", "", ""
                        )
                    }
                }
            })
        }
        // Observing with viewLifecycleOwner removes the observer along with the view, and LiveData
        // replays the last list when the view is recreated.
        viewModel.bannerList.observe(viewLifecycleOwner) { binding.bannerView.refreshData(it) }
    }

    /**
     * While tracking is false, page selections send no banner_show report.
     */
    override fun onLoaded() {
        // stop tracking
        tracking = false
    }

    override fun onError() {
        // continue tracking
        tracking = true
    }

    class SimpleAdapter(val posStr: String) : BaseBannerAdapter<BannerBean>() {

        /**
         * Binds each page by loading its image, with the long default drawable as both placeholder
         * and error image, and by attaching a click listener built from the item and this adapter.
         */
        override fun f(holder: BaseViewHolder<BannerBean>, data: BannerBean?, position: Int, pageSize: Int) {
            with(holder) {
                GlideImageLoader.loadImageWithPlaceholder(
                    itemView?.context,
                    data?.getImage(),
                    M(R.id.iv_banner) as ImageView,
                    R.drawable.ic_default_long,
                    R.drawable.ic_default_long
                )
                // dispatch click event
                itemView.setOnClickListener(DispatchClickListener(data, this@SimpleAdapter))
            }
        }

        /**
         * Every page uses the same layout, whatever its view type.
         */
        override fun g(viewType: Int): Int {
            return R.layout.banner_item_image
        }
    }

    class BannerViewModel : ViewModel() {

        val bannerList = MutableLiveData<List<BannerBean>>()

        /**
         * Exceptions and unsuccessful responses are ignored, so the banner keeps its earlier
         * pages. The ViewModel outlives fragment recreation, so each onCreate fetches again into
         * the same LiveData.
         */
        fun requestData(position: String) {
            viewModelScope.launch {
                val data = try {
                    RetrofitHolder.createService(IRoomApi::class.java).getBannerList(position)
                } catch (e: Exception) {
                    null
                }
                if (data?.isSuccess == true) {
                    bannerList.postValue(data.body)
                }
            }
        }
    }
}
