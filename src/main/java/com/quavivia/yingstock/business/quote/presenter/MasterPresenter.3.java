package com.quavivia.yingstock.business.quote.presenter;

import android.text.TextUtils;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.live.api.LiveApi;
import com.quavivia.yingstock.live.config.LiveConfig;
import com.quavivia.yingstock.xigua.bean.MasterColumnVideoBean;
import com.quavivia.yingstock.xigua.bean.MasterDetailIntroductionBean;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.bean.MasterHomeRadioBean;
import com.quavivia.yingstock.xigua.bean.MasterHomeTopicBean;
import com.quavivia.yingstock.xigua.bean.MasterHomeVideoBean;
import com.quavivia.yingstock.xigua.bean.MasterIntroductionBean;
import com.quavivia.yingstock.xigua.bean.MasterListBean;
import com.quavivia.yingstock.xigua.bean.ReportVideoPlayCountBean;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.http.HttpConfig2;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.sign.SignUtils;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ToastUtils2;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.TreeMap;

/**
 * Presenter for the master pages. Every loader sends one request on the io scheduler, handles the
 * reply on the main thread and reports to the view through onQuoteEvent under a fixed numeric id.
 * Success and failure share that id: success passes the result, failure passes an empty Object[].
 * Listeners must therefore check the payload type before casting it.
 */
public class MasterPresenter extends QuoteDataPresenter<QuoteConstants.QuoteEventListener> implements QuoteConstants.QuoteView {

    public static final String TAG = MasterPresenter.class.getSimpleName();


    @Override
    public void loadMasterDetail( String masterId) {
        // No loading indicator here. A transport error and a non-zero code both post 1004 with an
        // empty array.
        new ApiFactory<YingStockApi>().create(YingStockApi.class,HttpConfig2.getMasterHost()).getMasterDetail(masterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterDetailIntroductionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<MasterDetailIntroductionBean> t) {
                        handleResult(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onQuoteEvent(1004, new  Object[]{});

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<MasterDetailIntroductionBean> data) {
                        // Only code 0 counts as success. The result is forwarded without a null
                        // check, so code 0 with no body reaches the view as 1004 with null.
                        if (data == null || data.getCode() != 0) {
                            view.onQuoteEvent(1004, new  Object[]{});
                            return;
                        }
                        MasterDetailIntroductionBean result = data.getResult();
                        view.onQuoteEvent(1004, result);
                    }
                });
    }

    /**
     * Only a zero code posts event 1003. A transport error or any other code leaves the view
     * without an event for this call.
     */
    @Override
    public void loadMasterIntroduction(String masterId) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class,HttpConfig2.getMasterHost()).getMasterIntroduction(masterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterIntroductionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<MasterIntroductionBean> t) {
                        handleResult(t);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<MasterIntroductionBean> indroductionBeanHttpResultVo){
                        if (indroductionBeanHttpResultVo != null && indroductionBeanHttpResultVo.getCode() == 0){
                            view.onQuoteEvent(1003,indroductionBeanHttpResultVo.getResult());
                        }
                    }
                });

    }

    /**
     * The loading indicator is always shown here. It is hidden in onComplete, which runs after
     * onNext, so it stays visible while the 1002 event is handled. The error path hides it itself,
     * because onComplete never follows onError.
     */
    @Override
    public void loadColumnVideos(String masterId, String topicId) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMasterHost()).getColumnVideos(masterId, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<MasterColumnVideoBean>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterColumnVideoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Paired with hideLoading in onComplete and onError. Each terminal path
                        // must hide it, or the indicator stays on screen.
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<MasterColumnVideoBean> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onQuoteEvent(1002, new  Object[]{});
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handleResult(HttpResultVo<MasterColumnVideoBean> data) {
                        if (data == null || data.getCode() != 0) {
                            view.onQuoteEvent(1002, new  Object[]{});
                            return;
                        }
                        MasterColumnVideoBean result = data.getResult();
                        view.onQuoteEvent(1002, result);
                    }
                });
    }

    /**
     * Page numbers are 1-based. Zero or a negative value is raised to 1, so 0 and -3 both request
     * page 1.
     */
    @Override
    public void loadMasterDynamic(String masterId, int pageNum) {
        if (pageNum <= 0) pageNum = 1;
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMasterHost()).getMasterDynamic(masterId, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<List<MasterDynamicBean>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterDynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterDynamicBean>> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onQuoteEvent(1001, new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<List<MasterDynamicBean>> data) {
                        // Failure reports 1001 with an empty array, not a List. Callers that
                        // expect a List must check the type first.
                        if (data == null || data.getCode() != 0) {
                            view.onQuoteEvent(1001, new  Object[]{});
                            return;
                        }
                        List<MasterDynamicBean> result = data.getResult();
                        view.onQuoteEvent(1001, result);
                    }
                });
    }

    /**
     * Unlike loadMasterDynamic, pageNum is sent as given, without raising values below 1. Results
     * and failures arrive as event 1011.
     */
    @Override
    public void loadMasterDynamicList(String masterId, int pageNum) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMasterHost()).getDynamicList(masterId, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<List<MasterDynamicBean>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterDynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterDynamicBean>> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onQuoteEvent(1011, new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<List<MasterDynamicBean>> data) {
                        if (data == null || data.getCode() != 0) {
                            view.onQuoteEvent(1011, new  Object[]{});
                            return;
                        }
                        List<MasterDynamicBean> result = data.getResult();
                        view.onQuoteEvent(1011, result);
                    }
                });
    }

    /**
     * The isShowLoading flag controls both showing and hiding, so a call made with false never
     * touches the indicator. Results and failures arrive as event 1005.
     */
    @Override
    public void loadRadioList(int columnId, boolean isShowLoading) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMasterHost()).getRadioList(columnId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<List<MasterHomeRadioBean>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterHomeRadioBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Whatever is shown here must be hidden in both handleResult and onError.
                        // onComplete does nothing, so no other path hides it.
                        if (isShowLoading){
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterHomeRadioBean>> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        view.onQuoteEvent(1005, new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<List<MasterHomeRadioBean>> data) {
                        // The indicator is hidden before the event is posted, so the view is out
                        // of its loading state when it handles 1005. This holds even when the
                        // reply is null or carries a non-zero code.
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        if (data == null || data.getCode() != 0) {
                            view.onQuoteEvent(1005, new  Object[]{});
                            return;
                        }
                        List<MasterHomeRadioBean> result = data.getResult();
                        view.onQuoteEvent(1005, result);
                    }
                });
    }

    /**
     * Same loading pattern as loadRadioList. The indicator is hidden in handleResult and onError,
     * and results arrive as event 1006.
     */
    @Override
    public void loadMasterList(boolean isShowLoading) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMasterHost()).getMasterList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<MasterListBean>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isShowLoading){
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<MasterListBean> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        view.onQuoteEvent(1006, new Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<MasterListBean> data) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        if (data == null || data.getCode() != 0) {
                            view.onQuoteEvent(1006, new Object[]{});
                            return;
                        }
                        MasterListBean result = data.getResult();
                        view.onQuoteEvent(1006, result);
                    }
                });

    }

    /**
     * Feed paging is cursor-based: the last feed id and scroll position of the previous page are
     * sent back. The page size is fixed at 20.
     */
    @Override
    public void loadDynamicFeed(String lastFeedId, int lastScrollPosition, boolean isShowLoading) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMasterHost())
                .getDynamicFeed(TextUtils.isEmpty(lastFeedId) ? "0" : lastFeedId, lastScrollPosition, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<List<MasterDynamicBean>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterDynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isShowLoading){
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterDynamicBean>> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        view.onQuoteEvent(1007, new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<List<MasterDynamicBean>> data) {
                        // The indicator is hidden before the 1007 event is posted, on both the
                        // success and the failure path.
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        if (data == null || data.getCode() != 0) {
                            view.onQuoteEvent(1007, new  Object[]{});
                            return;
                        }
                        List<MasterDynamicBean> result = data.getResult();
                        view.onQuoteEvent(1007, result);
                    }
                });
    }

    /**
     * Results and failures arrive as event 1008. The indicator follows isShowLoading, as in the
     * other loaders.
     */
    @Override
    public void loadHomeVideo(boolean isShowLoading) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMasterHost()).getHomeVideo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<MasterHomeVideoBean>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterHomeVideoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isShowLoading){
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<MasterHomeVideoBean> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        view.onQuoteEvent(1008, new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<MasterHomeVideoBean> data) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        if (data == null || data.getCode() != 0) {
                            view.onQuoteEvent(1008, new  Object[]{});
                            return;

                        }
                        MasterHomeVideoBean result = data.getResult();
                        view.onQuoteEvent(1008, result);
                    }
                });
    }

    /**
     * The reply is not passed to the view, and no event or indicator is tied to this call.
     */
    @Override
    public void reportVideoPlayCount(int videoId) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMasterHost()).reportVideoPlayCount(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<ReportVideoPlayCountBean>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<ReportVideoPlayCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<ReportVideoPlayCountBean> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<ReportVideoPlayCountBean> data) {

                    }
                });
    }

    /**
     * The page index is sent as given, with no lower bound applied. Results and failures arrive as
     * event 1013 with a list of RadioInfoBean.
     */
    @Override
    public void loadRadioInfoList(String columnId, int pageIndex, boolean isShowLoading) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMasterHost()).getRadioInfoList(columnId, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<List<MasterHomeRadioBean.RadioInfoBean>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterHomeRadioBean.RadioInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isShowLoading){
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterHomeRadioBean.RadioInfoBean>> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        view.onQuoteEvent(1013,new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<List<MasterHomeRadioBean.RadioInfoBean>> data) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        if (data == null || data.getCode() != 0) {
                            view.onQuoteEvent(1013,new  Object[]{});
                            return;

                        }
                        List<MasterHomeRadioBean.RadioInfoBean> result = data.getResult();
                        view.onQuoteEvent(1013,result);
                    }
                });
    }

    /**
     * The page number is sent as given, with no lower bound applied. Results and failures arrive
     * as event 1012.
     */
    @Override
    public void loadDynamicPage(String masterId, int pageNum, boolean isShowLoading) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMasterHost()).getDynamicPage(masterId, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<List<MasterDynamicBean>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterDynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isShowLoading){
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterDynamicBean>> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        view.onQuoteEvent(1012,new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<List<MasterDynamicBean>> data) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        if (data == null || data.getCode() != 0) {
                            view.onQuoteEvent(1012,new  Object[]{});
                            return;

                        }
                        List<MasterDynamicBean> result = data.getResult();
                        view.onQuoteEvent(1012,result);
                    }
                });
    }

    /**
     * Results and failures arrive as event 1010. On success the payload is a single
     * MasterHomeTopicBean.
     */
    @Override
    public void loadHomeTopic(String masterId, boolean isShowLoading) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMasterHost()).getMasterHomeTopic(masterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<MasterHomeTopicBean>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterHomeTopicBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isShowLoading){
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<MasterHomeTopicBean> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        view.onQuoteEvent(1010,new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<MasterHomeTopicBean> data) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        if (data == null || data.getCode() != 0) {
                            view.onQuoteEvent(1010,new  Object[]{});
                            return;

                        }
                        MasterHomeTopicBean result = data.getResult();
                        view.onQuoteEvent(1010,result);
                    }
                });
    }

    /**
     * Unlike loadHomeTopic, success here carries a List of MasterHomeTopicBean. Results and
     * failures arrive as event 1009.
     */
    @Override
    public void loadTopicList(int topicId, boolean isShowLoading) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMasterHost()).getTopicList(topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<List<MasterHomeTopicBean>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterHomeTopicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isShowLoading){
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterHomeTopicBean>> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        view.onQuoteEvent(1009,new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<List<MasterHomeTopicBean>> data) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        if (data == null || data.getCode() != 0) {
                            view.onQuoteEvent(1009,new  Object[]{});
                            return;

                        }
                        List<MasterHomeTopicBean> result = data.getResult();
                        view.onQuoteEvent(1009,result);
                    }
                });
    }


    /**
     * This request goes to the bind host, not the master host. The user is identified by the login
     * id. The fixed "2" and the three profile fields are passed straight to bindWechat.
     */
    @Override
    public void bindWechat(String openId, String nick_name, String head_image_url) {
        String userId = UserManager.getInstance().getLoginId();
        new ApiFactory<LiveApi>().create(LiveApi.class, HttpConfig2.getBindHost()).bindWechat(userId,openId,"2",nick_name,head_image_url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<Object>bindLifecycle())
                .subscribe(new Observer<HttpResultVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The indicator is shown unconditionally. handleResult and onError both
                        // hide it first, so it is cleared whichever way the call ends.
                        view.showLoading("正在绑定...");
                    }

                    @Override
                    public void onNext(HttpResultVo data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // A transport error only shows a toast. No event is posted, so the view
                        // learns of success only through 10005.
                        ToastUtils2.getInstance().show(context,"绑定出错,请稍后再试...");
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Code 0 posts 10005 with the result. Code -1 and every other non-zero code
                    // show a toast: the server message when one is present, or a fixed fallback
                    // text otherwise, and the two cases use different fallbacks. A null reply only
                    // hides the indicator.
                    private void handleResult(HttpResultVo data) {
                        view.hideLoading();
                        if (data != null && data.getCode() == 0) {
                            view.onQuoteEvent(10005,data.getResult());
                        } else if (data != null && data.getCode() == -1) {
                            ToastUtils2.getInstance().show(context, TextUtils.isEmpty(data.getMessage()) ? "您已经绑定过微信!" : data.getMessage());
                        } else if (data != null) {
                            ToastUtils2.getInstance().show(context, TextUtils.isEmpty(data.getMessage()) ? "绑定失败" : data.getMessage());
                        }
                    }
                });
    }

    /**
     * The request is signed. The parameters are gathered in a TreeMap, a signature over them is
     * added under "sign", and the whole map is sent to the resurrection host from LiveConfig.
     */
    @Override
    public void loadLiveCard(int masterId) {
        //渠道类型，用户ID，卡片类型，签名
        TreeMap<String, String> map = new TreeMap<>();
        // The TreeMap keeps its keys sorted, so anything iterating the map sees cardType,
        // channelType, userId in that order, regardless of insertion order.
        map.put("channelType", LiveConfig.getLiveType());
        // This uses getUserId, while bindWechat uses getLoginId. The two are read from UserManager
        // separately.
        map.put("userId", UserManager.getInstance().getUserId());
        // The int id is sent as text under cardType, so 12 becomes "12".
        map.put("cardType", "" + masterId);

        // The signature must be computed after the other three entries are in place and before
        // "sign" is added. It then covers exactly those three values and not itself. Adding or
        // changing a parameter after this line would leave it outside the signature.
        map.put("sign", SignUtils.sign(LiveConfig.getAppKey(), map));
        new ApiFactory<LiveApi>().create(LiveApi.class, LiveConfig.getResurrectionHost()).getLiveCard(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<Object>bindLifecycle())
                .subscribe(new Observer<HttpResultVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo o) {
                        handleResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("sss");
                    }

                    @Override
                    public void onComplete() {

                    }


                    private void handleResult(HttpResultVo vo) {
                        Logger.error("sss");

                    }
                });


    }

}
