/*
 * Runs a stock search by type and keyword through LongHuBangApi on the lifecycle coroutine scope
 * and republishes each request state through a single LiveData that callers observe. Each
 * searchStock call builds a new request LiveData, attaches it as a source of the shared mediator,
 * and detaches it once a state reports COMPLETE.
 */
package com.quavivia.plhb.mvp.presenter

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MediatorLiveData
import com.quavivia.http.http.JPResultData
import com.quavivia.http.http.JPRequestStatus
import com.quavivia.http.http.requestLiveData
import com.quavivia.http.vo.JPHttpResultVo
import com.quavivia.pbase.BasePresenter
import com.quavivia.pbase.BaseView
import com.quavivia.pbase.http.service.ServiceCreator
import com.quavivia.plhb.mvp.model.entity.JPLSearchVo
import com.quavivia.plhb.mvp.model.service.LongHuBangApi
import kotlinx.coroutines.CoroutineScope

class LongHuBangSearchPresenter(context: Context, lifeScope: LifecycleCoroutineScope) : BasePresenter<BaseView>(context) {
    /**
     * The mediator is shared across calls, so observers see states from every search; any earlier
     * request still attached keeps feeding it until it completes.
     */
    private val searchResult = MediatorLiveData<JPResultData<JPHttpResultVo<List<JPLSearchVo>>>>()
    var lifeScope = lifeScope
    fun getSearchResult(): LiveData<JPResultData<JPHttpResultVo<List<JPLSearchVo>>>> = searchResult

    /**
     * 检索龙虎榜股票
     */
    fun searchStock(type: String, keyWord: String) {
        val result = (lifeScope as CoroutineScope).requestLiveData<JPHttpResultVo<List<JPLSearchVo>>, JPHttpResultVo<List<JPLSearchVo>>> {
            fetch {
                ServiceCreator.create(LongHuBangApi::class.java).getNewSearchStock(type, keyWord)
            }
        }

        // An empty list is forwarded untouched; otherwise the first item is tagged with the search type
        searchResult.addSource(result) { value ->
            if (value?.JPRequestStatus == JPRequestStatus.COMPLETE) {
                // Detaching only stops later emissions; this COMPLETE value is still forwarded by
                // the code below.
                searchResult.removeSource(result)
            }
            if (value?.data?.result?.isEmpty() == true) {
                searchResult.value = value
                return@addSource
            }
            value?.data?.result?.get(0)?.type = type

            searchResult.value = value
        }
    }
}
