/*
 * Shows the title of the ContractVo passed in as an argument. initView copies the title out of the
 * arguments, and onResume writes it into the title view and logs it on each resume. The refresh
 * and full-quote callbacks are empty.
 */
package com.quavivia.yingstock.business.quote.fragment

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.alrevel.quote2.model.ContractVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.QuoteCallbacks
import com.quavivia.yingstock.business.quote.presenter.QuoteDetailPresenter
import com.quavivia.yingstock.business.quote.vo.IndividualStockBean
import com.libs.core.common.base.BaseRxFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import android.widget.TextView

class TitleFragment: BaseRxFragment<QuoteDetailPresenter>(), QuoteCallbacks.FullQuoteListener,OnRefreshListener {

    companion object Factory {

        /**
         * The ContractVo may be null and is stored as given.
         */
        fun newInstance(vo: ContractVo?): Fragment {
            val fragment = TitleFragment()
            val bundle = Bundle()
            bundle.putSerializable("page_extra", vo)
            fragment.arguments = bundle
            return fragment
        }

    }

    private var title : String? = null
    /**
     * Looked up again in rootView on each access.
     */
    private val tv_title get() = rootView.findViewById<TextView>(R.id.tv_title)

    override fun initData(savedInstanceState: Bundle?) {
    }

    // Arguments are read before the presenter is created. This method leaves presenter set.
    override fun initView() {
        readArguments()
        presenter = QuoteDetailPresenter(activity)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the view always shows the title read at initView.
        tv_title.text = title
        Log.e("aaaddd","title++++"+title)
    }

    private fun readArguments() {
        // Needs a non-null ContractVo under "page_extra", since the non-null cast throws
        // otherwise.
        val vo = arguments?.getSerializable("page_extra") as ContractVo
        title = vo.title
    }

    override fun initListener() {

    }

    override fun getLayoutId(): Int {
        return R.layout.n_fragment
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {}

    override fun updateIndividualStock(bean: IndividualStockBean?) {}

}
