/*
 * Shows one channel's videos in a two-column grid, with pull-to-refresh and paged load-more.
 * initView reads the channel id and creates the presenter. initData sets up the refresh layout and
 * the adapter over the shared `videos` list. initListener asks for page 1. Results come back
 * through onQuoteEvent. It stops any running refresh or load animation, then replaces or appends
 * items depending on the current `page`. Because `page` changes before each request, it must still
 * hold that request's value when the result arrives.
 */
package com.quavivia.yingstock.xigua.master.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteConstants
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.xigua.bean.HVideoData
import com.quavivia.yingstock.xigua.master.adapter.FeedVideoAdapter
import com.lib.mvvm.util.StatusBarUtils
import com.libs.core.common.base.BaseRxFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RecommendVideoFragment : BaseRxFragment<MasterPresenter>(), QuoteConstants.QuoteEventListener {

    companion object Factory {
        fun newInstance(): Fragment {

            val fragment = RecommendVideoFragment()
            return fragment
        }
    }

    private var channelId = 0
    /**
     * This is a 1-based page counter. Refresh resets it to 1, load-more raises it, and
     * onQuoteEvent reads it to decide between replacing and appending.
     */
    private var page: Int = 1

    private lateinit var fVideoAdapter: FeedVideoAdapter

    /**
     * The fragment owns this list and changes it in place. The same instance is handed to the
     * adapter and passed again through setVideos.
     */
    private val videos = mutableListOf<HVideoData>()

    /**
     * Each access looks the view up again through requireView, which throws if no view exists yet
     * or any longer.
     */
    private val smart_refresh: SmartRefreshLayout get() = requireView().findViewById(R.id.smart_refresh)
    private val rv_video: RecyclerView get() = requireView().findViewById(R.id.rv_video)

    override fun getLayoutId(): Int {
        return R.layout.ffragment_video_recommend
    }

    override fun initView() {
        readArguments()
        presenter = MasterPresenter(context)
    }

    override fun initData(bundle: Bundle?) {
        StatusBarUtils.setStatusBarMode(mActivity, true)
        setupRefreshLayout()
        setupRecyclerView()
    }

    override fun initListener() {
        presenter.loadVideoArticles(channelId.toString(), page)
    }

    override fun onRefresh() {
        // A refresh always goes back to page 1, so the next result clears the grid before items
        // are added.
        page = 1
        presenter.loadVideoArticles(channelId.toString(), page)
    }

    private fun setupRefreshLayout() {
        smart_refresh.setEnableRefresh(true)
        smart_refresh.setEnableLoadMore(true)

        smart_refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                onRefresh()
            }
        })

        smart_refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The page advances before the request. For example, the first load-more sends
                // page 2, and the result is appended.
                page++
                presenter.loadVideoArticles(channelId.toString(), page)
            }
        })
    }

    private fun setupRecyclerView() {
        // The channel id is copied as a string at this point, so readArguments must already have
        // run for the adapter to get the real id.
        fVideoAdapter = FeedVideoAdapter(mActivity, videos, channelId.toString())
        val manager = GridLayoutManager(mActivity, 2)
        rv_video.layoutManager = manager
        rv_video.adapter = fVideoAdapter
        rv_video.isNestedScrollingEnabled = false
    }

    /**
     * If there are no arguments, or the key is absent, channelId stays 0. newInstance sets no
     * arguments.
     */
    private fun readArguments() {
        arguments?.apply {
            channelId = getInt("channel_id")
        }
    }

    override fun onQuoteEvent(event: Int, vararg objects: Any?) {
        // Both indicators are stopped on any event, before the event type is checked.
        if (smart_refresh != null && smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh()
        }
        if (smart_refresh != null && smart_refresh.isLoading()) {
            smart_refresh.finishLoadMore()
        }
        when (event) {
            // 85: loaded video list
            85 -> {
                if (objects.isNotEmpty()) {
                    // The first argument is cast without a check. If it is not a list, it becomes
                    // an empty list.
                    val list = objects[0] as? MutableList<HVideoData> ?: ArrayList()
                    // On page 1 the old items are cleared before adding. On page 3 the new items
                    // are appended after the earlier ones.
                    if (page == 1) videos.clear()
                    videos.addAll(list)
                    fVideoAdapter.setVideos(videos)
                    // true is passed only when a page after the first comes back empty.
                    if (page == 1 || list.isNotEmpty()) {
                        smart_refresh.setNoMoreData(false)
                    } else {
                        smart_refresh.setNoMoreData(true)
                    }
                }
            }
        }
    }

    private fun hasFragment(tag: String) = childFragmentManager.findFragmentByTag(tag) != null

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
