/*
 * Declares a view and presenter contract plus a block of int code constants. The view gets every
 * result through one callback keyed by an int code with untyped varargs, and also extends
 * QuoteCallbacks.TradeStatusListener, so a presenter can report any outcome by code alone. The
 * presenter side is a flat list of load, show, paging and lifecycle-named entry points, with no
 * call order declared between them.
 */
package com.quavivia.yingstock.business.contract;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.xigua.diagnose.HotStockInOutFragment;

import java.util.List;

public interface HomeContract {

    /**
     * Each constant equals the number in its name, but declaration order does not follow value
     * order: CODE_61 comes before CODE_57 and CODE_1 sits among the fifties, so find a value by
     * name. The values cover 1 to 34, 40 to 42, 44 to 61, 101 to 104 and 110 to 112, and no two
     * constants share a value.
     */
    int CODE_27 = 27;
    int CODE_28 = 28;
    int CODE_29 = 29;
    int CODE_30 = 30;
    int CODE_31 = 31;
    int CODE_32 = 32;
    int CODE_33 = 33;
    int CODE_34= 34;
    int CODE_40 = 40;
    int CODE_41 = 41;
    int CODE_42 = 42;
    int CODE_44 = 44;
    int CODE_45 = 45;
    int CODE_46 = 46;
    int CODE_47 = 47;
    int CODE_48 = 48;
    int CODE_49 = 49;
    int CODE_50 = 50;
    int CODE_51 = 51;
    int CODE_52 = 52;
    int CODE_53 = 53;
    int CODE_54 = 54;
    int CODE_55 = 55;
    int CODE_56 = 56;
    int CODE_61 = 61;
    int CODE_57 = 57;
    int CODE_1 = 1;
    int CODE_58 = 58;
    int CODE_59 = 59;
    int CODE_60 = 60;

    /**
     * These three-digit values cannot collide with any other constant here, since the rest stop at
     * 61.
     */
    int CODE_101 = 101;
    int CODE_102 = 102;
    int CODE_103 = 103;
    int CODE_104 = 104;
    int CODE_110 = 110;
    int CODE_111 = 111;
    int CODE_112 = 112;

    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_6 = 6;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_9 = 9;
    int CODE_10 = 10;
    int CODE_11 = 11;
    int CODE_12 = 12;
    int CODE_13 = 13;
    int CODE_14 = 14;
    int CODE_15 = 15;
    int CODE_16 = 16;
    int CODE_17 = 17;
    int CODE_18 = 18;
    int CODE_19 = 19;
    int CODE_20 = 20;
    int CODE_21 = 21;
    int CODE_22 = 22;
    int CODE_23 = 23;
    int CODE_24 = 24;
    int CODE_25 = 25;
    int CODE_26 = 26;

    /**
     * With one callback for every result, a receiver must know for each code how many params
     * follow and what type to cast each one to; a wrong cast fails only at run time with
     * ClassCastException.
     */
    interface HomeView extends QuoteCallbacks.TradeStatusListener {

        /**
         * 数据返回
         *
         * @param code
         * @param params
         */
        void showHomeResult(int code, Object... params);
    }

    /**
     * What StockPresenter, its only implementation, offers its views.
     */
    interface HomePresenter {
        void loadStockRiskWarnings(String code);
        void loadHomeData();
        void loadData();
        void hideData();
        void showTab(int type);
        void validate();
        void loadPositions();
        void searchStock(String keyword);
        void checkUserRight();
        void setFlag(String zbId, boolean isOpen);
        void getPageInfo(String stockId);
        void showDialog();
        void dismissDialog();
        void showPair(String eId, String last_date);
        void showDivider();
        void setRange(int start, int length);
        void startLoad();
        void stopLoad();
        void setSize(int start, int length);
        void reload();
        void showDetail(int articleId, String start, String end);
        void loadSuperStocks();
        void saveHomeTabs(String uid, List<BannerVo.Category> categories, String title);
        void loadSelfStocks();
        /**
         * There are two overloads, one taking a String and one a ContractVo; a bare null argument
         * matches both and will not compile without a cast.
         */
        void addSelfStock(String codes);
        void addSelfStock(ContractVo contract);
        void deleteSelfStock(String market, String code);
        void showName(String stockCode);
        void showUrl(String url);
        void showCode(String groupId);
        void onSelect();
        void onRefresh();
        void onScroll();
        /**
         * Each paged load takes the page number first and the size second; swapping them still
         * compiles because both are int.
         */
        void loadPredicates(int page, int size);
        void loadAttentions(int page, int size);
        void loadReports(int page, int size);
        void onResume();
        void showIcon(String stockCodes);
        void showCount(String targetId, int flag);
        void showItem(String stockCodes, int detail);
        void setPage(int current);
        void onPause();
        void onStart();
        void showValue(String targetFlag);
        void showPanel(String uid, String mViewId, String mQuad, String appType, String title, boolean hasUp);
        void onStop();
        void setRadioType(HotStockInOutFragment.RadioType type);
        void onCreate();
        void onDestroy();
        void loadHistoryGoldStocks();
        void showTag(String code);
        void onTap();
        void loadDiagnoseMasterList();
        void loadQuoteSectors(String sectorType, String sortType, String upDownType);
        void loadDayGoldStocks(String date);
        void clearAll();
        void showQuad(String relatedSub, String relatedMain, String fileToken, String mViewId);
    }

}
