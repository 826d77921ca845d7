package com.quavivia.yingstock.business.quote.presenter;

import com.google.gson.reflect.TypeToken;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.vo.BkNewsData;
import com.quavivia.yingstock.business.quote.vo.BkNewsRequestData;
import com.quavivia.yingstock.business.quote.vo.NewTodayRiseFallData;
import com.quavivia.yingstock.business.quote.vo.TodayRiseFallAllData;
import com.quavivia.yingstock.business.quote.vo.TodayRiseFallData;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.xigua.select.FCustomerStockPickerDetailBean;
import com.quavivia.yingstock.xigua.select.StockPickerApi;
import com.quavivia.yingstock.xigua.stockcloud.StockCloudFilterType2;
import com.quavivia.yingstock.xigua.stockcloud.bean.StockCloudBean;
import com.libs.core.business.http.HttpConfig2;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.utils.JsonUtils;
import com.lib.mvvm.base.MvvmConfig;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description :行情
 */
public class MasterPresenter extends QuoteDataPresenter<QuoteConstants.QuoteEventListener> implements QuoteConstants.QuoteView {

    public static final String TAG = MasterPresenter.class.getSimpleName();

    /**
     * http接口，获取资讯
     *
     * @param tp      分组
     * @param extBean 板块
     * @param pageId  页码
     */
    @Override
    public void loadBkNews(int tp, List<ContractVo> extBean, int pageId) {
        BkNewsRequestData bkNewsRequestData = new BkNewsRequestData();
        List<BkNewsRequestData.ExtBean> list = new ArrayList<>();
        // Each contract becomes one ext entry holding its market as exch and its code as inst. An
        // empty list sends an empty ext array.
        for (ContractVo contractVo : extBean){
            BkNewsRequestData.ExtBean extBean1 = new BkNewsRequestData.ExtBean();
            extBean1.setExch(contractVo.getMarket());
            extBean1.setInst(contractVo.getCode());
            list.add(extBean1);
        }
        bkNewsRequestData.setExt(list);

        // The API takes a list of groups. This method always sends exactly one.
        List<Integer> tps = new ArrayList<>();
        tps.add(tp);
        bkNewsRequestData.setTp(tps);
        bkNewsRequestData.setPageID(pageId);
        // The page size is fixed at 20, so pageId counts pages of 20 items.
        bkNewsRequestData.setPageSize(20);

        String json = JsonUtils.toJson(bkNewsRequestData);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The request goes to the news host with the tag from MvvmConfig. Callbacks run on the
        // main thread because they call view2 directly.
        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getNewsHost()).postNewsOption(MvvmConfig.getInstance().getTag(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<BkNewsData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<BkNewsData>> bkNewsDataHttpResultVo) {
                        // A zero code sends event 89 with the result. Any other code, and onError
                        // below, send event 89 with no payload, which is how the view tells
                        // failure from success.
                        if (bkNewsDataHttpResultVo.getCode() == 0) {
                            // Each loader reports under its own event number (89 to 99), and the
                            // view branches on that number. Reusing a number would route data to
                            // the wrong handler.
                            view2.onQuoteEvent(89, bkNewsDataHttpResultVo.getResult());
                        } else {
                            view2.onQuoteEvent(89);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view2.onQuoteEvent(89);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 读取股票云数据
     *
     * @param SelectorType     选股类型
     * @param code             代码
     * @param DateRange        时间区间
     * @param MarketValueRange 市值区间
     * @param OrderField       排序字段
     * @param OrderDirection   排序方向
     * @param filterType       随结果一起回传给界面的筛选类型
     */
    public void loadStockCloud(int SelectorType, String code, int DateRange, int MarketValueRange, int OrderField, int OrderDirection,StockCloudFilterType2 filterType) {
        JSONObject paramObject = new JSONObject();
        // If a put fails, the exception is printed and the request is still sent with whatever
        // fields were already added.
        try {
            paramObject.put("SelectorType", SelectorType);
            paramObject.put("Code", code);
            paramObject.put("DateRange", DateRange);
            paramObject.put("MarketValueRange", MarketValueRange);
            paramObject.put("OrderField", OrderField);
            paramObject.put("OrderDirection", OrderDirection);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramObject.toString());
        // The request goes to the news host, the same host loadBkNews uses, with the MvvmConfig
        // tag.
        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getNewsHost()).postSectorsList(MvvmConfig.getInstance().getTag(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The raw body is parsed by hand, so the keys must match the server
                            // exactly: "Code" and "Data" with capital letters. string() consumes
                            // the body, so it can be read only once.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // A non-zero Code, a missing "Data" or any parse error sends nothing
                            // to the view. The exception is only printed.
                            if (jsonObject.optInt("Code") == 0) {
                                StockCloudBean stockCloudBean = (StockCloudBean) JsonUtils.fromJson(jsonObject.get("Data").toString(), new TypeToken<StockCloudBean>() {
                                }.getType());

                                // filterType is passed back unchanged so the view can match the
                                // result to the filter that requested it.
                                view2.onQuoteEvent(90,stockCloudBean,filterType);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }


    public void loadTodayRiseFall() {
        // This try only covers building and subscribing the chain. Request and parsing failures
        // arrive later in onError, not here.
        try {
            // Both requests run in parallel on the io scheduler. zip emits one combined value only
            // after both have answered. If either request errors, nothing reaches onNext, so event
            // 91 is not sent and only hideLoading runs.
            Observable.zip(
                    new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketHost())
                            .getHardenTrackDay("UP")
                            .subscribeOn(Schedulers.io()),
                    new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketHost())
                            .getHardenTrackDay("DOWN")
                            .subscribeOn(Schedulers.io()),
                    new BiFunction<HttpResultVo<TodayRiseFallData>, HttpResultVo<TodayRiseFallData>, TodayRiseFallAllData>() {
                        @Override
                        public TodayRiseFallAllData apply(HttpResultVo<TodayRiseFallData> riseData, HttpResultVo<TodayRiseFallData> fallData) throws Exception {
                            // Results are copied without checking either response code. The rise
                            // result goes into data1 and the fall result into data2, and
                            // showRiseFall reads them in that pairing.
                            TodayRiseFallAllData todayRiseFallAllData = new TodayRiseFallAllData();
                            todayRiseFallAllData.setData1(riseData.getResult());
                            todayRiseFallAllData.setData2(fallData.getResult());
                            return todayRiseFallAllData;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(view2.bindLifecycle())
                    .subscribe(new Observer<TodayRiseFallAllData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(TodayRiseFallAllData todayRiseFallAllData) {
                            showRiseFall(todayRiseFallAllData);
                        }

                        private void showRiseFall(TodayRiseFallAllData data) {
                            // With a null combined value nothing is sent to the view, not even an
                            // empty list.
                            if (data != null) {
                                List<NewTodayRiseFallData> newTodayRiseFallDataList = new ArrayList<>();
                                // The block is built only when the server echoes type "UP". The
                                // same applies to "DOWN" below, so the list sent with event 91 can
                                // hold two, one or zero entries.
                                if (data.getData1().getType().equals("UP")) {
                                    NewTodayRiseFallData newTodayRiseFallData = new NewTodayRiseFallData();
                                    List<NewTodayRiseFallData.TodayRiseFallItemData> todayRiseFallItemDataList = new ArrayList<>();
                                    NewTodayRiseFallData.TodayRiseFallItemData todayRiseFallNewItemData = new NewTodayRiseFallData.TodayRiseFallItemData();
                                    NewTodayRiseFallData.TodayRiseFallItemData todayRiseFallLittleItemData = new NewTodayRiseFallData.TodayRiseFallItemData();
                                    NewTodayRiseFallData.TodayRiseFallItemData todayRiseFallOpenData = new NewTodayRiseFallData.TodayRiseFallItemData();
                                    // 涨停板
                                    todayRiseFallNewItemData.setRvType("zhang_ting_ban");
                                    todayRiseFallNewItemData.setToday(
                                            data.getData1().getInfo().getBoardToday().toString());
                                    todayRiseFallNewItemData.setYesterday(
                                            data.getData1().getInfo().getBoardYesterday().toString());
                                    todayRiseFallNewItemData.setTopTitle("涨停板");
                                    // 涨停打开
                                    todayRiseFallOpenData.setRvType("zhang_ting_da_kai");
                                    todayRiseFallOpenData.setToday(
                                            data.getData1().getInfo().getOpenToday().toString());
                                    todayRiseFallOpenData.setYesterday(
                                            data.getData1().getInfo().getOpenYesterday().toString());
                                    todayRiseFallOpenData.setTopTitle("涨停打开");
                                    //涨停封板率
                                    todayRiseFallLittleItemData.setRvType("zhang_ting_ban_feng_lu");
                                    // The seal rate is sealed boards over sealed plus opened
                                    // boards, times 100, with 0 as the second formatter argument.
                                    // For example, 40 sealed and 10 opened give 40 / 50.0 * 100 =
                                    // 80.0 before formatting. The Double.valueOf divisor keeps the
                                    // division in floating point; integer division would turn 40 /
                                    // 50 into 0. A zero total short-circuits to "0%" so the
                                    // division never runs on zero.
                                    todayRiseFallLittleItemData.setToday(
                                            (data.getData1().getInfo().getBoardToday() + data.getData1().getInfo().getOpenToday()) == 0 ? "0%" : FormatParser.parse2StringWithPercent(data.getData1().getInfo().getBoardToday() / Double.valueOf(data.getData1().getInfo().getBoardToday() + data.getData1().getInfo().getOpenToday()) * 100, 0, false));
                                    todayRiseFallLittleItemData.setYesterday(
                                            (data.getData1().getInfo().getBoardYesterday() + data.getData1().getInfo().getOpenYesterday()) == 0 ? "0%" : FormatParser.parse2StringWithPercent(data.getData1().getInfo().getBoardYesterday() / Double.valueOf(data.getData1().getInfo().getBoardYesterday() + data.getData1().getInfo().getOpenYesterday()) * 100, 0, false));
                                    todayRiseFallLittleItemData.setTopTitle("涨停封板率");
                                    // Items are added as board, seal rate, then opened. This
                                    // differs from the order they were filled in, and it is the
                                    // order the view receives.
                                    todayRiseFallItemDataList.add(todayRiseFallNewItemData);
                                    todayRiseFallItemDataList.add(todayRiseFallLittleItemData);
                                    todayRiseFallItemDataList.add(todayRiseFallOpenData);
                                    newTodayRiseFallData.setTodayRiseFallItemDataList(todayRiseFallItemDataList);
                                    newTodayRiseFallDataList.add(newTodayRiseFallData);
                                }
                                if (data.getData2().getType().equals("DOWN")) {
                                    NewTodayRiseFallData newTodayRiseFallData = new NewTodayRiseFallData();
                                    List<NewTodayRiseFallData.TodayRiseFallItemData> todayRiseFallItemDataList = new ArrayList<>();
                                    NewTodayRiseFallData.TodayRiseFallItemData todayRiseFallNewItemData = new NewTodayRiseFallData.TodayRiseFallItemData();
                                    NewTodayRiseFallData.TodayRiseFallItemData todayRiseFallLittleItemData = new NewTodayRiseFallData.TodayRiseFallItemData();
                                    NewTodayRiseFallData.TodayRiseFallItemData todayRiseFallOpenData = new NewTodayRiseFallData.TodayRiseFallItemData();
                                    // 跌停板
                                    todayRiseFallNewItemData.setRvType("die_ting_ban");
                                    todayRiseFallNewItemData.setToday(
                                            data.getData2().getInfo().getBoardToday().toString());
                                    todayRiseFallNewItemData.setYesterday(
                                            data.getData2().getInfo().getBoardYesterday().toString());
                                    todayRiseFallNewItemData.setTopTitle("跌停板");
                                    // 跌停打开
                                    todayRiseFallOpenData.setRvType("die_ting_da_kai");
                                    todayRiseFallOpenData.setToday(
                                            data.getData2().getInfo().getOpenToday().toString());
                                    todayRiseFallOpenData.setYesterday(
                                            data.getData2().getInfo().getOpenYesterday().toString());
                                    todayRiseFallOpenData.setTopTitle("跌停打开");
                                    // 跌停封板率
                                    todayRiseFallLittleItemData.setRvType("die_ting_ban_feng_lu");
                                    // Same formula as the rise side: 12 sealed and 4 opened give
                                    // 12 / 16.0 * 100 = 75.0. A zero total yields "0%".
                                    todayRiseFallLittleItemData.setToday(
                                            (data.getData2().getInfo().getBoardToday() + data.getData2().getInfo().getOpenToday()) == 0 ? "0%" : FormatParser.parse2StringWithPercent(Double.valueOf(data.getData2().getInfo().getBoardToday()) / Double.valueOf(data.getData2().getInfo().getBoardToday() + data.getData2().getInfo().getOpenToday()) * 100, 0, false));
                                    // The condition is written as != 0 with the branches swapped,
                                    // so a zero total still yields "0%".
                                    todayRiseFallLittleItemData.setYesterday(
                                            (data.getData2().getInfo().getBoardYesterday() + data.getData2().getInfo().getOpenYesterday()) != 0 ? FormatParser.parse2StringWithPercent(Double.valueOf(data.getData2().getInfo().getBoardYesterday()) / Double.valueOf(data.getData2().getInfo().getBoardYesterday() + data.getData2().getInfo().getOpenYesterday()) * 100, 0, false) : "0%");
                                    todayRiseFallLittleItemData.setTopTitle("跌停封板率");

                                    todayRiseFallItemDataList.add(todayRiseFallNewItemData);
                                    todayRiseFallItemDataList.add(todayRiseFallLittleItemData);
                                    todayRiseFallItemDataList.add(todayRiseFallOpenData);
                                    newTodayRiseFallData.setTodayRiseFallItemDataList(todayRiseFallItemDataList);
                                    newTodayRiseFallDataList.add(newTodayRiseFallData);
                                }
                                view2.onQuoteEvent(91, newTodayRiseFallDataList);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Loading is hidden on both error and completion, so the indicator
                            // clears whether or not event 91 was sent.
                            view2.hideLoading();
                        }

                        @Override
                        public void onComplete() {
                            view2.hideLoading();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 今日涨停板详情接口
     */
    public void loadRiseFallUp(String date) {
        // The date string is passed straight through to getHardenTrackDay.
        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketHost()).getHardenTrackDay(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<TodayRiseFallData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<TodayRiseFallData> todayRiseFallDataHttpResultVo) {
                        // A null response or a non-zero code is dropped without any event. Errors
                        // are only printed, so the view gets no failure signal for event 92.
                        if (todayRiseFallDataHttpResultVo != null && todayRiseFallDataHttpResultVo.getCode() == 0) {
                            view2.onQuoteEvent(92, todayRiseFallDataHttpResultVo.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 今日跌停板详情接口
     */
    public void loadRiseFallDown(String date) {
        // The date string is passed straight through to getHardenTrackOpen.
        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketHost()).getHardenTrackOpen(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<TodayRiseFallData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<TodayRiseFallData> todayRiseFallDataHttpResultVo) {
                        // Like loadRiseFallUp, only a non-null response with code 0 reaches the
                        // view, here as event 93. Every other outcome is silent.
                        if (todayRiseFallDataHttpResultVo != null && todayRiseFallDataHttpResultVo.getCode() == 0) {
                            view2.onQuoteEvent(93, todayRiseFallDataHttpResultVo.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 连板数详情接口
     */
    public void loadRiseFallRank(String date) {
        // The date string is passed straight through to getHardenTrackContinue.
        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketHost()).getHardenTrackContinue(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<TodayRiseFallData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<TodayRiseFallData> todayRiseFallDataHttpResultVo) {
                        // Only a non-null response with code 0 reaches the view as event 94.
                        // Failures are only printed.
                        if (todayRiseFallDataHttpResultVo != null && todayRiseFallDataHttpResultVo.getCode() == 0) {
                            view2.onQuoteEvent(94, todayRiseFallDataHttpResultVo.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     *  获取自选股tab
     */
    public void loadStockPickerDetails() {
        new ApiFactory<StockPickerApi>().create(StockPickerApi.class, HttpConfig2.getStockToolHost()).getStockToolIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<FCustomerStockPickerDetailBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<FCustomerStockPickerDetailBean>> listHttpResultVo) {
                        // Unlike the three rise/fall detail loaders, there is no null check on the
                        // response. A non-zero code sends no event.
                        if (listHttpResultVo.getCode() == 0){
                            view2.onQuoteEvent(95,listHttpResultVo.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 自选股tab
     */
    public void loadStockPicker(Map<String, String> daleteIds) {
        // The map is sent unchanged to updateStockToolFields. This method does not validate its
        // keys or values.
        new ApiFactory<StockPickerApi>().create(StockPickerApi.class, HttpConfig2.getStockToolHost()).updateStockToolFields(daleteIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<Object> objectHttpResultVo) {
                        // Code 0 sends event 96 with the result. A non-zero code or an error sends
                        // event 97 with no payload, so the view always hears back.
                        if (objectHttpResultVo.getCode() == 0){
                            view2.onQuoteEvent(96,objectHttpResultVo.getResult());
                        }else{
                            view2.onQuoteEvent(97);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view2.onQuoteEvent(97);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 查看自选股
     */
    public void loadStockPickerDetail(String id) {
        // The id is sent unchanged to deleteStockTool.
        new ApiFactory<StockPickerApi>().create(StockPickerApi.class, HttpConfig2.getStockToolHost()).deleteStockTool(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<Object> objectHttpResultVo) {
                        // Code 0 sends event 98 with the result. A non-zero code or an error sends
                        // event 99 with no payload.
                        if (objectHttpResultVo.getCode() == 0){
                            view2.onQuoteEvent(98,objectHttpResultVo.getResult());
                        }else{
                            view2.onQuoteEvent(99);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view2.onQuoteEvent(99);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Required by the interface. Calls to it do nothing.
     */
    @Override
    public void loadData(String first, String second, String third, String fourth) {
        // Not handled by this presenter.
    }

}
