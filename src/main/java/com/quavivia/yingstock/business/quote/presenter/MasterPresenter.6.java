package com.quavivia.yingstock.business.quote.presenter;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.quavivia.yingstock.AppApplication;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.business.home.vo.RadioListBean;
import com.quavivia.yingstock.business.home.vo.RadioTeacherBean;
import com.quavivia.yingstock.business.home.vo.RadioTitle;
import com.quavivia.yingstock.business.master.vo.MasterListVo;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.common.api.BannerApi;
import com.quavivia.yingstock.common.api.LiveApi;
import com.quavivia.yingstock.common.api.UserApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.libs.core.common.utils.AppInfoUtils;
import com.quavivia.yingstock.xigua.bean.ReportRadioPlayCountBean;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.libs.core.business.http.HttpConfig2;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.sign.SignUtils;
import com.libs.core.common.utils.AppUtils;
import com.libs.core.common.utils.AppContext;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.JsonUtils;
import com.lib.mvvm.util.Logger;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the quote screens. Every request runs on the io scheduler, delivers on the main
 * thread and is tied to the view's lifecycle through bindLifecycle(). Results reach the view as
 * numbered onQuoteEvent codes, so the listener relies on each code and its argument list.
 */
public class MasterPresenter extends QuoteDataPresenter<QuoteConstants.QuoteEventListener>
        implements QuoteConstants.QuoteView {
    public static final String TAG = "MasterPresenter";

    /**
     * Fetches the video live detail and reports it as event 12: with a LiveBean when "video_live"
     * is present, with no payload when it is absent.
     */
    @Override
    public void loadVideoLiveDetail() {
        new ApiFactory<LiveApi>()
                .create(LiveApi.class, HttpConfig2.getBaseUrl())
                .getVideoLiveDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) view).bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // Loading is hidden in onNext, onError and onComplete, so the spinner
                        // clears whichever way the stream ends.
                        view.hideLoading();
                        Logger.info(TAG, "getVideoLiveDetail success");
                        try {
                            String jsonData = body.string();
                            Logger.info("直播情况", jsonData);
                            JSONObject jsonObject = new JSONObject(jsonData);
                            // optInt returns 0 when "code" is missing, so a body without a code
                            // takes the success branch.
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                JSONObject resultJson = jsonObject.optJSONObject("result");
                                JSONObject liveJson = resultJson.optJSONObject("video_live");
                                if (liveJson != null) {
                                    BannerVo.LiveBean liveVo = JsonUtils.fromJson(liveJson.toString(),
                                            BannerVo.LiveBean.class);
                                    // Event 12 carries a payload only when a live entry exists;
                                    // the listener tells the two cases apart by the argument
                                    // count. A non-zero code sends no event at all.
                                    view.onQuoteEvent(12, liveVo);
                                } else {
                                    view.onQuoteEvent(12);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        Logger.info(TAG, "getVideoLiveDetail onError", e);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Looks up the live room for sourceId on the live-room host and reports it as event 13 along
     * with the sourceId it was asked for.
     */
    @Override
    public void loadLiveRoomBySource(final String sourceId) {

        Map<String, Object> map = new HashMap<>();
        map.put("sourceId", sourceId);
        // The signature is computed before "sign" is put into the map, so it covers only sourceId.
        String sign = SignUtils.sign(HttpConfig2.getSignKey(), map);
        map.put("sign", sign);

        new ApiFactory<LiveApi>()
                .create(LiveApi.class, HttpConfig2.getLiveRoomUrl())
                .getRoomBySource(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) this.view).bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "getRoomBySource：" + result.toString());
                            // This endpoint signals success with 200, unlike the base-URL
                            // endpoints here, which use 0.
                            if (result.getInt("code") == 200) {
                                JSONObject data = result.getJSONObject("result");
                                // Guests get no event at all, not even an empty one.
                                if (!UserManager.getInstance().isGuest()) {
                                    LiveVo liveVo = new LiveVo();

                                    // getString and getInt throw when a key is missing or has the
                                    // wrong type. The catch below absorbs that, so one missing
                                    // field means no event 13 is sent.
                                    liveVo.setName(data.getString("name"));
                                    liveVo.setLiveName(data.getString("description"));
                                    liveVo.setIndexImg(data.getString("videoImg"));
                                    liveVo.setStatus(data.getInt("columnStatus"));
                                    liveVo.setOnlineNum(data.getInt("onlineCount"));

                                    // Start and end times get a colon after the first two
                                    // characters, e.g. "0930" becomes "09:30". Strings shorter
                                    // than two characters pass through unchanged.
                                    StringBuilder startBuilder = new StringBuilder(data.getString("startTime"));
                                    if (startBuilder.length() >= 2) {
                                        startBuilder.insert(2, ":");
                                    }

                                    StringBuilder endBuilder = new StringBuilder(data.getString("endTime"));
                                    if (endBuilder.length() >= 2) {
                                        endBuilder.insert(2, ":");
                                    }

                                    liveVo.setDayStart(startBuilder.toString());
                                    liveVo.setDayEnd(endBuilder.toString());

                                    liveVo.setId(data.getString("iMRoomId"));

                                    // isNull is true for an absent key and for JSON null.
                                    // getJSONObject would throw on either, so this guard lets a
                                    // room without video still be reported, with no pull URL.
                                    if (!data.isNull("video")) {
                                        JSONObject videoJson = data.getJSONObject("video");
                                        if (videoJson != null) {

                                            liveVo.setTxyPullUrl(videoJson.getString("txyPullUrl"));
                                        }
                                    }
                                    // sourceId is echoed back so the listener can match the reply
                                    // to its request.
                                    view.onQuoteEvent(13, liveVo, sourceId);
                                }
                            }// end code 200
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "getRoomBySource onError", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same request and parsing as loadLiveRoomBySource, but against the alternate live-room host,
     * and reported as event 82 instead of 13 so listeners can tell which host answered.
     */
    @Override
    public void loadLiveRoomBySourceAlt(final String sourceId) {

        Map<String, Object> map = new HashMap<>();
        map.put("sourceId", sourceId);
        String sign = SignUtils.sign(HttpConfig2.getSignKey(), map);
        // As above, the signature covers only sourceId because "sign" is added after signing.
        map.put("sign", sign);

        new ApiFactory<LiveApi>()
                .create(LiveApi.class, HttpConfig2.getLiveRoomAltUrl())
                .getRoomBySource(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) this.view).bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "getRoomBySource：" + result.toString());
                            if (result.getInt("code") == 200) {
                                JSONObject data = result.getJSONObject("result");
                                if (!UserManager.getInstance().isGuest()) {
                                    LiveVo liveVo = new LiveVo();

                                    liveVo.setName(data.getString("name"));
                                    liveVo.setLiveName(data.getString("description"));
                                    liveVo.setIndexImg(data.getString("videoImg"));
                                    liveVo.setStatus(data.getInt("columnStatus"));
                                    liveVo.setOnlineNum(data.getInt("onlineCount"));

                                    StringBuilder startBuilder = new StringBuilder(data.getString("startTime"));
                                    if (startBuilder.length() >= 2) {
                                        startBuilder.insert(2, ":");
                                    }

                                    StringBuilder endBuilder = new StringBuilder(data.getString("endTime"));
                                    if (endBuilder.length() >= 2) {
                                        endBuilder.insert(2, ":");
                                    }

                                    liveVo.setDayStart(startBuilder.toString());
                                    liveVo.setDayEnd(endBuilder.toString());

                                    liveVo.setId(data.getString("iMRoomId"));

                                    if (!data.isNull("video")) {
                                        JSONObject videoJson = data.getJSONObject("video");
                                        if (videoJson != null) {

                                            liveVo.setTxyPullUrl(videoJson.getString("txyPullUrl"));
                                        }
                                    }
                                    // Event 82 distinguishes this host's result from event 13.
                                    // Keep the argument order (LiveVo, sourceId) the same as
                                    // there.
                                    view.onQuoteEvent(82, liveVo, sourceId);
                                }
                            }// end code 200
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "getRoomBySource onError", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the radio station titles for this app version code and reports them as event 14.
     */
    @Override
    public void loadRadioTitles() {
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, HttpConfig2.getBaseUrl())
                .getRadioStations(AppInfoUtils.getVersionCode(AppApplication.getInstance()
                        .getApplicationContext()) + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) view).bindLifecycle())
                .subscribe(new Observer<RadioTitle>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RadioTitle radio) {
                        handleRadioTitle(radio);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "getIndexParam onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    protected void handleRadioTitle(RadioTitle radio) {
                        if (radio.getCode() == 0) {
                            List<RadioTitle.ResultBean> result = radio.getResult();
                            // Event 14 is sent only for a non-empty list. An empty list, a
                            // non-zero code or an error leaves the view without any event.
                            if (result != null && result.size() > 0) {
                                view.onQuoteEvent(14, result);
                            }
                        }
                    }
                });
    }

    /**
     * Loads one page of radio series for a channel, starting at offset. The page size is fixed at
     * 10, so callers advance offset in steps of the returned count.
     */
    @Override
    public void loadRadioList(int offset, int channel) {
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, HttpConfig2.getBaseUrl())
                .getRadioSeries(offset, channel, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) view).bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<RadioListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<RadioListBean>> result) {
                        handleRadioList(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "getIndexParam onError", e);
                        // On failure, event 15 is sent with no payload. The listener treats that
                        // as the failure case.
                        view.onQuoteEvent(15);
                    }

                    @Override
                    public void onComplete() {

                    }

                    protected void handleRadioList(HttpResultVo<List<RadioListBean>> result) {
                        if (result.getCode() == 0) {
                            List<RadioListBean> date = result.getResult();
                            // With code 0, event 15 always carries the list, even when it is null
                            // or empty, so the listener must handle an empty page as a normal
                            // result.
                            if (date != null && date.size() > 0) {
                                view.onQuoteEvent(15, date);
                            } else {
                                view.onQuoteEvent(15, date);
                            }
                        } else {
                            // A non-zero code is reported exactly like a network error: event 15
                            // without a payload.
                            view.onQuoteEvent(15);
                        }
                    }
                });
    }

    /**
     * Loads one radio teacher's detail and reports it as event 16. Nothing is sent on error, on a
     * non-zero code or on a null result.
     */
    @Override
    public void loadRadioTeacher(int teacherId) {
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, HttpConfig2.getBaseUrl())
                .getRadioDetail(AppInfoUtils.getVersionCode(AppApplication.getInstance()
                        .getApplicationContext()) + "", teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) view).bindLifecycle())
                .subscribe(new Observer<RadioTeacherBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RadioTeacherBean teacher) {
                        handleTeacher(teacher);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "getIndexParam onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    protected void handleTeacher(RadioTeacherBean teacher) {
                        if (teacher.getCode() == 0) {
                            RadioTeacherBean.ResultBean result = teacher.getResult();
                            if (result != null) {
                                view.onQuoteEvent(16, result);
                            }
                        }
                    }
                });
    }

    /**
     * Reports one radio play for the current user. On success, the updated count is broadcast on
     * the EventBus as CommonEvent 1026 rather than through the view.
     */
    @Override
    public void reportRadioPlay(int radioId, int sid) {
        String uid = UserManager.getInstance().getUserId();
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, HttpConfig2.getBaseUrl())
                .reportRadioPlay(AppInfoUtils.getVersionCode(AppApplication.getInstance()
                                .getApplicationContext()) + "",
                        radioId, sid, uid, DeviceUtils.getImei(AppApplication.getInstance().getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) view).bindLifecycle())
                .subscribe(new Observer<HttpResultVo<ReportRadioPlayCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<ReportRadioPlayCountBean> value) {
                        handlePlayCount(value);
                    }

                    // Errors are dropped, so a failed report produces no event and no log.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    protected void handlePlayCount(HttpResultVo<ReportRadioPlayCountBean> vo) {
                        if (vo != null && vo.getCode() == 0) {
                            if (vo.getResult() != null) {
                                CommonEvent event = new CommonEvent(1026);
                                ReportRadioPlayCountBean countBean = vo.getResult();
                                // The response does not say which radio it belongs to, so radioId
                                // and sid from the call are stamped onto the bean before it is
                                // posted. Subscribers use them to match the count to a radio.
                                countBean.setRadioId(radioId);
                                countBean.setSid(sid);
                                event.putExtra("extra_result", vo.getResult());
                                RxBus.getInstance().post(event);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the master list for the current user. The hot list is reported as event 17; the
     * regular list is parsed and marked but not reported.
     */
    @Override
    public void loadMasterList(int real) {
        new ApiFactory<BannerApi>()
                .create(BannerApi.class, HttpConfig2.getBaseUrl())
                .getMasterLive(UserManager.getInstance().getUserId(), real)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) view).bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        Logger.info(TAG, "getMasterList onSuccess");
                        view.hideLoading();
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.info(TAG, "getMasterList result: " + result.toString());
                            if (result.getInt("code") == 0) {
                                JSONObject data = result.getJSONObject("result");
                                List<MasterListVo> mData = new ArrayList<>();
                                // data.get throws JSONException when "hot_list" or "list" is
                                // absent. That ends parsing for both lists, caught below.
                                List<MasterListVo> hotList = JsonUtils.fromJson(data.get("hot_list").toString(),
                                        new TypeToken<List<MasterListVo>>() {
                                        }.getType());
                                if (hotList != null && !hotList.isEmpty()) {
                                    // The view receives the same list object that is marked next.
                                    // A listener that keeps the reference will see type 1 on its
                                    // first item.
                                    view.onQuoteEvent(17, hotList);
                                    // Type 1 marks the first hot entry and type 2 the first
                                    // regular entry, so that entry can be distinguished when both
                                    // lists are concatenated.
                                    hotList.get(0).setType(1);
                                    mData.addAll(hotList);
                                }

                                List<MasterListVo> list = JsonUtils.fromJson(data.get("list").toString(),
                                        new TypeToken<List<MasterListVo>>() {
                                        }.getType());
                                if (list != null && !list.isEmpty()) {
                                    list.get(0).setType(2);
                                    mData.addAll(list);
                                }
                            } else {
                                Logger.debug(this, result.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the radio titles for the current user and reports them as event 18. Unlike
     * loadRadioTitles, this sends the uid and hides loading on every path.
     */
    @Override
    public void loadUserRadioTitles() {
        String uid = UserManager.getInstance().getUserId();
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, HttpConfig2.getBaseUrl())
                .getRadioIndex(AppInfoUtils.getVersionCode(AppApplication.getInstance()
                        .getApplicationContext()) + "", uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) view).bindLifecycle())
                .subscribe(new Observer<RadioTitle>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RadioTitle radio) {
                        handleRadioTitle(radio);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "getIndexParam onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    protected void handleRadioTitle(RadioTitle radio) {
                        // Loading is hidden before the code check, so a non-zero code or an empty
                        // list still clears the spinner.
                        view.hideLoading();
                        if (radio.getCode() == 0) {
                            List<RadioTitle.ResultBean> result = radio.getResult();
                            if (result != null && result.size() > 0) {
                                view.onQuoteEvent(18, result);
                            }
                        }
                    }
                });
    }


    /**
     * Sends the privacy-consent record for this install. The "key_privacy_report" flag is set only
     * after a code-0 reply; a failed or unparsed reply leaves it unchanged.
     */
    @Override
    public void reportPrivacyConsent() {
        Map<String, Object> param = new HashMap<>();
        param.put("appName", HttpConfig2.getAppName());
        param.put("appCate", HttpConfig2.getAppCate());
        // Missing values are sent as empty strings, so every key is always present in the request.
        param.put("uid", TextUtils.isEmpty(UserManager.getInstance().getUid()) ?
                "" : UserManager.getInstance().getUid());
        param.put("device", TextUtils.isEmpty(DeviceUtils.getDeviceId(context)) ?
                "" : DeviceUtils.getDeviceId(context));
        param.put("mobile", TextUtils.isEmpty(UserManager.getInstance().getMobile()) ?
                "" : UserManager.getInstance().getMobile());
        param.put("agent", 1);
        String channelId = AppUtils.getMetaData(AppContext.getInstance().getContext(), "UMENG_CHANNEL");
        // Without a UMENG_CHANNEL meta-data entry, a fixed default channel name is sent instead.
        param.put("channelId", TextUtils.isEmpty(channelId) ? "raltarel" : channelId);
        param.put("version", TextUtils.isEmpty(AppUtils.getVersionName(context)) ?
                "" : AppUtils.getVersionName(context));

        new ApiFactory<UserApi>()
                .create(UserApi.class, HttpConfig2.getUserBaseUrl())
                .privacyAgreement(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) view).bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            // A null body skips parsing, and the flag stays unset.
                            if (responseBody != null) {
                                JSONObject json = new JSONObject(responseBody.string());
                                int code = json.getInt("code");
                                if (code == 0) {
                                    SpManager.putBoolean("key_privacy_report",
                                            true);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
