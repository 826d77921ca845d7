/*
 * Shows a home-screen card with a three-column grid of featured stocks that does not scroll, and
 * keeps each tile's percentage change updated from quote pushes. setData hides the card on a null
 * or empty list. Otherwise it fills the adapter and subscribes quoteSubscriber to each item's
 * contract. Static and dynamic quote callbacks call refreshStockItem, which sends a "stock"
 * payload to the matching rows so that only the change text is rebound. Tapping a tile opens a
 * screen chosen by its type when its quota grants permission, or starts the permission flow when
 * it does not.
 */
package com.quavivia.yingstock.business.home.component

import android.widget.TextView

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alrevel.quote2.utils.FormatParser
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.home.vo.BannerVo
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.common.utils.DateUtils
import com.quavivia.yingstock.xigua.MainActivityHolder
import com.quavivia.yingstock.xigua.diagnose.AIDiagnoseChip
import com.quavivia.yingstock.xigua.diagnose.AIDiagnoseTechnology
import com.quavivia.yingstock.xigua.diagnose.DiagnoseFragment
import com.libs.core.business.http.UrlBuilder
import com.libs.core.common.utils.ColorUtils
import quote.DynaOuterClass
import com.alrevel.quote2.model.StaticCodeVo

class FeatureStockPickingComponent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created in initView during construction, so it is null only before init has run.
     */
    private var quoteSubscriber: QuoteSubscriberImpl? = null
    init {
        initView(context)
    }

    /**
     * Runs from init, and the card starts hidden until setData gets items. The context is cast to
     * AppCompatActivity, so a context that is not an activity throws ClassCastException here.
     */
    fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.component_feature_stock_picking, this, true)
        visibility = View.GONE
        quoteSubscriber = QuoteSubscriberImpl("UpDownAnalysisComponent", context as AppCompatActivity, object: QuoteSubscriber.Callback {
            override fun onStaticCallBack(code: String?, vo: StaticCodeVo?) {
                refreshStockItem(code)
            }

            override fun onDynaCallBack(code: String?, dyna: DynaOuterClass.Dyna?) {
                refreshStockItem(code)
            }
        })
    }
    /**
     * Loaded from assets on the first tile bind, then shared by every tile's change text.
     */
    private val typefaceLazy: Typeface by lazy {
        Typeface.createFromAsset(context.assets, "fonts/TG-TYPE-Bold.ttf")
    }
    fun getTf() = typefaceLazy

    /**
     * Compares the callback code with each item's contractVo.obj and refreshes every row that
     * matches. The "stock" payload makes the adapter call the payload overload of convert, which
     * reaches bindPayload, instead of running a full bindItem.
     */
    private fun refreshStockItem(code: String?) {
        for(i in (0 until adapter.data.size)) {
            val item = adapter.data[i]
            val obj = item.contractVo.obj
            if(obj == code) {
                adapter.notifyItemChanged(i, "stock")
            }
        }
    }

    private lateinit var adapter: BaseQuickAdapter<BannerVo.FeatureStockVo, BaseViewHolder>
    override fun onFinishInflate() {
        super.onFinishInflate()
        val rv = findViewById<RecyclerView>(R.id.rv_stock)
        // The grid has three columns and disables scrolling in both directions, so the
        // RecyclerView only lays out its items inside the card.
        rv.layoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        adapter = object : BaseQuickAdapter<BannerVo.FeatureStockVo, BaseViewHolder>(R.layout.item_rv_home_feature_stock_picking) {
            override fun convert(helper: BaseViewHolder, item: BannerVo.FeatureStockVo) {
                bindItem(helper, item)
            }

            // BaseQuickAdapter calls this overload when a row is refreshed with payloads, as
            // refreshStockItem does.
            override fun convert(helper: BaseViewHolder, item: BannerVo.FeatureStockVo, payloads: List<Any>) {
                bindPayload(helper, item, payloads.toMutableList())
            }

            protected fun bindItem(h: BaseViewHolder, vo : BannerVo.FeatureStockVo?) {
                vo ?: return
                h.setText(com.alrevel.share.R.id.tv_title, vo.name)
                // trade_day is multiplied by 1000 before formatting, for example 1700000000
                // becomes 1700000000000, and the date is shown as month-day followed by the fixed
                // suffix.
                h.setText(R.id.tv_description, DateUtils.formatTime(vo.trade_day * 1000, "MM-dd") + "入选已涨")
                h.setText(R.id.tv_stock_name, vo.inst_name)
                h.getView<TextView>(R.id.tv_stock_profit_loss).typeface = getTf()

                // A null quota counts as no permission, so the lock is shown and the stock name is
                // hidden.
                if(vo.quota?.hasPermission() == true) {
                    h.setVisible(R.id.tv_lock, false)
                    h.setVisible(R.id.tv_stock_name, true)
                }else {
                    h.setVisible(R.id.tv_lock, true)
                    h.setVisible(R.id.tv_stock_name, false)
                }
            }

            // Updates only the price change of an item when a quote arrives
            protected fun bindPayload(helper: BaseViewHolder, vo: BannerVo.FeatureStockVo?, payloads: MutableList<Any>) {
                // Only the "stock" payload is handled and any other payload is ignored. A null vo
                // returns from the whole method, not just from this element.
                payloads.forEach {
                    if(it.toString().equals("stock")) {
                        vo ?: return
                        var dyna = vo.contractVo.dyna
                        dyna?.run {
                            // The change is measured against the open price. For example,
                            // lastPrice 11.0 with open_price 10.0 gives t = 0.1, which is shown as
                            // 10 with two decimals as a percentage, and the sign of t picks the
                            // color.
                            var t = (lastPrice - vo.open_price) / vo.open_price
                            helper.setText(R.id.tv_stock_profit_loss, FormatParser.parse2StringWithPercent(t * 100, 2, true))
                            helper.setTextColor(R.id.tv_stock_profit_loss, ColorUtils.formatColor(t))
                        }
                    }
                }
            }
        }
        rv.adapter = adapter

        // A tap on an item whose quota is null does nothing.
        adapter.setOnItemClickListener{ adapter, view, position ->
            val data = adapter.getItem(position) as BannerVo.FeatureStockVo?
            data?.let {
                val quota = data!!.quota
                quota?.let {
                    if(quota!!.hasPermission()) {
                        openTypeActivity((data!!.type))
                    }else {
                        QuoteIndexVo.toGetPermission(quota, context as AppCompatActivity)
                    }
                }
            }
        }

        // Runs after inflation so that ll_diagnose can be found.
        bindActions()
    }

    private fun bindActions() {
        // Switches the main activity, reached through the static holder, to the diagnose fragment.
        findViewById<View>(R.id.ll_diagnose).setOnClickListener{
            MainActivityHolder.mainActivity.switchFragment(DiagnoseFragment::class.java.name, null)
        }
    }

    /**
     * Old contracts are cleared before the new ones are added, and subscribeStatic is called once
     * after all of them, so the subscription covers only the current list.
     */
    fun setData(list : List<BannerVo.FeatureStockVo>?) {
        if(list == null || list.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        quoteSubscriber?.clearContracts()
        adapter.setList(list)
        list.forEach {
            quoteSubscriber?.addStaticContract(it.contractVo)
        }
        quoteSubscriber?.subscribeStatic()
    }

    /**
     * Any type other than the two listed codes opens AIDiagnoseChip.
     */
    private fun openTypeActivity(type: String) {
        when(type) {
            "JZXG"-> AppNavigator.openWeb(context, UrlBuilder.build("/information/#/quantum?fullscreen=1"))
            "JSYX"->context.startActivity(Intent(context, AIDiagnoseTechnology::class.java))
            else->context.startActivity(Intent(context, AIDiagnoseChip::class.java))
        }
    }
    /**
     * Any type other than the two listed codes gets the third title.
     */
    private fun typeTitle(type : String) : String {
        when(type) {
            "JZXG"-> return "极智选股"
            "JSYX"-> return "技术优先"
        }
        return "决战筹码"
    }

    /**
     * Created on the first lookup.
     */
    private var cachedViews: HashMap<Int, View>? = null
    // Looks up a child view by id, caching the result
    fun findCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var view: View? = cachedViews!![id]
        // An id that is not found stores null, so it is searched again on the next call.
        if (view == null) {
            view = findViewById(id)
            cachedViews!![id] = view
        }

        return view
    }
    /**
     * Lets cached views be dropped so that later lookups search the hierarchy again.
     */
    fun clearCachedViews() {
        cachedViews?.clear()
    }
}
