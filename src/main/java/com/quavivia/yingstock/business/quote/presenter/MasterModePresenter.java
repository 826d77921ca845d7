/*
 * Three loads fetch master-host data through BannerApi on an io thread and report to
 * quoteView.onModeEvent on the main thread, each stream converted with quoteView.bindLifecycle().
 * The banner and master-list loads receive a raw ResponseBody and parse it with org.json, emitting
 * an event only when the JSON code is 0; a non-zero code, a read or parse failure, or a request
 * error just logs. The recommendation load receives a typed MasterRecBean and emits its event on
 * every response, with or without data.
 */
package com.quavivia.yingstock.business.quote.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.quavivia.yingstock.AppApplication;
import com.quavivia.yingstock.business.contract.ModeConstants;
import com.quavivia.yingstock.business.master.vo.MasterBannerVo;
import com.quavivia.yingstock.business.master.vo.MasterListVo;
import com.quavivia.yingstock.business.master.vo.MasterRecBean;
import com.quavivia.yingstock.common.api.BannerApi;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.JsonUtils;
import com.lib.mvvm.util.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the banners, master list and recommendations through quoteView.onModeEvent as events 1, 2
 * and 3 respectively.
 */
public class MasterModePresenter extends QuoteDataPresenter<ModeConstants.ModeListener> implements ModeConstants.ModeView {

    public static final String TAG = "c";

    public MasterModePresenter(Context context) {
        super(context);
    }


    /**
     * Emits event 1 with the banner list, or event 1 with no extra arguments when the result
     * cannot be mapped to a list.
     */
    @Override
    public void loadBigShotShow() {
        BannerApi bannerApi = new ApiFactory<BannerApi>().create(BannerApi.class, UrlConfig.getMasterHost());
        bannerApi.getBigShotBanner().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object value) {
                        handleBody((ResponseBody) value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error is only logged; the view gets no event and keeps what it
                        // showed before.
                        Logger.error(this, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleBody(ResponseBody value)  {
                        Logger.debug(TAG, "getBigShotShow onSuccess");
                        try {
                            // value.string() reads the whole body into one String, and an OkHttp
                            // body can be read only once, so keep working from jsonObject rather
                            // than reading value again.
                            JSONObject jsonObject = new JSONObject(value.string());
                            Logger.debug(TAG, "getBigShotShow result: " + jsonObject.toString());

                            // getInt throws JSONException when code is missing or not numeric;
                            // that lands in the catch below, and no event is sent.
                            int code  = jsonObject.getInt("code");
                            if (code == 0) {
                                Object result = jsonObject.get("result");
                                // result is turned back into text so that JsonUtils can map it
                                // with the TypeToken, which keeps the generic list type.
                                List<MasterBannerVo> masterBannerVos = JsonUtils.fromJson(result.toString(), new TypeToken<List<MasterBannerVo>>() {}.getType());
                                if (masterBannerVos != null) {
                                    quoteView.onModeEvent(1, masterBannerVos);
                                } else {
                                    quoteView.onModeEvent(1);
                                }

                            } else {
                                // A non-zero code only logs the server message. getString throws
                                // if message is absent, and that exception is caught below.
                                String message = jsonObject.getString("message");
                                Logger.info(this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch( IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Loads for the current user id and the given dateType, and emits event 2.
     */
    @Override
    public void loadMasterList(int dateType) {
        BannerApi bannerApi = new ApiFactory<BannerApi>().create(BannerApi.class, UrlConfig.getMasterHost());
        bannerApi.getMasterLive(UserManager.getInstance().getUserId(), dateType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object value) {
                        handleBody((ResponseBody) value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleBody(ResponseBody value) {
                        Logger.debug(TAG, "getMasterList onSuccess");
                        try {
                            JSONObject jsonObject = new JSONObject(value.string());
                            Logger.debug(TAG, "getMasterList result: " + jsonObject.toString());

                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // getJSONObject and the get calls below throw JSONException if
                                // result, hot_list or list is missing, so one missing key drops
                                // the whole event.
                                JSONObject result = jsonObject.getJSONObject("result");
                                // datas holds the hot list first, then the main list, and only the
                                // first element of each part is retagged. Example: a hot_list of 2
                                // and a list of 3 give 5 items, with index 0 set to type 1 and
                                // index 2 set to type 2; the other three keep whatever type was
                                // parsed. An empty or unmappable part adds nothing and tags
                                // nothing.
                                List<MasterListVo> datas = new ArrayList<>();
                                List<MasterListVo> hotList = JsonUtils.fromJson(result.get("hot_list").toString(), new TypeToken<List<MasterListVo>>() {
                                }.getType());
                                if (hotList != null && !hotList.isEmpty()) {
                                    hotList.get(0).setType(1);
                                    datas.addAll(hotList);
                                }
                                List<MasterListVo> masterListVos = JsonUtils.fromJson(result.get("list").toString(), new TypeToken<List<MasterListVo>>() {
                                }.getType());
                                if (masterListVos != null && !masterListVos.isEmpty()) {
                                    masterListVos.get(0).setType(2);
                                    datas.addAll(masterListVos);
                                }
                                // Once the code is 0 and all keys exist, event 2 always carries a
                                // list, possibly empty. Event 1, by contrast, can arrive with no
                                // arguments.
                                quoteView.onModeEvent(2, datas);
                            } else {
                                String message = jsonObject.getString("message");
                                Logger.info(this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch(IOException e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void loadMasterRecommend(int dateType) {
        BannerApi bannerApi = new ApiFactory<BannerApi>().create(BannerApi.class, UrlConfig.getMasterHost());
        bannerApi.getStockPoolColumn(DeviceUtils.getDeviceId(AppApplication.getInstance().getApplicationContext()), dateType, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object value) {
                        handleBean((MasterRecBean) value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors are only logged, so event 3 is skipped only when the
                        // request itself fails.
                        Logger.error(this, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleBean(MasterRecBean value){
                        // Every response reaches the view. A code of 0 with a non-empty result
                        // sends the list; a non-zero code, a null result or an empty one sends
                        // event 3 with no list, so the view must handle both shapes.
                        if (value.getCode() == 0) {
                            List<MasterRecBean.ResultBean> result = value.getResult();
                            if (result != null && result.size() > 0) {
                                quoteView.onModeEvent(3, result);
                            } else {
                                quoteView.onModeEvent(3);
                            }
                        } else {
                            quoteView.onModeEvent(3);
                        }
                    }

                });
    }

}
