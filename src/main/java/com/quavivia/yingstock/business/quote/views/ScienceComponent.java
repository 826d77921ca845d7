/*
 * Shows a ranking of contracts in a vertically scrolling list and redraws single rows as quote
 * updates arrive. buildContractVoList turns the codes in an InstrumentResultData into ContractVo
 * rows tagged with the current market. It records each row's position by contract key in quoteMap
 * and passes the list to a ContractListAdapter. setSubDynaManager then subscribes those rows, and
 * both quote callbacks look the key up in quoteMap to redraw only that row. setStockType has to
 * come before buildContractVoList, because the market is read while the rows are built; setType
 * picks the title text.
 */
package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl;
import com.quavivia.yingstock.business.quote.adapter.ContractListAdapter;
import com.quavivia.yingstock.business.quote.contract.ContractListCallBack;
import com.quavivia.yingstock.business.quote.contract.ContractListSource;
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData;
import com.libs.core.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quote.DynaOuterClass;

public class ScienceComponent extends FrameLayout implements ContractListSource {
    private RecyclerView rv_foreign_exchange_list;
    private ContractListCallBack mDynaSubCallBack;
    private View.OnClickListener getMoreListener;
    /**
     * Rows shown by the adapter. The same list instance is cleared and refilled on each build, so
     * the adapter created at construction keeps holding it.
     */
    private List<ContractVo> foreignExchangeList;
    private ContractListAdapter adapter;
    private ContractListAdapter.OnItemClickListener trackCallback;
    /**
     * Row position for each row's getObj() key. It is replaced on every build and read by
     * onRefreshDyna; if two rows share a key, the later position wins.
     */
    private Map<String, Integer> quoteMap;
    /**
     * Market copied onto each built row. Only HKSE, sh and sz set a market, and any other value
     * leaves it unset. HKSE also caps the list at 20 codes.
     */
    private String stockType = "HKSE";
    private String fragment;
    private InstrumentResultData instrumentResultData;
    private TextView tv_custom;
    private String type;
    private List<SelectStockVo> mCurrentList = new ArrayList<>();
    private Map<String, Integer> stockPositionMap = new HashMap<>();
    private Context context;

    public ScienceComponent(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public ScienceComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    public ScienceComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    public ScienceComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context=context;
        initView();
    }

    /**
     * Every constructor ends here after storing context, which the inflation uses. It inflates
     * fcomponent_science into this view, finds the list and title views, then configures the list.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.fcomponent_science, this);
        rv_foreign_exchange_list = findViewById(R.id.rv_foreign_exchange_list);
        tv_custom = findViewById(R.id.tv_custom);
        initConfig();
    }

    private String mTrackSource = "";

    private void initConfig() {
        foreignExchangeList = new ArrayList<>();
        rv_foreign_exchange_list.setNestedScrollingEnabled(true);
        // A layout manager that refuses horizontal scrolling and always allows vertical scrolling.
        rv_foreign_exchange_list.setLayoutManager(new LinearLayoutManager(context){

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // Creates the adapter with the still-empty list, while type and fragment are still null.
        // Every later call takes the update branch.
        setForeignExchangeAdapter();
    }

    /**
     * Only stored here; the adapter receives it on the next buildContractVoList, through
     * setForeignExchangeAdapter.
     */
    public void setTrackCallback(ContractListAdapter.OnItemClickListener trackCallback) {
        this.trackCallback = trackCallback;
    }

    /**
     * Expects a non-null argument whose code list is non-null. It clears the rows, makes one
     * ContractVo per code, maps keys to positions and pushes the list to the adapter. Example: 25
     * HKSE codes give 20 rows at positions 0..19, while 25 sh codes give 25 rows.
     */
    public void buildContractVoList(InstrumentResultData instrumentResultData) {
        if (foreignExchangeList == null)
            foreignExchangeList = new ArrayList<>();
        this.instrumentResultData = instrumentResultData;
        foreignExchangeList.clear();
        List<String> instrumentData = instrumentResultData.getInstrumentData();
        if (instrumentData.size() > 0) {
            //超过20个需要截取
            if (instrumentData.size() > 20 && "HKSE".equals(stockType)) {
                instrumentData = instrumentData.subList(0, 20);
            }
            for (String code : instrumentData) {
                ContractVo contractVo = new ContractVo();
                if ("HKSE".equals(stockType)) {
                    contractVo.setMarket("HKSE");
                } else if ("sh".equals(stockType)) {
                    contractVo.setMarket("sh");
                } else if ("sz".equals(stockType)) {
                    contractVo.setMarket("sz");
                }
                contractVo.setCode(code);
                foreignExchangeList.add(contractVo);
            }
        }
        // A fresh map, so keys from an earlier ranking no longer match and their updates are
        // ignored.
        quoteMap = new HashMap<>();
        if (!ListUtils.isEmpty(foreignExchangeList)) {
            for (int i = 0; i < foreignExchangeList.size(); i++) {
                quoteMap.put(foreignExchangeList.get(i).getObj(), i);
            }
        }
        setForeignExchangeAdapter();
    }

    /**
     * Subscribes only when the list has rows, so call it after buildContractVoList. Called before,
     * it subscribes nothing. addStaticContracts drops the contracts it already knows from the list
     * it is given, so it gets a copy: the rows of a ranking switched to keep the stocks shown before.
     */
    public  void setSubDynaManager(QuoteSubscriberImpl subDynaManager) {
        if (!ListUtils.isEmpty(foreignExchangeList)) {
            subDynaManager.addStaticContracts(new ArrayList<>(foreignExchangeList));
            subDynaManager.subscribeStatic();
        }
    }

    /**
     * Both quote callbacks ignore the payload and only ask for the matching row to be redrawn.
     */
    public void onStaticCallBack(String contractKey,
                                 StaticCodeVo staticCodeVo) {
        onRefreshDyna(contractKey);
    }

    public void onDynaCallBack(String contractKey, DynaOuterClass.Dyna dynaVo) {
        onRefreshDyna(contractKey);
    }

    public void setTrackSource(String trackSource) {
        mTrackSource = trackSource;
    }

    /**
     * Does nothing before the first build, or for a key missing from the current rows; otherwise
     * it notifies just that one position.
     */
    private void onRefreshDyna(String contract) {
        if (quoteMap == null || quoteMap.isEmpty()) {
            return;
        }
        Integer adpterPosition = quoteMap.get(contract);
        if (adpterPosition == null) {
            return;
        }
        adapter.notifyItemChanged(adpterPosition);
    }

    /**
     * The first call creates and attaches the adapter. Later calls give updateData the refilled
     * list, type and instrumentResultData, and set the track listener. The listener is passed only
     * on this second path, so it reaches the adapter at the next build.
     */
    public void setForeignExchangeAdapter() {
        if (adapter == null) {
            adapter = new ContractListAdapter(context,
                    foreignExchangeList, type, fragment);
            rv_foreign_exchange_list.setAdapter(adapter);
        } else {
            adapter.updateData(foreignExchangeList, type, instrumentResultData);
            adapter.setListener(trackCallback);
        }
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    /**
     * Kept for adapter creation and passed as the keyword to an existing adapter. The adapter
     * exists from construction on, so the second step is the one that applies.
     */
    public void setStockFragment(String fragment) {
        this.fragment = fragment;
        if (adapter != null) {
            adapter.setKeyword(fragment);
        }
    }

    /**
     * type must not be null: setCustomTitle switches on it, and a switch on a null String throws
     * NullPointerException.
     */
    public void setType(String type) {
        this.type = type;
        setCustomTitle();
    }

    /**
     * Returns the label for type, or an empty string for codes not listed; a null type throws.
     */
    public String getTypeString() {
        String customTypeString = "";
        switch (type) {
            case "SA":
                customTypeString = "振幅榜";
                break;
            case "Amount":
                customTypeString = "成交额";
                break;
            case "Increment":
                customTypeString = "涨幅榜";
                break;
            case "diefu":
                customTypeString = "跌幅榜";
                break;
            case "zhangsu":
                customTypeString = "涨速榜";
                break;
            case "TurnoverRate":
                customTypeString = "换手率";
                break;
            case "PERatio":
                customTypeString = "市盈率";
                break;
            case "zhulijingliuru":
                customTypeString = "主力净流入";
                break;
        }
        return customTypeString;
    }

    /**
     * Writes the label for type into the title view; codes not listed leave the title empty.
     */
    private void setCustomTitle() {
        String customTypeString = "";
        switch (type) {
            case "SA":
                customTypeString = "振幅榜";
                break;
            case "Amount":
                customTypeString = "成交额";
                break;
            case "Increment":
                customTypeString = "换手率";
                break;
            case "diefu":
                customTypeString = "换手率";
                break;
            case "zhangsu":
                customTypeString = "涨速榜";
                break;
            case "TurnoverRate":
                customTypeString = "换手率";
                break;
            case "PERatio":
                customTypeString = "市盈率";
                break;
            case "zhulijingliuru":
                customTypeString = "主力净流入";
                break;
        }
        tv_custom.setText(customTypeString);
    }

    @Override
    public void setCallBack(ContractListCallBack mCallBack) {
        this.mDynaSubCallBack = mCallBack;
    }
}
