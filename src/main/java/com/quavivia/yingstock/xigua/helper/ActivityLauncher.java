/*
 * Static entry points that open app screens. Each takes a Context and the values the target screen
 * needs, then forwards them to that screen's own start method or builds an Intent itself. Most
 * methods are one-line forwards; a few adapt their input first, such as mapping an int code to an
 * enum, copying a quote contract into another contract type, or wrapping one contract into a list.
 * The default and tab quote-detail methods narrow down to launchQuoteDetail, so each
 * single-contract case opens QuoteDetailActivity with a one-element list. No state is kept between
 * calls.
 */
package com.quavivia.yingstock.xigua.helper;

import android.content.Context;
import android.content.Intent;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.plhb.activity.JPLLongHuBangActivity;
import com.quavivia.plhb.activity.JPLLongHuBangStockActivity;
import com.quavivia.plhb.mvp.model.entity.JPContractVo;
import com.quavivia.yingstock.business.CommonActivity;
import com.quavivia.yingstock.business.customer.CustomerChatActivity;
import com.quavivia.yingstock.business.home.activity.NewsDetailActivity;
import com.quavivia.yingstock.business.home.activity.StarDiagnoseActivity;
import com.quavivia.yingstock.business.quote.activity.QuoteDetailActivity;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.quavivia.yingstock.xigua.bean.FQuoteTabTypeCodeConstant;
import com.quavivia.yingstock.xigua.contract.BooleanCallback;
import com.quavivia.yingstock.xigua.contract.ILauncher;
import com.quavivia.yingstock.xigua.diagnose.HotStockActivity;
import com.quavivia.yingstock.xigua.diagnose.SelectStockActivity;
import com.quavivia.yingstock.xigua.diagnose.ui.activity.PopularTuyereListActivity;
import com.quavivia.yingstock.xigua.master.activity.MasterDetailActivity;
import com.quavivia.yingstock.xigua.master.activity.MasterLiveDetailActivity;
import com.quavivia.yingstock.xigua.module.stockchange.SingleStockTransactionDetailActivity;
import com.quavivia.yingstock.xigua.quote.SelfStockTransactionActivity;
import com.quavivia.yingstock.xigua.quote.activity.RangeUpDownActivity;
import com.quavivia.yingstock.xigua.quote.activity.RiseAnalyseActivity;
import com.quavivia.yingstock.xigua.select.FFeaturedStrategyBean;
import com.quavivia.yingstock.xigua.select.FFeaturedStrategyDetailActivity;
import com.quavivia.yingstock.xigua.select.FStockPickerActivity;
import com.quavivia.yingstock.xigua.select.FStockPickerFilterStockResultActivity;
import com.quavivia.yingstock.xigua.select.FStockPickerListActivity;
import com.quavivia.yingstock.xigua.ui.DailyLongHuBangDetailActivity;
import com.quavivia.yingstock.xigua.ui.IndividualStockDetailActivity;
import com.quavivia.yingstock.xigua.ui.SalesDepartmentStatisticsDetailActivity;
import com.quavivia.yingstock.xigua.webview.MarketOverviewWebActivity;
import com.libs.core.web.WebVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面的打开
 */
public class ActivityLauncher implements ILauncher {

    /**
     * Maps the int code to a RiseAnalyseActivity type: 1 gives YESTERDAY_DAILY_LIMIT and 2 gives
     * YESTERDAY_LIAN_BAN. Any other value, including 0 or a negative, keeps the
     * TOADY_UP_DOWN_LIMIT default set on the next line.
     */
    public static void launchRiseAnalyse(Context context, int type) {
        RiseAnalyseActivity.Type type1 = RiseAnalyseActivity.Type.TOADY_UP_DOWN_LIMIT;
        if (type == 1) {
            type1 = RiseAnalyseActivity.Type.YESTERDAY_DAILY_LIMIT;
        } else if (type == 2) {
            type1 = RiseAnalyseActivity.Type.YESTERDAY_LIAN_BAN;
        }
        RiseAnalyseActivity.RiseAnalyseLauncher.start(context, type1);
    }

    /**
     * defTabPos is passed through unchanged as the tab the screen opens on; no range check is made
     * here.
     */
    public static void launchRangeUpDown(Context context, int defTabPos) {
        RangeUpDownActivity.Companion.start(context,defTabPos);
    }

    public static void launchIndividualStockDetail(Context context) {
        IndividualStockDetailActivity.Companion.launch(context);
    }

    public static void launchSalesDepartmentDetail(Context context) {
        SalesDepartmentStatisticsDetailActivity.Launcher.start(context);
    }

    /**
     * Only code, market and title are copied into a new JPContractVo, the contract type the other
     * screen takes, so no other field of the source is carried over. A null contractVo throws a
     * NullPointerException on the first getter.
     */
    public static void launchLongHuBangStock(Context context, ContractVo contractVo) {
        JPContractVo contract = new JPContractVo();
        contract.setCode(contractVo.getCode());
        contract.setMarket(contractVo.getMarket());
        contract.setTitle(contractVo.getTitle());
        JPLLongHuBangStockActivity.start(context, contract);
    }

    public static void launchLongHuBang(Context context) {
        JPLLongHuBangActivity.Companion.start(context);
    }

    public static void launchDailyLongHuBangDetail(Context context) {
        DailyLongHuBangDetailActivity.Launcher.start(context);
    }

    public static void launchSelectStock(Context context) {
        SelectStockActivity.start(context);
    }

    public static void launchHotStock(Context context) {
        HotStockActivity.start(context);
    }

    /**
     * The int id becomes its decimal text by string concatenation, so 1024 opens the detail with
     * "1024".
     */
    public static void launchNewsDetail(Context context, int id) {
        NewsDetailActivity.launch(context, id + "");
    }

    public static void launchPopularTuyereList(Context context) {
        PopularTuyereListActivity.Companion.start(context);
    }

    /**
     * Opens on the DEFAULT tab with a personal tab type of 0.
     */
    public static void launchQuoteDetailDefault(Context context, ContractVo currentContract) {
        launchQuoteDetailWithTab(context, currentContract, FQuoteTabTypeCodeConstant.DEFAULT, 0);
    }

    /**
     * Wraps the one contract in a new list, so the detail screen gets both a current contract and
     * a list holding just that contract; a fresh list is built on each call.
     */
    public static void launchQuoteDetailWithTab(Context context, ContractVo currentContract, int tagType, int personalTagType) {
        List<ContractVo> contractVos = new ArrayList<>();
        contractVos.add(currentContract);
        launchQuoteDetail(context, currentContract, contractVos, tagType, personalTagType);
    }

    /**
     * Every quote-detail overload except the operate variant ends here, and the contract and list
     * reach QuoteDetailActivity.startWithContracts unchanged.
     */
    public static void launchQuoteDetail(Context context,
                                         ContractVo currentContract,
                                         List<ContractVo> contractList,
                                         int tagType,
                                         int personalTagType) {
        QuoteDetailActivity.startWithContracts(context, currentContract, contractList, tagType, personalTagType);
    }

    public static void launchSelfStockTransaction(Context context) {
        SelfStockTransactionActivity.start(context);
    }

    public static void launchSelfStockTransactionWithType(Context context, int type) {
        SelfStockTransactionActivity.startWithTab(context, type);
    }

    public static void launchCommonSearch(Context context, CommonActivity.SearchPageFlag searchPageFlag) {
        CommonActivity.start(context, searchPageFlag);
    }

    public static void launchSingleStockTransactionDetail(Context context, ContractVo currentStock) {
        SingleStockTransactionDetailActivity.start(context, currentStock);
    }

    public static void launchFeaturedStrategyDetail(Context context, FFeaturedStrategyBean bean, String tabCode) {
        FFeaturedStrategyDetailActivity.Companion.start(context, bean, tabCode);
    }

    /**
     * Builds the Intent directly, with no extras.
     */
    public static void launchCustomerChat(Context context) {
        Intent intent = new Intent(context, CustomerChatActivity.class);
        context.startActivity(intent);
    }

    public static void launchStarDiagnose(Context context) {
        StarDiagnoseActivity.start(context);
    }

    /**
     * The url is wrapped in a WebVo together with a new JSAppBridgeImpl on each call, so every
     * opened page gets its own bridge object.
     */
    public static void launchMarketOverviewWeb(Context context, String url) {
        MarketOverviewWebActivity.start(context, new WebVo(url, new JSAppBridgeImpl(), false));
    }

    /**
     * Opens the master detail with MasterDetailTabEnum.NONE as the tab and passes click_src
     * through.
     */
    public static void launchMasterDetail(Context context, int masterId,String click_src) {
        launchMasterDetailWithTab(context, masterId, MasterDetailTabEnum.NONE,click_src);
    }

    public static void launchMasterDetailWithTab(Context context, int masterId, MasterDetailTabEnum masterTab,String click_src) {
        MasterDetailActivity.start(context, masterId, masterTab,click_src);
    }

    public static void launchMasterLiveDetail(Context context, String liveCode) {
        MasterLiveDetailActivity.start(context, liveCode);
    }

    /**
     * Unlike the other quote-detail methods this builds the Intent by hand, so the extra keys here
     * must match the ones QuoteDetailActivity reads. A null context or contract returns without
     * opening anything.
     */
    public static void launchQuoteDetailWithOperate(Context context, ContractVo currentContract, int operateTypeContractCustomer) {
        if (context == null || null == currentContract) {
            return;
        }
        // The single contract is both the current contract ("page_extra") and the only list entry
        // ("page_extra_contract"). The ArrayList is cast to Serializable so putExtra stores the
        // list as one serialized value.
        List<ContractVo> contractVos = new ArrayList<>();
        contractVos.add(currentContract);
        Intent intent = new Intent(context, QuoteDetailActivity.class);
        intent.putExtra("page_type", 12);
        intent.putExtra("page_extra", currentContract);
        intent.putExtra("page_extra_contract", (Serializable) contractVos);
        intent.putExtra("next_operate_type", operateTypeContractCustomer);
        // selected_k_line_type is set to 2 only when the operate type equals 100; for any other
        // operate type the extra is absent.
        if (100 == operateTypeContractCustomer) {
            intent.putExtra("selected_k_line_type", 2);
        }
        context.startActivity(intent);
    }

    public static void launchStockPicker(Context context, String indexId) {
        FStockPickerActivity.Companion.start(context, indexId);
    }

    /**
     * Both filter-result methods open the same activity. This one uses startForIndexList with only
     * the index id; the next uses startForIndexConfig and also passes the index name and the save
     * flag.
     */
    public static void launchStockPickerFilterResult(Context context, String indexId) {
        FStockPickerFilterStockResultActivity.Launcher.startForIndexList(context, indexId);
    }

    public static void launchStockPickerFilterResultWithOptions(Context context, String indexId, String indexName, boolean isSave) {
        FStockPickerFilterStockResultActivity.Launcher.startForIndexConfig(context, indexId, indexName, isSave);
    }

    public static void launchStockPickerList(Context context) {
        FStockPickerListActivity.Launcher.launch(context);
    }

    public static void launchWithCallback(Context context, BooleanCallback callBack){

    }

}
