/*
 * Loads three lists for one stock and reports whether the host lists it among self-stocks. Each
 * load method builds its request body, turning a null market or code into an empty string, and
 * adds a request started in lifeScope as a source of its private MediatorLiveData; the view
 * observes the matching read-only LiveData. The attention methods make no requests of their own:
 * they call hooks held in LongHuBangConfig and publish the answer through attention.
 */
package com.quavivia.plhb.mvp.presenter

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.quavivia.http.http.JPResultData
import com.quavivia.http.http.addSource
import com.quavivia.http.http.requestLiveData
import com.quavivia.http.vo.JPHttpResultVo
import com.quavivia.pbase.BasePresenter
import com.quavivia.pbase.BaseView
import com.quavivia.pbase.http.service.ServiceCreator
import com.quavivia.plhb.LongHuBangConfig
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDate
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartment
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopStockDetails
import com.quavivia.plhb.mvp.model.entity.JPContractVo
import com.quavivia.plhb.mvp.model.entity.OnRequestDragonTigerTopData
import com.quavivia.plhb.mvp.model.entity.OnRequestDragonTigerTopDepartment
import com.quavivia.plhb.mvp.model.service.LongHuBangApi

/**
 * 龙虎榜个股详情：最关注营业部、上榜日期、当日买卖营业部，以及自选状态
 */
class LongHuBangStockPresenter(context: Context, var lifeScope: LifecycleCoroutineScope) : BasePresenter<BaseView>(context) {

    /**
     * Kept private and mutable; the getters below hand out the same objects typed as LiveData, so
     * only this presenter feeds them.
     */
    private val departmentResult = MediatorLiveData<JPResultData<JPHttpResultVo<List<DragonTigerTopDepartment>>>>()
    private val dateResult = MediatorLiveData<JPResultData<JPHttpResultVo<List<DragonTigerTopDate>>>>()
    private val stockDetailsResult = MediatorLiveData<JPResultData<JPHttpResultVo<List<DragonTigerTopStockDetails>>>>()
    private val attention = MutableLiveData<Boolean>()

    val departmentLiveData: LiveData<JPResultData<JPHttpResultVo<List<DragonTigerTopDepartment>>>> get() = departmentResult
    val dateLiveData: LiveData<JPResultData<JPHttpResultVo<List<DragonTigerTopDate>>>> get() = dateResult
    val stockDetailsLiveData: LiveData<JPResultData<JPHttpResultVo<List<DragonTigerTopStockDetails>>>> get() = stockDetailsResult

    /**
     * true while the stock is in the host's self-stock list.
     */
    val attentionFlag: LiveData<Boolean> get() = attention

    /**
     * 最关注该股的营业部
     */
    fun loadDragonTigerDepartments(market: String?, code: String?) {
        val body = OnRequestDragonTigerTopDepartment()
        body.ExchangeID = market ?: ""
        body.InstrumentID = code ?: ""
        // Each call adds another source; nothing in this class removes an earlier one.
        departmentResult.addSource(lifeScope.requestLiveData<JPHttpResultVo<List<DragonTigerTopDepartment>>, JPHttpResultVo<List<DragonTigerTopDepartment>>> {
            fetch { ServiceCreator.create(LongHuBangApi::class.java).getAttentionInstitutions(body) }
        })
    }

    /**
     * 该股的上榜日期
     */
    fun loadDragonTigerTopDates(market: String?, code: String?) {
        val body = OnRequestDragonTigerTopData()
        // The date request body names its fields ExchID and InstruID, unlike the department body
        // used by the other two loads.
        body.ExchID = market ?: ""
        body.InstruID = code ?: ""
        dateResult.addSource(lifeScope.requestLiveData<JPHttpResultVo<List<DragonTigerTopDate>>, JPHttpResultVo<List<DragonTigerTopDate>>> {
            fetch { ServiceCreator.create(LongHuBangApi::class.java).getOnListDate(body) }
        })
    }

    /**
     * 某个上榜日的买入、卖出营业部
     */
    fun loadDragonTigerStockDetails(market: String?, code: String?, tradeDay: Long) {
        // Reuses the department body type, with TradeDay added to choose the listing day; tradeDay
        // is passed through unchanged.
        val body = OnRequestDragonTigerTopDepartment()
        body.ExchangeID = market ?: ""
        body.InstrumentID = code ?: ""
        body.TradeDay = tradeDay
        stockDetailsResult.addSource(lifeScope.requestLiveData<JPHttpResultVo<List<DragonTigerTopStockDetails>>, JPHttpResultVo<List<DragonTigerTopStockDetails>>> {
            fetch { ServiceCreator.create(LongHuBangApi::class.java).getDragonTigerStockDetails(body) }
        })
    }

    /**
     * Asks the host through LongHuBangConfig.stockFilter; with no filter set the stock counts as
     * not added.
     */
    fun checkAttention(contract: JPContractVo?) {
        // A null contract gives false without calling the filter, and so does any filter result
        // other than true; value is set directly, so callers must be on the main thread.
        attention.value = contract != null && LongHuBangConfig.stockFilter?.invoke(contract) == true
    }

    /**
     * The host adds or removes the stock (signing in first where needed); the button state is read
     * again once it reports back.
     */
    fun addToAttention(contract: JPContractVo) {
        // With no stockFilterWithLogin set, nothing happens and attention keeps its old value.
        LongHuBangConfig.stockFilterWithLogin?.invoke(contract, lifeScope) { checkAttention(contract) }
    }

    fun openContractDetail(contract: JPContractVo) {
        // Does nothing when no contractClickListener is set.
        LongHuBangConfig.contractClickListener?.invoke(contract)
    }
}
