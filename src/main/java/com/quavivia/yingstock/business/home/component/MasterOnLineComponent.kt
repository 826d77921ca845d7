/*
 * Shows the home page's horizontal strip of online masters and keeps each card's latest group-chat
 * preview current. Event 46 replaces the list and rebuilds the adapter. About 400 ms later,
 * indexChatGroups maps each chat group id to the card positions in that group and asks the
 * presenter for the group's chat. Event 47 delivers a message batch, which is trimmed, labelled
 * and attached to every card of its group. Chat loading and group joining are skipped while no
 * presenter is set.
 */
package com.quavivia.yingstock.business.home.component

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.bean.MasterOnlineChatMessage
import com.quavivia.yingstock.xigua.bean.MasterOnlineData
import com.quavivia.yingstock.xigua.bean.MasterOnlineVideoData
import com.quavivia.yingstock.xigua.helper.ActivityLauncher
import com.quavivia.yingstock.xigua.master.activity.MasterListActivity
import com.quavivia.yingstock.xigua.master.adapter.MasterOnlineListener
import com.quavivia.yingstock.xigua.master.adapter.MasterOnlineAdapter
import com.quavivia.yingstock.xigua.tracking.EventTracker
import com.libs.core.common.manager.UserManager
import com.libs.core.common.utils.ListUtils

/**
 * Package:     com.quavivia.yingstock.business.home.component
 * ClassName:   MasterOnLineComponent
 * Description: 首页大咖在线列表
 */
class MasterOnLineComponent : FrameLayout, com.quavivia.yingstock.business.home.component.base.LiveComponentView {

    /**
     * Backing list for the adapter, which is built over this same instance; each event 46 clears
     * and refills it.
     */
    private val dataList: MutableList<MasterOnlineData> = mutableListOf()
    private var adapter: MasterOnlineAdapter? = null
    private var presenter: MasterPresenter? = null
    /**
     * Maps a chat group id to every dataList position in that group; for example, cards 0 and 2 in
     * group g give g -> [0, 2]. Only indexChatGroups rebuilds it.
     */
    private val groupIndexMap: MutableMap<String, MutableList<Int>> = mutableMapOf()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * Inflates into this view, wires the "more" link and a horizontal layout manager, and starts
     * hidden until a non-empty list arrives. The click handler casts context to Activity, so the
     * view needs an Activity context.
     */
    override fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.component_master_online, this, true)
        findViewCached<TextView>(R.id.tvMasterOnLineMore)!!.setOnClickListener {
            MasterListActivity.start((context as Activity), "大咖在线")
            reportMoreClick("大咖在线")
        }
        findViewCached<RecyclerView>(R.id.rvMasterOnLineList)!!.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)

        setShowOrHide(false)
    }

    override fun setShowOrHide(isShow: Boolean) {
        visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setHomePresenter(presenter: MasterPresenter?) {
        this.presenter = presenter
    }

    /**
     * Payloads are read by position from objects. For event 46, a missing or null payload hides
     * the component, while event 47 ignores it. Event 24 reads objects[0] as a group id without
     * checking it.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleEvent(eventId: Int, vararg objects: Any?) {

        when(eventId) {
            // 大咖在线列表数据
            46 -> {
                if (objects.isNotEmpty() && objects[0] != null) {
                    setMasterOnLineData((objects[0] as MasterOnlineVideoData).master)
                    return
                }
                setShowOrHide(false)
            }
            // 群聊最新消息
            47 -> {
                if (objects.isNotEmpty() && objects[0] != null) {
                    attachChatMessages(objects[0] as MutableList<MasterOnlineChatMessage>)
                }
            }
            24 -> {
                AppNavigator.openChatGroup(context, objects[0] as String)
            }
            else -> {}
        }
    }

    /**
     * dataList is cleared before the empty check, so an empty or null list also drops the previous
     * entries.
     */
    private fun setMasterOnLineData(masterOnLineListData: List<MasterOnlineData>?) {
        dataList.clear()
        if (ListUtils.isEmpty(masterOnLineListData)) {
            setShowOrHide(false)
            return
        }
        dataList.addAll(masterOnLineListData!!)
        updateAdapter()

        setShowOrHide(true)

        // Indexing is deferred 400 ms through the view's message queue. If a newer event 46
        // arrives within that window, the index is built from the newer list.
        postDelayed({ indexChatGroups() }, 400)
    }

    /**
     * Records each position under its group id, then requests that group's chat once per position.
     * A group shown on two cards is therefore requested twice.
     */
    private fun indexChatGroups() {
        groupIndexMap.clear()
        if (ListUtils.isEmpty(dataList)) {
            return
        }
        dataList.forEachIndexed { index, data ->
            val groupId = data.chat_group_id
            val group = groupIndexMap[groupId] ?: mutableListOf()
            group.add(index)

            groupIndexMap[groupId] = group

            presenter?.loadMasterOnlineChat(0, "", groupId)
        }

    }

    /**
     * Keeps at most the first 10 messages; for example, 25 in gives entries 0..9. The text of
     * content types 2, 3, 4 and 10 is replaced with bracketed labels. The whole batch is treated
     * as belonging to the group of its first message.
     */
    private fun attachChatMessages(list: List<MasterOnlineChatMessage>?) {
        if (ListUtils.isEmpty(list)) return

        val newList = mutableListOf<MasterOnlineChatMessage>()
        if (list!!.size > 10) {
            newList.addAll(list.subList(0, 10))
        } else {
            newList.addAll(list)
        }

        newList.forEach {
            when(it.contentType) {
                2 -> { it.content = "[图片]" }
                3 -> { it.content = "[语音]" }
                4 -> { it.content = "[视频]" }
                10 -> { it.content = "[小视频]" }
            }
        }

        val groupId = newList[0].groupId
        try {
            // Positions are bounds-checked because dataList may have been replaced or shortened
            // since the map was built. Passing payload 1 makes RecyclerView call the payload-aware
            // bind for that item.
            groupIndexMap[groupId]?.let {
                for (i in it) {
                    if (i >= 0 && i < dataList.size) {
                        dataList[i].masterOnlineChatMessageList = newList
                        adapter?.run { notifyItemChanged(i, 1) }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }



    }


    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The first call creates the adapter over dataList, attaches it and sets the click listener,
     * then returns. Later calls pass dataList to setDataList instead.
     */
    private fun updateAdapter() {
        if (adapter == null) {
            adapter = MasterOnlineAdapter(context, dataList)
            findViewCached<RecyclerView>(R.id.rvMasterOnLineList)!!.adapter = adapter
            // Follow and detail clicks both open the master's chat group; unfollow opens the
            // detail page with source label 首页.
            adapter!!.setListener(object : MasterOnlineListener {
                override fun onFollow(data: MasterOnlineData) {
                    openChatGroup(data.chat_group_id)
                    reportMasterClick(data, "前往群聊")
                }

                override fun onUnfollow(data: MasterOnlineData) {
                    ActivityLauncher.launchMasterDetail(context, data.id, "首页")
                    reportMasterClick(data, "前往大咖个人页")
                }

                override fun onDetail(data: MasterOnlineData) {
                    openChatGroup(data.chat_group_id)
                    reportMasterClick(data, "前往群聊")
                }
            })
            return
        }

        adapter?.setDataList(dataList)
    }

    /**
     * A logged-out user is sent to login instead. A null id, or a null presenter, does nothing.
     */
    private fun openChatGroup(chatGroupId: String?) {
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.login(context)
            return
        }
        if (chatGroupId != null) {
            presenter?.run {
                joinGroup(UserManager.getInstance().getUserId(), chatGroupId)
            }
        }

    }

    private fun reportMasterClick(data: MasterOnlineData?, clickName: String) {
        data ?: return
        sendReport(clickName, "大咖在线", "${data.id}")
    }

    private fun reportMoreClick(clickPage: String) {
        sendReport("查看更多", clickPage)
    }

    private fun sendReport(clickName: String, clickPage: String, productId: String = "", information: String = "", author: String = "") {
        EventTracker.create().newEvent().setClickName(clickName).setPageName("首页").setClickPage(clickPage).setProductId(productId).setInformation(information).setAuthor(author).report()
    }

    /**
     * Caches lookups by id in a lazily created map. A missing view is stored as null and looked up
     * again on the next call.
     */
    fun <T : View> findViewCached(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById<T>(id)
            viewCache?.put(id, view)
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
}
