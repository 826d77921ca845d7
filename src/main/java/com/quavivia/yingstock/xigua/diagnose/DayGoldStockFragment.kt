/*
 * Shows the stock list for one date id and redraws single rows as quote data arrives. lazyLoad
 * asks StockPresenter for the list, and the presenter replies through showHomeResult with a
 * numeric code. On the list reply, the adapter gets a copy and indexContracts maps each lowercase
 * contract obj to its row, hands the presenter a deduplicated contract list and calls subOn.
 * updateDyna and updateStaticCode use that map, while add and remove taps on rows go back to the
 * presenter.
 */
package com.quavivia.yingstock.xigua.diagnose

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrevel.quote2.model.ContractVo
import com.alrevel.quote2.model.StaticCodeVo
import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.contract.HomeContract
import com.quavivia.yingstock.business.quote.presenter.StockPresenter
import com.quavivia.yingstock.business.quote.vo.DayGoldStockFragmentData
import com.libs.core.common.base.BaseFragment
import quote.DynaOuterClass

class DayGoldStockFragment : BaseFragment<StockPresenter>(), HomeContract.HomeView {

    companion object {
        const val DATE_ID_ARG = "date_id"
    }

    private var adapter: DiagnoseStockAdapter? = null

    /**
     * Rebuilt on every list load; updateDyna and updateStaticCode find nothing until the first
     * load.
     */
    private val indexByCode = HashMap<String, Int>()  // Key: lowercase contract obj, Value: position

    private var dateId = ""

    override fun initPresenter() {
        // Read here so lazyLoad sends it to loadDayGoldStocks.
        dateId = arguments?.getString(DATE_ID_ARG, "") as String
        mPresenter = StockPresenter(mContext)
    }

    override fun initView(bundle: Bundle?) {
        setupRecyclerView()
    }

    override fun lazyLoad() {
        mPresenter.loadDayGoldStocks(dateId)
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_recyclerView).layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        adapter = DiagnoseStockAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_recyclerView).adapter = adapter

        adapter?.setListener(object : DiagnoseStockAdapter.OnStockActionListener {
            override fun onRemoveStock(market: String, code: String) {
                mPresenter.deleteSelfStock(market, code)
            }

            override fun onAddStock(contractVo: ContractVo) {
                mPresenter.addSelfStock(contractVo)
            }
        })

    }

    /**
     * Only codes 61, 22 and 23 are handled; any other code is ignored, and an empty objects array
     * leaves the list unchanged.
     */
    override fun showHomeResult(what: Int, vararg objects: Any?) {
        when (what) {
            61 -> {
                if (objects.isNotEmpty()) {
                    val originList = objects[0] as List<DayGoldStockFragmentData>

                    // 设置新数据到适配器
                    adapter?.setStockList(originList.toMutableList())

                    indexContracts(originList)
                }
            }
            22 -> {
                showToast("添加成功")
                // Redraws every row, since the added stock's row position is not known here.
                adapter?.notifyDataSetChanged()
            }
            23 -> {
                adapter?.notifyDataSetChanged()
            }
        }
    }


    /**
     * Example: objs SH600000, sz000001, SH600000 give the contract list SH600000, sz000001 and the
     * map sh600000 to 2, sz000001 to 1.
     */
    private fun indexContracts(originList: List<DayGoldStockFragmentData>) {
        try {
            indexByCode.clear()

            // 从原始列表构建ContractVO列表
            val realContractList = mutableListOf<ContractVo>()
            if (originList.isNotEmpty()) {
                for (i in originList.indices) {
                    val pos = i
                    // 检查是否已经包含相同的合约
                    val indexOfExisting = if (realContractList.isEmpty()) -1 else {
                        realContractList.indexOfFirst {
                            // This match is case-sensitive, while the map keys are lowercased.
                            it.obj == originList[i].contractVO.obj
                        }
                    }

                    if (indexOfExisting == -1) {
                        realContractList.add(originList[i].contractVO)
                    }

                    // 为每个合同构建索引
                    val contractVO = originList[i].contractVO
                    val key = contractVO.obj.toLowerCase()
                    // A repeated obj overwrites its earlier position, so only its last row gets
                    // redrawn by updates.
                    indexByCode[key] = pos
                }
            }

            // Runs after the loop, so the presenter gets each contract once, in first-seen order.
            mPresenter.setContracts(realContractList.toMutableList())

            subOn()

        } catch (e: Exception) {
            // Any exception is only printed, which can leave the map partly built and subOn not
            // called.
            e.printStackTrace()
        }
    }

    override fun updateDyna(code: String, dyna: DynaOuterClass.Dyna?) {
        if (adapter != null) {
            // Lowercased to match the keys built in indexContracts; the dyna value itself is not
            // read, because the redrawn row supplies its own data.
            val pos = indexByCode[code.toLowerCase()]
            if (null != pos) {
                adapter?.notifyItemChanged(pos)
            }
        }
    }

    override fun updateStaticCode(vo: StaticCodeVo?) {
        if (vo == null) return
        val key = vo.obj.toLowerCase()
        val pos = indexByCode[key]
        if (null != pos) {
            adapter?.notifyItemChanged(pos)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_day_gold_stock
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
