/*
 * Keeps one shared stock picker condition tree, reloaded from a bundled JSON asset, and turns it
 * into network requests. Saved selections from the server are applied onto a fresh copy of that
 * tree, and the edited tree is then turned either into a filter request (used to count or page
 * matching stocks) or into save configs (used to restore the selection later). Static request
 * methods read the tree through getInstance(), so applySaveConfigs or loadIndexConfig must have
 * filled indexEntity before any builder or fetch is called. Each request runs on the io scheduler,
 * reports on the main thread and is disposed when the given lifecycle owner reaches ON_DESTROY.
 */
package com.quavivia.yingstock.xigua.select;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.quavivia.yingstock.AppApplication;
import com.quavivia.yingstock.common.utils.FileUtils;
import com.quavivia.yingstock.xigua.dialog.XGCommonBottomFragmentDialog;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.http.HttpCallback;
import com.libs.core.business.http.HttpCallbackObserver;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.base.BaseView;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ListUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 *    Description: 选股帮助
 */

public class FStockPickerHelper {

    /**
     * Log tag for the Logger.debug calls that print the built filter request and save configs.
     */
    public static final String TAG = FStockPickerHelper.class.getSimpleName();
    /**
     * The single shared helper, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static FStockPickerHelper instance;
    /**
     * Mutable tree of every selectable condition. It stays null until loadIndexConfig or
     * setIndexEntity fills it, and each loadIndexConfig replaces it with a freshly parsed tree,
     * dropping every selection made on the previous one.
     */
    private FStockPickerIndexEntity indexEntity;
    /**
     * Working list of moving average pairs for the open dialog. It is emptied each time a dialog
     * is created and refilled through setMaOptions.
     */
    private ArrayList<FStockPickerIndexEntity.MAOptions> maOptions = new ArrayList<>();
    /**
     * The bottom dialog that is currently shown, or null. createIndexDialog uses it to refuse a
     * second dialog, and the dismiss listener clears it.
     */
    private XGCommonBottomFragmentDialog dialog;
    /**
     * Serialized baseline that hasConfigChanged compares against; it starts as null and only
     * setSavedConfig changes it.
     */
    private String savedConfig = null;

    /**
     * Private so that the only way to get a helper is getInstance, keeping indexEntity and
     * savedConfig shared across screens.
     */
    private FStockPickerHelper() {
    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the helper exists,
     * and the second test inside the lock stops two threads that both saw null from each creating
     * a helper.
     */
    public static FStockPickerHelper getInstance() {
        if (null == instance) {
            synchronized (FStockPickerHelper.class) {
                if (null == instance) {
                    instance = new FStockPickerHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 加载索引配置
     */
    public void loadIndexConfig() {
        // Parsing the asset gives a tree with no user selections, which is why applySaveConfigs
        // calls this first. If reading or parsing throws, the stack trace is printed and
        // indexEntity keeps whatever it held before.
        try {
            // The application context is used, so this method needs no caller context and can run
            // before any screen exists.
            String json = FileUtils.readAssetText(AppApplication.getInstance().getApplicationContext(), "stock_picker_index.json");
            // The anonymous TypeToken subclass captures the target type at runtime for
            // JsonUtils.fromJson.
            Type type = new TypeToken<FStockPickerIndexEntity>() {
            }.getType();
            indexEntity = (FStockPickerIndexEntity) JsonUtils.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理保存的配置
     *
     * @param bean
     */
    public void applyCustomerDetail(FCustomerStockPickerDetailBean bean) {
        // A null detail is treated as an empty list. That still reloads the asset tree in
        // applySaveConfigs, so every selection is reset before it returns early.
        if (bean == null) {
            applySaveConfigs(new ArrayList<>());
        } else {
            applySaveConfigs(bean.getCondition());
        }
    }

    /**
     * 应用保存的配置
     *
     * @param configs 保存的配置
     */
    public void applySaveConfigs(List<FStockPickerSaveConfigRequestBean> configs) {
        // Reloading first means saved state is applied to a clean tree. Without it, selections
        // left from an earlier edit would stay selected, and moving average pairs would be
        // appended a second time onto the lists built by the previous call.
        loadIndexConfig();
        // Nothing is applied when the asset failed to load or when there is nothing saved; the
        // tree reloaded just above is left with its asset defaults.
        if (indexEntity == null || ListUtils.isEmpty(configs)) {
            return;
        }

        // Each saved entry carries a section type ("BASE", "FIN", "TECH" or "KLINE") and is routed
        // to the matching part of the tree; entries with any other type are ignored.
        for (FStockPickerSaveConfigRequestBean config : configs) {
            // config 中typeDetail是空
            if (ListUtils.isEmpty(config.getTypeDetail())) {
                // An entry with an empty typeDetail is skipped; later entries in the list are
                // still applied.
                continue;
            }
            // For quote conditions, opIndex is one flat index across an option's default entries
            // followed by its input entries, and every option whose type equals opType is updated.
            if (TextUtils.equals("BASE", config.getType())) {
                // 选中行情指标
                for (FStockPickerSaveConfigRequestBean.TypeDetail typeDetail : config.getTypeDetail()) {
                    List<FStockPickerIndexEntity.OptionsBean> quoteOptions = indexEntity.getQuoteIndex().getOptions();
                    for (FStockPickerIndexEntity.OptionsBean quoteIndexOptionsBean : quoteOptions) {
                        // Options are matched by type, not by position, so the saved config stays
                        // valid if the asset reorders options while keeping their type keys.
                        if (TextUtils.equals(typeDetail.getOpType(), quoteIndexOptionsBean.getType())) {
                            // 是默认条件项
                            int selectOptionSize = ListUtils.isEmpty(quoteIndexOptionsBean.getDefaultOptions()) ? 0 : quoteIndexOptionsBean.getDefaultOptions().size();
                            if (typeDetail.getOpIndex() < selectOptionSize) {
                                // Only sets the flag. Nothing is deselected here because the tree
                                // was freshly reloaded, so no stale selection can remain.
                                quoteIndexOptionsBean.getDefaultOptions().get(typeDetail.getOpIndex()).setSelected(true);
                            } else {
                                // 非默认条件项, 是输入项
                                int inputOptionSize = ListUtils.isEmpty(quoteIndexOptionsBean.getDefaultInputOptions()) ? 0 : quoteIndexOptionsBean.getDefaultInputOptions().size();
                                // Worked example: with 3 default entries and opIndex 4, the input
                                // index is 4 - 3 = 1, the second input entry. An opIndex past both
                                // lists, such as 6 with 2 input entries, is ignored.
                                int inputOpIndex = typeDetail.getOpIndex() - selectOptionSize;
                                if (inputOpIndex < inputOptionSize) {
                                    // Empty min or max strings leave that bound at the asset
                                    // default. A bound that fails to parse is silently skipped,
                                    // but a min set just before it stays set.
                                    try {
                                        if (!TextUtils.isEmpty(typeDetail.getMin())) {
                                            quoteIndexOptionsBean.getDefaultInputOptions().get(inputOpIndex).setMin(Double.parseDouble(typeDetail.getMin()));
                                        }
                                        if (!TextUtils.isEmpty(typeDetail.getMax())) {
                                            quoteIndexOptionsBean.getDefaultInputOptions().get(inputOpIndex).setMax(Double.parseDouble(typeDetail.getMax()));
                                        }
                                    } catch (Exception e) {

                                    }

                                }
                            }
                        }
                    }
                }
            } else if (TextUtils.equals("FIN", config.getType())) {
                // 选中财务指标
                for (FStockPickerSaveConfigRequestBean.TypeDetail typeDetail : config.getTypeDetail()) {
                    // Finance conditions use exactly the same flat opIndex scheme as the quote
                    // section above, on the finance option list.
                    List<FStockPickerIndexEntity.OptionsBean> financeOptions = indexEntity.getFinanceIndex().getOptions();
                    for (FStockPickerIndexEntity.OptionsBean financeIndexOptionsBean : financeOptions) {
                        if (TextUtils.equals(typeDetail.getOpType(), financeIndexOptionsBean.getType())) {
                            // 是默认条件项
                            int selectOptionSize = ListUtils.isEmpty(financeIndexOptionsBean.getDefaultOptions()) ? 0 : financeIndexOptionsBean.getDefaultOptions().size();
                            if (typeDetail.getOpIndex() < selectOptionSize) {
                                financeIndexOptionsBean.getDefaultOptions().get(typeDetail.getOpIndex()).setSelected(true);
                            } else {
                                // 非默认条件项, 是输入项
                                int inputOptionSize = ListUtils.isEmpty(financeIndexOptionsBean.getDefaultInputOptions()) ? 0 : financeIndexOptionsBean.getDefaultInputOptions().size();
                                int inputOpIndex = typeDetail.getOpIndex() - selectOptionSize;
                                if (inputOpIndex < inputOptionSize) {
                                    try {
                                        if (!TextUtils.isEmpty(typeDetail.getMin())) {
                                            financeIndexOptionsBean.getDefaultInputOptions().get(inputOpIndex).setMin(Double.parseDouble(typeDetail.getMin()));
                                        }
                                        if (!TextUtils.isEmpty(typeDetail.getMax())) {
                                            financeIndexOptionsBean.getDefaultInputOptions().get(inputOpIndex).setMax(Double.parseDouble(typeDetail.getMax()));
                                        }
                                    } catch (Exception e) {

                                    }

                                }
                            }
                        }
                    }
                }
            } else if (TextUtils.equals("TECH", config.getType())) {
                // 选中技术指标
                FStockPickerIndexEntity.TechnologyIndexBean technologyIndex = indexEntity.getTechnologyIndex();
                // For technical conditions, titleIndex picks a group in indexType by position, and
                // opType then selects an item inside that group by its type key; an out of range
                // titleIndex skips the entry.
                for (FStockPickerSaveConfigRequestBean.TypeDetail typeDetail : config.getTypeDetail()) {
                    // 判断 index
                    if (typeDetail.getTitleIndex() < technologyIndex.getIndexType().size()) {
                        // Position based lookup, so the saved titleIndex only stays valid while
                        // the asset keeps the same group order.
                        FStockPickerIndexEntity.IndexTypeBean indexTypeBean = technologyIndex.getIndexType().get(typeDetail.getTitleIndex());
                        // 找到配置入参
                        for (FStockPickerIndexEntity.IndexListBean indexListBean : indexTypeBean.getIndexList()) {
                            // 找到默认项key值
                            if (TextUtils.equals(indexListBean.getType(), typeDetail.getOpType())) {
                                // 设置默认项
                                int selectOptionSize = ListUtils.isEmpty(indexListBean.getDefaultOptions()) ? 0 : indexListBean.getDefaultOptions().size();
                                // A default entry is selected only when the list exists and
                                // opIndex falls inside it; otherwise only the moving average part
                                // below can apply.
                                if (!ListUtils.isEmpty(indexListBean.getDefaultOptions()) && typeDetail.getOpIndex() < selectOptionSize) {
                                    indexListBean.getDefaultOptions().get(typeDetail.getOpIndex()).setSelected(true);
                                }

                                // 设置MA均线(双均线交叉)
                                if (typeDetail.isMA()) {
                                    if (indexListBean.getMaOptions() == null) indexListBean.setMaOptions(new ArrayList<>());
                                    indexListBean.getMaOptions().add(new FStockPickerIndexEntity.MAOptions(typeDetail.getMA_LEFT_VAL(), typeDetail.getMA_CMP_VAL(), typeDetail.getMA_RIGTH_VAL()));
                                }
                            }
                        }
                    }
                }
            } else if (TextUtils.equals("KLINE", config.getType())) {
                // 选中K线形态
                FStockPickerIndexEntity.TechnologyIndexBean klinePattern = indexEntity.getKlinePattern();
                // K line patterns are matched on the item's conditionIndex rather than its type,
                // and the whole item is marked selected, the same flag buildKlineDetail and
                // countListSelections read.
                for (FStockPickerSaveConfigRequestBean.TypeDetail typeDetail : config.getTypeDetail()) {
                    // 判断 index
                    if (typeDetail.getTitleIndex() < klinePattern.getIndexType().size()) {
                        FStockPickerIndexEntity.IndexTypeBean indexTypeBean = klinePattern.getIndexType().get(typeDetail.getTitleIndex());
                        // 找到配置入参
                        for (FStockPickerIndexEntity.IndexListBean indexListBean : indexTypeBean.getIndexList()) {
                            // 找到默认项key值
                            if (TextUtils.equals(indexListBean.getConditionIndex(), typeDetail.getOpType())) {
                                // 设置默认项
                                indexListBean.setSelected(true);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns the live tree, so callers that edit it change what every builder and fetch method
     * sends next.
     */
    public FStockPickerIndexEntity getIndexEntity() {
        return indexEntity;
    }

    /**
     * Replaces the tree read by the builders, fetches and hasConfigChanged; the next
     * loadIndexConfig overwrites it again.
     */
    public void setIndexEntity(FStockPickerIndexEntity indexEntity) {
        this.indexEntity = indexEntity;
    }

    /**
     * Returns "" for a null or empty list and JSON otherwise, so the result is never null.
     * Disabling HTML escaping keeps characters such as < > = literal instead of writing them as
     * unicode escapes.
     */
    public static String serializeConfigs(List<FStockPickerSaveConfigRequestBean> configs) {
        if (!ListUtils.isEmpty(configs)) {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            return gson.toJson(configs);
        } else {
            return "";
        }
    }

    /**
     * 配置信息比较
     *
     * @return
     */
    public boolean hasConfigChanged() {
        // The current tree is rebuilt into save configs and serialized the same way
        // setSavedConfig's value is expected to be, then compared as exact strings; any difference
        // in field order or formatting counts as a change.
        String newConfigStr = serializeConfigs(buildSaveConfigs(getInstance().indexEntity));
        // While savedConfig is still null, this returns true for every tree, because
        // serializeConfigs returns a non-null string and a non-null string never equals null here.
        return !TextUtils.equals(newConfigStr, getInstance().savedConfig);
    }

    /**
     * Sets the baseline for hasConfigChanged; it should be a string produced by serializeConfigs
     * so that an unedited tree compares equal.
     */
    public void setSavedConfig(String savedConfig) {
        this.savedConfig = savedConfig;
    }

    public String getSavedConfig() {
        return savedConfig;
    }

    /**
     * clear empties the old list object first, so a list obtained earlier from getMaOptions is
     * emptied too; the field then points at a new empty list.
     */
    public void clearMaOptions() {
        if (maOptions != null) {
            maOptions.clear();
            maOptions = new ArrayList<>();
        }
    }

    /**
     * Builds a new list of item.copy() results rather than keeping the caller's list. A null or
     * empty argument leaves an empty list.
     */
    public void setMaOptions(List<FStockPickerIndexEntity.MAOptions> maOptions) {
        this.maOptions = new ArrayList<>();
        if (!ListUtils.isEmpty(maOptions)) {
            for (FStockPickerIndexEntity.MAOptions item : maOptions) {
                this.maOptions.add(item.copy());
            }
        }
    }

    /**
     * Returns the live working list, not a copy, so callers' additions show up here directly.
     */
    public List<FStockPickerIndexEntity.MAOptions> getMaOptions() {
        return maOptions;
    }

    /**
     * 展示索引窗口
     *
     * @param manager
     * @param indexType
     */
    public void showIndexDialog(Context context, FragmentManager manager, String indexType) {
        // A null title makes createIndexDialog use the single-type setup of the component.
        createIndexDialog(context, manager, null, indexType);
    }

    /**
     * 展示索引窗口
     *
     * @param manager
     * @param indexType
     */
    public void showIndexDialogWithType(Context context, FragmentManager manager, String indexTitle, String indexType) {
        // A non-null title selects the setIndexTypes path, which receives both the title and the
        // type.
        createIndexDialog(context, manager, indexTitle, indexType);
    }

    /**
     * 创建索引窗口
     * @param context
     * @param manager
     * @param indexType
     */
    private void createIndexDialog(Context context, FragmentManager manager, String indexTitle, String indexType) {
        // Stops a second dialog from being stacked while one is already showing, for example after
        // a quick double tap.
        if (dialog != null && dialog.isDialogShowing()) {
            return;
        }
        // Each new dialog starts with an empty moving average working list.
        clearMaOptions();
        FStockPickerCustomizeIndexComponent indexDialogComponent = new FStockPickerCustomizeIndexComponent(context);
        if (indexTitle == null) {
            indexDialogComponent.setIndexType(indexType);
        } else {
            indexDialogComponent.setIndexTypes(indexTitle, indexType);
        }
        // When the component reports an item click, the open dialog is dismissed, which in turn
        // triggers the dismiss listener below.
        indexDialogComponent.setCallBack(new ItemClickListener() {

            @Override
            public void onItemClick() {
                if (dialog != null && dialog.isDialogShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // The component is wrapped in a non-full-screen bottom dialog, and the result is kept in
        // the field so the guard above can see it.
        dialog = XGCommonBottomFragmentDialog.Builder.init().setContentView(indexDialogComponent)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The qualified name is needed because the listener parameter is also
                        // called dialog; clearing the field lets the next createIndexDialog open a
                        // new dialog.
                        FStockPickerHelper.this.dialog = null;
                    }
                }).setFullScreen(false)
                .create();
        // Cancelable, so back or an outside tap also dismisses the dialog and runs the same
        // dismiss listener.
        dialog.setCancelable(true);
        // Shown with the tag "indexDialog" through the caller's fragment manager.
        dialog.show(manager, "indexDialog");
    }

    /**
     * 获取筛选股票的数量
     *
     * @param baseView
     * @param lifecycleOwner
     * @param callback
     */
    public static void fetchFilteredStocks(BaseView baseView, LifecycleOwner lifecycleOwner, HttpCallback<FStockPickerFilterStockBean> callback) {
        // The loading view is hidden in onError or in onComplete, which runs after onNext has
        // reported the result.
        baseView.showLoading("");
        // The count request is built from the shared tree, so it reflects whatever selections are
        // on the tree at the moment of the call.
        FStockPickerFilterRequestBean filterRequestBean = buildFilterRequest(getInstance().indexEntity);
        // 发起api 请求
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String bodyJson = gson.toJson(filterRequestBean);
        // The body is sent as raw JSON with a UTF-8 content type, not as form fields.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, bodyJson);
        // Count and page requests use the filter base URL, while save, update and detail calls use
        // the general base URL.
        StockPickerApi stockPickerApi = new ApiFactory<StockPickerApi>().create(StockPickerApi.class, UrlConfig.getFilterBaseUrl());
        // The request runs on the io scheduler and reports on the main thread so that callbacks
        // can touch views. AutoDispose cancels it at ON_DESTROY, after which no callback runs and
        // the loading view is not hidden by this code.
        stockPickerApi.getStockChooseQuantity(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<HttpResultVo<FStockPickerFilterStockBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<FStockPickerFilterStockBean> stockBeanHttpResultVo) {
                        // Result codes are interpreted in handleResult; onFinish and hiding the
                        // loading view follow from onComplete.
                        handleResult(stockBeanHttpResultVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or conversion errors give onError then onFinish; a null
                        // throwable is reported with the parse-failure text.
                        if (callback != null) {
                            callback.onError(e == null ? "解析失败" : e.getMessage());
                            callback.onFinish();
                        }
                        baseView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after a successful onNext, so callers get onSuccess or onFailure
                        // first and onFinish last.
                        if (callback != null) {
                            callback.onFinish();
                        }
                        baseView.hideLoading();
                    }

                    public void handleResult(HttpResultVo<FStockPickerFilterStockBean> result) {
                        // A null result is reported as onError with the parse-failure text, and
                        // onComplete then adds onFinish.
                        if (result == null) {
                            if (callback != null) {
                                callback.onError("解析失败");
                            }
                            return;
                        }
                        // Code 0 means success and passes the data and message on; any other code
                        // goes to onFailure with the server's code and message.
                        if (result.getCode() == 0) {
                            if (callback != null) {
                                callback.onSuccess(result.getData(), result.getMessage());
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(result.getCode(), result.getMessage());
                            }
                        }
                    }

                });
    }


    /**
     * 保存选股配置
     *
     * @param toolName
     * @param baseView
     * @param lifecycleOwner
     * @param callback
     */
    public static void saveStockPickerConfig(String toolName, BaseView baseView, LifecycleOwner lifecycleOwner, HttpCallback<Integer> callback) {
        // Both payloads are built from the same tree: the save configs let applySaveConfigs
        // restore the selection later, and the filter config holds the ready-made query.
        baseView.showLoading("正在保存...");
        // A null tree gives an empty list here, which serializes to "[]".
        List<FStockPickerSaveConfigRequestBean> saveConfigs = buildSaveConfigs(getInstance().indexEntity);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String configs = gson.toJson(saveConfigs);
        FStockPickerFilterRequestBean filterRequestBean = buildFilterRequest(getInstance().indexEntity);
        String filterConfig = gson.toJson(filterRequestBean);
        // The save call goes to the general base URL with the tool name and both JSON strings as
        // separate arguments.
        StockPickerApi stockPickerApi = new ApiFactory<StockPickerApi>().create(StockPickerApi.class, UrlConfig.getBaseUrl());
        Observable<ResponseBody> observable = stockPickerApi.saveStockTool(toolName, configs, filterConfig);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        // The body is read and interpreted in handleResponse, which also hides the
                        // loading view.
                        this.handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport error becomes onFailure with code -1; the save flow never
                        // calls onFinish on the caller's callback.
                        baseView.hideLoading();
                        if (callback != null) {
                            callback.onFailure(-1, "保存失败");
                        }
                    }

                    // Nothing is done on completion, because handleResponse has already hidden the
                    // loading view and reported the outcome.
                    @Override
                    public void onComplete() {

                    }

                    public void handleResponse(ResponseBody response) {
                        baseView.hideLoading();
                        if (response != null) {
                            try {
                                // The body can be read only once, so it is parsed right here;
                                // optInt gives 0 when "code" is missing or not numeric, and that
                                // case takes the success branch.
                                JSONObject jsonObject = new JSONObject(response.string());
                                //code 返回0 为保存成功
                                int code = jsonObject.optInt("code");
                                if (code == 0) {
                                    if (callback != null) {
                                        callback.onSuccess(code, "保存成功");
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onFailure(code, "保存失败");
                                    }
                                }
                            } catch (Exception e) {
                                // A body that cannot be read or is not a JSON object is reported
                                // as onFailure with code -1 and the parse-failure text.
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onFailure(-1, "解析失败");
                                }
                            }
                        } else {
                            // A null body is reported like a transport error, with code -1.
                            if (callback != null) {
                                callback.onFailure(-1, "保存失败");
                            }
                        }
                    }
                });
    }


    /**
     * 根据工具detail信息 分页查询
     *
     * @param detail
     * @param currentPage
     * @param baseView
     * @param lifecycleOwner
     * @param callback
     */
    public static void fetchStockPage(String detail, int currentPage, BaseView baseView, boolean isShowLoading, FStockPickerFilterRequestBean.SortDetail sortDetail, LifecycleOwner lifecycleOwner, HttpCallback<FStockPickerFilterStockBean> callback) {
        // The loading view is optional here so that a silent refresh or load-more can run without
        // it; every hide below is guarded by the same flag.
        if (isShowLoading) {
            baseView.showLoading("");
        }
        // 发起api请求
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // The body stays "" when detail is empty, cannot be parsed, or parses to null; the request
        // is then still sent with that empty body.
        String bodyJson = "";
        if (!TextUtils.isEmpty(detail)) {
            try {
                // detail is a stored page request in JSON; its other fields are kept, and only the
                // sort and the page number are replaced before it is serialized again.
                FStockPickerFilterStockRequestBean filterStockRequestBean = gson.fromJson(detail, FStockPickerFilterStockRequestBean.class);
                if (filterStockRequestBean != null) {
                    filterStockRequestBean.setSort(sortDetail);
                    filterStockRequestBean.setCurrentPage(currentPage);
                    bodyJson = gson.toJson(filterStockRequestBean);
                }
            } catch (Exception e) {

            }
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, bodyJson);
        // Paged results come from the same filter base URL as the count request, through
        // getStockChooseStocks.
        StockPickerApi stockPickerApi = new ApiFactory<StockPickerApi>().create(StockPickerApi.class, UrlConfig.getFilterBaseUrl());
        Observable<HttpResultVo<FStockPickerFilterStockBean>> observable = stockPickerApi.getStockChooseStocks(requestBody);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<HttpResultVo<FStockPickerFilterStockBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<FStockPickerFilterStockBean> response) {
                        handleResult(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors report onError then onFinish; the loading view is hidden only if
                        // this call showed it.
                        if (isShowLoading) {
                            baseView.hideLoading();
                        }
                        if (callback != null) {
                            callback.onError(e.getMessage());
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onFinish comes after handleResult has already hidden the loading view
                        // and reported the result.
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }

                    // A null response hides the loading view and reports nothing except the
                    // onFinish that follows from onComplete.
                    public void handleResult(HttpResultVo<FStockPickerFilterStockBean> response) {
                        if (isShowLoading) {
                            baseView.hideLoading();
                        }
                        if (response != null) {
                            // Non-zero codes reach the callback as onFailure, then onFinish.
                            if (response.getCode() == 0) {
                                if (callback != null) {
                                    callback.onSuccess(response.getData(), response.getMessage());
                                }
                            } else if (callback != null) {
                                callback.onFailure(response.getCode(), response.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * 获取默认筛选的股票
     *
     * @param currentPage
     * @param baseView
     * @param isShowLoading
     * @param lifecycleOwner
     * @param callback
     */
    public static void fetchDefaultStockPage(int currentPage, BaseView baseView,
                                             boolean isShowLoading, FStockPickerFilterRequestBean.SortDetail sortDetail,
                                             LifecycleOwner lifecycleOwner, HttpCallback<FStockPickerFilterStockBean> callback) {
        // Works like fetchStockPage, but the conditions come from the current tree instead of a
        // stored detail string.
        if (isShowLoading) {
            baseView.showLoading("");
        }

        // Only the detail list of the built filter request is used; it holds the LASTPRICE>=0
        // fallback when nothing is selected.
        FStockPickerFilterRequestBean filterRequestBean = buildFilterRequest(getInstance().indexEntity);

        // A new page request is filled with the page number, the conditions, the sort and a fixed
        // page size of 20 rows.
        FStockPickerFilterStockRequestBean requestBean = new FStockPickerFilterStockRequestBean();
        requestBean.setCurrentPage(currentPage);
        requestBean.setDetail(filterRequestBean.getDetail());
        requestBean.setSort(sortDetail);
        requestBean.setLimit(20);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String bodyJson = gson.toJson(requestBean);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, bodyJson);
        StockPickerApi stockPickerApi = new ApiFactory<StockPickerApi>().create(StockPickerApi.class, UrlConfig.getFilterBaseUrl());
        Observable<HttpResultVo<FStockPickerFilterStockBean>> observable = stockPickerApi.getStockChooseStocks(requestBody);
        // The same scheduling and ON_DESTROY disposal as fetchStockPage, and the same callback
        // order: result first, then onFinish.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<HttpResultVo<FStockPickerFilterStockBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<FStockPickerFilterStockBean> response) {
                        handleResult(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading) {
                            baseView.hideLoading();
                        }
                        if (callback != null) {
                            callback.onError(e.getMessage());
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }

                    // The loading view is hidden here only when this call showed it, then code 0
                    // goes to onSuccess and other codes to onFailure.
                    public void handleResult(HttpResultVo<FStockPickerFilterStockBean> response) {
                        if (isShowLoading) {
                            baseView.hideLoading();
                        }
                        if (response != null) {
                            if (response.getCode() == 0) {
                                if (callback != null) {
                                    callback.onSuccess(response.getData(), response.getMessage());
                                }
                            } else if (callback != null) {
                                callback.onFailure(response.getCode(), response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 计算被选中的选项数量
     *
     * @param options
     * @return
     */
    public static int countSelectedOptions(List<FStockPickerIndexEntity.OptionsBean> options) {
        // Counts options, not entries: an option counts once if any of its default entries is
        // selected or, failing that, any of its input entries has a bound set.
        if (ListUtils.isEmpty(options)) {
            return 0;
        }
        // Worked example: option A has its second default entry selected, option B has no selected
        // default but an input with min -1 and max 5, and option C has nothing set, so the count
        // is 2.
        int count = 0;
        for (int i = 0, len = options.size(); i < len; i++) {
            List<FStockPickerIndexEntity.DefaultOptionsBean> defaultOptions = options.get(i).getDefaultOptions();
            List<FStockPickerIndexEntity.DefaultInputOptionsBean> defaultInputOptions = options.get(i).getDefaultInputOptions();
            // The flag is reset for each option, so one selected option does not carry over to the
            // next.
            boolean isSelected = false;
            if (!ListUtils.isEmpty(defaultOptions)) {
                for (FStockPickerIndexEntity.DefaultOptionsBean bean : defaultOptions) {
                    // The loop stops at the first selected entry, so the flag keeps true.
                    isSelected = bean.isIsSelected();
                    if (isSelected) {
                        break;
                    }
                }
            }
            // Input entries are only examined when no default entry was selected, matching the
            // one-count-per-option rule.
            if (!isSelected && !ListUtils.isEmpty(defaultInputOptions)) {
                for (FStockPickerIndexEntity.DefaultInputOptionsBean bean : defaultInputOptions) {
                    // An input option counts as selected when min or max is 0 or more, the same
                    // rule buildQuoteDetail uses to send a bound. Each option counts at most once,
                    // however many of its entries are set.
                    isSelected = bean.getMin() >= 0 || bean.getMax() >= 0;
                    if (isSelected) {
                        break;
                    }
                }
            }
            if (isSelected) {
                count++;
            }
        }
        return count;
    }

    /**
     * 计算被选中的指标总数
     *
     * @return
     */
    public static int countIndexTypeSelections(List<FStockPickerIndexEntity.IndexTypeBean> indexType) {

        // Sums the per-group counts from countIndexListSelections, which suits technical indicator
        // trees that hold default entries and moving average pairs.
        int count = 0;
        if (!ListUtils.isEmpty(indexType)) {
            for (FStockPickerIndexEntity.IndexTypeBean indexTypeBean : indexType) {
                count += countIndexListSelections(indexTypeBean.getIndexList());
            }
        }
        return count;
    }

    /**
     * 计算某一项中被选中的指标数
     *
     * @param indexList
     * @return
     */
    public static int countIndexListSelections(List<FStockPickerIndexEntity.IndexListBean> indexList) {
        // Unlike countSelectedOptions, each selected default entry counts on its own, so an item
        // with two selected entries adds 2.
        int count = 0;
        if (!ListUtils.isEmpty(indexList)) {
            for (FStockPickerIndexEntity.IndexListBean bean : indexList) {
                // Null items and null entries are skipped rather than failing the whole count.
                if (bean == null) {
                    continue;
                }
                if (!ListUtils.isEmpty(bean.getDefaultOptions())) {
                    for (FStockPickerIndexEntity.DefaultOptionsBean options : bean.getDefaultOptions()) {
                        if (options == null) {
                            continue;
                        }
                        if (options.isIsSelected()) {
                            count++;
                        }
                    }
                }
                // MA pairs of an item are only counted when that item has no selected default
                // option, as in buildTechnologyDetail. A pair counts only when both sides are
                // non-empty.
                if (!bean.isHasSelectedDefaultOptions() && !ListUtils.isEmpty(bean.getMaOptions())) {
                    for (FStockPickerIndexEntity.MAOptions options : bean.getMaOptions()) {
                        if (!TextUtils.isEmpty(options.getMaOptions1()) && !TextUtils.isEmpty(options.getMaOptions2())) {
                            count++;
                        }
                    }
                }

            }
        }
        return count;
    }

    /**
     * 计算被选中的指标总数
     *
     * @return
     */
    public static int countTypeSelections(List<FStockPickerIndexEntity.IndexTypeBean> indexType) {
        // Sums countListSelections over the groups, which suits K line pattern trees where whole
        // items are selected.
        int count = 0;
        if (!ListUtils.isEmpty(indexType)) {
            for (FStockPickerIndexEntity.IndexTypeBean type : indexType) {
                count += countListSelections(type.getIndexList());
            }
        }
        return count;
    }

    /**
     * 计算某一项中被选中的指标数
     *
     * @param indexList
     * @return
     */
    public static int countListSelections(List<FStockPickerIndexEntity.IndexListBean> indexList) {
        // Counts items whose own selected flag is set, the flag that the KLINE restore and
        // buildKlineDetail use; default entries are not looked at.
        int count = 0;
        if (!ListUtils.isEmpty(indexList)) {
            for (FStockPickerIndexEntity.IndexListBean indexListBean : indexList) {
                if (indexListBean.isSelected()) {
                    count++;
                }
            }
        }
        return count;
    }


    /**
     * 构建工具筛选请求体
     *
     * @param indexEntity
     * @return
     */
    public static FStockPickerFilterRequestBean buildFilterRequest(FStockPickerIndexEntity indexEntity) {
        // A null tree gives a null request, so callers that read fields of the result need the
        // tree loaded first.
        if (indexEntity == null) {
            return null;
        }
        // Sections are added in the order quote, finance, technical, K line, and a section with no
        // conditions returns null and is left out.
        FStockPickerFilterRequestBean filterRequestBean = new FStockPickerFilterRequestBean();
        List<FStockPickerFilterRequestBean.Detail> details = new ArrayList<>();
        // 行情指标
        FStockPickerFilterRequestBean.Detail quoteToolDetail = buildQuoteDetail(indexEntity.getQuoteIndex());
        if (quoteToolDetail != null) {
            details.add(quoteToolDetail);
        }
        // 财务指标
        FStockPickerFilterRequestBean.Detail financeToolDetail = buildQuoteDetail(indexEntity.getFinanceIndex());
        if (financeToolDetail != null) {
            details.add(financeToolDetail);
        }
        // 技术指标 技术指标和K线走势用的同一个结构,用了同一个类
        FStockPickerFilterRequestBean.Detail technologyToolDetail = buildTechnologyDetail(indexEntity.getTechnologyIndex());
        if (technologyToolDetail != null) {
            details.add(technologyToolDetail);
        }

        // K线
        FStockPickerFilterRequestBean.Detail klineToolDetail = buildKlineDetail(indexEntity.getKlinePattern());
        if (klineToolDetail != null) {
            details.add(klineToolDetail);
        }

        filterRequestBean.setDetail(details);
        // 检查下Details ,如果全部条件都没选, 这里需要加个默认值
        if (ListUtils.isEmpty(filterRequestBean.getDetail())) {
            List<FStockPickerFilterRequestBean.Detail> detailsDefault = new ArrayList<>();
            List<FStockPickerFilterRequestBean.TypeDetail> typeDetailsDefault = new ArrayList<>();
            typeDetailsDefault.add(new FStockPickerFilterRequestBean.TypeDetail("LASTPRICE", "LASTPRICE>=0"));
            detailsDefault.add(new FStockPickerFilterRequestBean.Detail("BASE", typeDetailsDefault));
            filterRequestBean.setDetail(detailsDefault);
        }
        // This serialization only feeds the debug log; callers receive the bean and serialize it
        // themselves.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String bodyJson = gson.toJson(filterRequestBean);
        Logger.debug(TAG, "筛选股票数量的请求参数:  " + bodyJson);
        return filterRequestBean;
    }

    /**
     * 创建行情指标请求体
     *
     * @param quoteIndexBean
     * @return
     */
    private static FStockPickerFilterRequestBean.Detail buildQuoteDetail(FStockPickerIndexEntity.QuoteIndexBean quoteIndexBean) {
        // A null section gives null, which buildFilterRequest leaves out.
        if (quoteIndexBean != null) {
            FStockPickerFilterRequestBean.Detail quoteDetail = new FStockPickerFilterRequestBean.Detail();
            // The section's own type from the tree becomes the detail type sent to the server.
            quoteDetail.setType(quoteIndexBean.getType());
            List<FStockPickerFilterRequestBean.TypeDetail> typeDetails = new ArrayList<>();
            for (FStockPickerIndexEntity.OptionsBean optionsBean : quoteIndexBean.getOptions()) {
                // Conditions are first collected per option, so that the check below can tell
                // whether this option already has a selected default.
                List<FStockPickerFilterRequestBean.TypeDetail> typeDetailsItems = new ArrayList<>();
                if (!ListUtils.isEmpty(optionsBean.getDefaultOptions())) {
                    // 默认项
                    for (FStockPickerIndexEntity.DefaultOptionsBean defaultOptionsBean : optionsBean.getDefaultOptions()) {
                        // LASTPRICE defaults are sent with the value "true", the listed types send
                        // the entry's stored value, and any other type adds nothing from its
                        // default entries.
                        switch (optionsBean.getType()) {
                            case "LASTPRICE":
                                if (defaultOptionsBean.isIsSelected()) {
                                    typeDetailsItems.add(new FStockPickerFilterRequestBean.TypeDetail(defaultOptionsBean.getConditionIndex(), "true"));
                                }
                                break;
                            case "TOTVAL":
                            case "VOLUME":
                            case "RETURNONEQUITY":
                            case "TURNOVERRATE":
                            case "DPSRATIO":
                            case "NETPROFITCS":
                            case "ALRATIO":
                            case "DPS":
                            case "PERATIO":
                            case "NETPROFIT":
                            case "TURNOVER":
                            case "NETPROFITRATIO":
                            case "PESTATICRATIO":
                            case "TURNOVERCS":
                            case "AMOUNT":
                                if (defaultOptionsBean.isIsSelected()) {
                                    typeDetailsItems.add(new FStockPickerFilterRequestBean.TypeDetail(defaultOptionsBean.getConditionIndex(), defaultOptionsBean.getValue()));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Input entries are read for LASTPRICE in every case, and for other types only
                // when no default entry was selected, so a selected preset overrides typed bounds.
                // A negative bound means the bound is not set.
                if ((TextUtils.equals(optionsBean.getType(), "LASTPRICE") ||
                        ListUtils.isEmpty(typeDetailsItems)) && !ListUtils.isEmpty(optionsBean.getDefaultInputOptions())) {
                    // 输入项
                    for (FStockPickerIndexEntity.DefaultInputOptionsBean inputOptionsBean : optionsBean.getDefaultInputOptions()) {
                        // Worked example: min 1.5, max 3 and multiple 100 give "150<=KEY<=300",
                        // where KEY is the entry's conditionIndex.
                        StringBuilder valueBuilder = new StringBuilder("");
                        // Both bounds set give a range; only min gives "KEY>=min"; only max gives
                        // "KEY<=max"; neither adds nothing.
                        if (inputOptionsBean.getMin() >= 0 && inputOptionsBean.getMax() >= 0) {
                            valueBuilder
                                    .append(multiplyToPlainString(inputOptionsBean.getMin(), inputOptionsBean.getMultiple(), 2))
                                    .append("<=")
                                    .append(inputOptionsBean.getConditionIndex())
                                    .append("<=")
                                    .append(multiplyToPlainString(inputOptionsBean.getMax(), inputOptionsBean.getMultiple(), 2));
                            // The conditionIndex is both the key and part of the expression, so
                            // the server receives the full comparison text as the value.
                            typeDetailsItems.add(new FStockPickerFilterRequestBean.TypeDetail(inputOptionsBean.getConditionIndex(), valueBuilder.toString()));
                        } else if (inputOptionsBean.getMin() >= 0) {
                            valueBuilder
                                    .append(inputOptionsBean.getConditionIndex())
                                    .append(">=")
                                    .append(multiplyToPlainString(inputOptionsBean.getMin(), inputOptionsBean.getMultiple(), 2));
                            typeDetailsItems.add(new FStockPickerFilterRequestBean.TypeDetail(inputOptionsBean.getConditionIndex(), valueBuilder.toString()));
                        } else if (inputOptionsBean.getMax() >= 0) {
                            valueBuilder
                                    .append(inputOptionsBean.getConditionIndex())
                                    .append("<=")
                                    .append(multiplyToPlainString(inputOptionsBean.getMax(), inputOptionsBean.getMultiple(), 2));
                            typeDetailsItems.add(new FStockPickerFilterRequestBean.TypeDetail(inputOptionsBean.getConditionIndex(), valueBuilder.toString()));
                        }
                    }
                }

                if (!ListUtils.isEmpty(typeDetailsItems)) {
                    typeDetails.addAll(typeDetailsItems);
                }
            }
            // A section with no conditions returns null rather than an empty detail.
            if (!ListUtils.isEmpty(typeDetails)) {
                quoteDetail.setTypeDetail(typeDetails);
                return quoteDetail;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }


    /**
     * 创建技术指标请求体
     *
     * @param technologyIndexBean
     * @return
     */
    private static FStockPickerFilterRequestBean.Detail buildTechnologyDetail(FStockPickerIndexEntity.TechnologyIndexBean technologyIndexBean) {
        // Builds the technical section from selected default entries and from moving average
        // pairs; a null section or a missing group list gives null.
        if (technologyIndexBean != null) {
            FStockPickerFilterRequestBean.Detail technologyDetail = new FStockPickerFilterRequestBean.Detail();
            technologyDetail.setType(technologyIndexBean.getType());
            List<FStockPickerFilterRequestBean.TypeDetail> typeDetails = new ArrayList<>();
            if (!ListUtils.isEmpty(technologyIndexBean.getIndexType())) {
                for (FStockPickerIndexEntity.IndexTypeBean indexTypeBean : technologyIndexBean.getIndexType()) {
                    if (!ListUtils.isEmpty(indexTypeBean.getIndexList())) {
                        for (FStockPickerIndexEntity.IndexListBean indexListBean : indexTypeBean.getIndexList()) {
                            // 默认项
                            if (!ListUtils.isEmpty(indexListBean.getDefaultOptions())) {
                                for (FStockPickerIndexEntity.DefaultOptionsBean defaultOptionsBean : indexListBean.getDefaultOptions()) {
                                    if (defaultOptionsBean.isIsSelected()) {
                                        // A selected default entry is sent as its conditionIndex
                                        // with the value "true".
                                        typeDetails.add(new FStockPickerFilterRequestBean.TypeDetail(defaultOptionsBean.getConditionIndex(), "true"));
                                    }
                                }
                            }
                            // 双均线交叉
                            if (!ListUtils.isEmpty(indexListBean.getMaOptions()) && !indexListBean.isHasSelectedDefaultOptions()) {
                                for (FStockPickerIndexEntity.MAOptions maOptions : indexListBean.getMaOptions()) {
                                    if (!TextUtils.isEmpty(maOptions.getMaOptions1()) && !TextUtils.isEmpty(maOptions.getMaOptions2())) {
                                        // Each side is prefixed with the group type. Worked
                                        // example: group type T with sides 开盘价 and 收盘价 gives
                                        // TOPENPRICE and TCLOSEPRICE.
                                        String leftVal = indexTypeBean.getType() + toPriceType(maOptions.getMaOptions1());
                                        String rightVal = indexTypeBean.getType() + toPriceType(maOptions.getMaOptions2());
                                        // 大于 and 小于 send MACUSTOMTYPE1 with >= or <=, while 上穿 and
                                        // 下穿 send MACUSTOMTYPE2 with _UP_ or _DOWN_ between the
                                        // sides. Any other condition adds nothing for that pair.
                                        if (TextUtils.equals(maOptions.getMaCondition(), "大于")) {
                                            // 大于
                                            typeDetails.add(new FStockPickerFilterRequestBean.TypeDetail("MACUSTOMTYPE1", leftVal + ">=" + rightVal));
                                        } else if (TextUtils.equals(maOptions.getMaCondition(), "小于")) {
                                            // 小于
                                            typeDetails.add(new FStockPickerFilterRequestBean.TypeDetail("MACUSTOMTYPE1", leftVal + "<=" + rightVal));
                                        } else if (TextUtils.equals(maOptions.getMaCondition(), "上穿")) {
                                            // 上穿
                                            typeDetails.add(new FStockPickerFilterRequestBean.TypeDetail("MACUSTOMTYPE2", leftVal + "_UP_" + rightVal));
                                        } else if (TextUtils.equals(maOptions.getMaCondition(), "下穿")) {
                                            // 下穿
                                            typeDetails.add(new FStockPickerFilterRequestBean.TypeDetail("MACUSTOMTYPE2", leftVal + "_DOWN_" + rightVal));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // A missing group list returns null at once, skipping the empty check below.
                return null;
            }
            if (!ListUtils.isEmpty(typeDetails)) {
                technologyDetail.setTypeDetail(typeDetails);
                return technologyDetail;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 将均线价格名称转换为请求参数
     *
     * @param quoteIndex
     * @return
     */
    private static String toPriceType(String quoteIndex) {
        // Only the names 开盘价 and 收盘价 are mapped; any other text is returned unchanged. Callers
        // pass only non-empty strings, since a null would throw in the switch.
        String priceTypeStr = quoteIndex;
        switch (quoteIndex) {
            case "开盘价":
                priceTypeStr = "OPENPRICE";
                break;
            case "收盘价":
                priceTypeStr = "CLOSEPRICE";
                break;
            default:
                break;
        }
        return priceTypeStr;
    }


    /**
     * 创建K线形态请求体
     *
     * @param technologyIndexBean
     * @return
     */
    private static FStockPickerFilterRequestBean.Detail buildKlineDetail(FStockPickerIndexEntity.TechnologyIndexBean technologyIndexBean) {
        // K line items are sent whole: each selected item becomes its conditionIndex with the
        // value "true", matching how the KLINE restore selects items.
        if (technologyIndexBean != null) {
            FStockPickerFilterRequestBean.Detail technologyDetail = new FStockPickerFilterRequestBean.Detail();
            technologyDetail.setType(technologyIndexBean.getType());
            List<FStockPickerFilterRequestBean.TypeDetail> typeDetails = new ArrayList<>();
            if (!ListUtils.isEmpty(technologyIndexBean.getIndexType())) {
                for (FStockPickerIndexEntity.IndexTypeBean indexTypeBean : technologyIndexBean.getIndexType()) {
                    if (!ListUtils.isEmpty(indexTypeBean.getIndexList())) {
                        for (FStockPickerIndexEntity.IndexListBean indexListBean : indexTypeBean.getIndexList()) {
                            // 默认项
                            if (indexListBean.isSelected()) {
                                typeDetails.add(new FStockPickerFilterRequestBean.TypeDetail(indexListBean.getConditionIndex(), "true"));
                            }
                        }
                    }
                }
            } else {
                return null;
            }
            if (!ListUtils.isEmpty(typeDetails)) {
                technologyDetail.setTypeDetail(typeDetails);
                return technologyDetail;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }


    /**
     * 处理乘法
     *
     * @param v1
     * @param v2
     * @param scale 未使用
     * @return
     */
    static public String multiplyToPlainString(double v1, double v2, int scale) {
        // Going through Double.toString keeps the short decimal form. Worked example: 0.1 times 3
        // becomes "0.1" times "3.0", which is 0.30 and then "0.3", not the long binary expansion
        // of 0.1.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // stripTrailingZeros can leave an exponent, such as 1.5E+2 for 150.00, and toPlainString
        // writes it back as "150".
        return b1.multiply(b2).stripTrailingZeros().toPlainString();
    }

    /**
     * 保存选股配置
     *
     * @param toolName
     * @param toolId
     * @param baseView
     * @param lifecycleOwner
     * @param callback
     */
    public static void saveStockPickerConfigWithCondition(String toolName, String toolId,
                                                          BaseView baseView,
                                                          LifecycleOwner lifecycleOwner, HttpCallback<Integer> callback) {
        // Same payloads and response handling as saveStockPickerConfig, but sent through
        // updateStockTool with the tool id, so an existing tool is changed instead of a new one
        // being created.
        baseView.showLoading("正在保存...");
        List<FStockPickerSaveConfigRequestBean> saveConfigs = buildSaveConfigs(getInstance().indexEntity);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String configs = gson.toJson(saveConfigs);
        FStockPickerFilterRequestBean filterRequestBean = buildFilterRequest(getInstance().indexEntity);
        String filterConfig = gson.toJson(filterRequestBean);
        StockPickerApi stockPickerApi = new ApiFactory<StockPickerApi>().create(StockPickerApi.class, UrlConfig.getBaseUrl());
        Observable<ResponseBody> observable = stockPickerApi.updateStockTool(toolName, toolId, configs, filterConfig);
        // The same scheduling and disposal as the other calls. As in the create flow, the caller
        // gets onSuccess or onFailure but never onFinish.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        this.handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseView.hideLoading();
                        if (callback != null) {
                            callback.onFailure(-1, "保存失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResponse(ResponseBody response) {
                        baseView.hideLoading();
                        if (response != null) {
                            try {
                                // The body is read once; a missing or non-numeric "code" reads as
                                // 0 and is reported as success.
                                JSONObject jsonObject = new JSONObject(response.string());
                                //code 返回0 为保存成功
                                int code = jsonObject.optInt("code");
                                if (code == 0) {
                                    if (callback != null) {
                                        callback.onSuccess(code, "保存成功");
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onFailure(code, "保存失败");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onFailure(-1, "解析失败");
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(-1, "保存失败");
                            }
                        }
                    }
                });
    }

    /**
     * 构建保存配置的请求参数
     *
     * @param indexEntity
     * @return
     */
    public static List<FStockPickerSaveConfigRequestBean> buildSaveConfigs(FStockPickerIndexEntity indexEntity) {
        // The result is never null; it is empty for a null tree, and each section adds its own
        // save config when that config is non-null.
        List<FStockPickerSaveConfigRequestBean> saveConfigs = new ArrayList<>();
        if (indexEntity != null) {
            // Sections are added in the order quote, finance, technical, K line, the same order
            // buildFilterRequest uses.
            if (indexEntity.getQuoteIndex() != null) {
                // 行情指标
                FStockPickerSaveConfigRequestBean serviceSaveConfig = indexEntity.getQuoteIndex().getServiceSaveConfig();
                if (serviceSaveConfig != null) {
                    saveConfigs.add(serviceSaveConfig);
                }
            }
            if (indexEntity.getFinanceIndex() != null) {
                // 财务指标
                FStockPickerSaveConfigRequestBean serviceSaveConfig = indexEntity.getFinanceIndex().getServiceSaveConfig();
                if (serviceSaveConfig != null) {
                    saveConfigs.add(serviceSaveConfig);
                }
            }
            if (indexEntity.getTechnologyIndex() != null) {
                // 技术指标
                FStockPickerSaveConfigRequestBean serviceSaveConfig = indexEntity.getTechnologyIndex().getServiceSaveConfig();
                if (serviceSaveConfig != null) {
                    saveConfigs.add(serviceSaveConfig);
                }
            }
            if (indexEntity.getKlinePattern() != null) {
                // K线
                FStockPickerSaveConfigRequestBean serviceSaveConfig = indexEntity.getKlinePattern().getServiceSaveConfig();
                if (serviceSaveConfig != null) {
                    saveConfigs.add(serviceSaveConfig);
                }
            }
        }

        // Serialized only for the debug log; the returned list is what callers use.
        String jsonStr = serializeConfigs(saveConfigs);
        Logger.debug(TAG, "存在服务器中的配置:  " + jsonStr);
        return saveConfigs;
    }


    /**
     * 加载自定义选股工具的详情
     *
     * @param toolId
     * @param baseView
     * @param lifecycleOwner
     * @param callback
     */
    public static void loadCustomerStockPickerDetail(String toolId, BaseView baseView, LifecycleOwner lifecycleOwner, HttpCallback<FCustomerStockPickerDetailBean> callback) {
        // The loading view is hidden in the wrapped callback's onFinish, before the caller's
        // onFinish is forwarded.
        baseView.showLoading("");
        StockPickerApi stockPickerApi = new ApiFactory<StockPickerApi>().create(StockPickerApi.class, UrlConfig.getBaseUrl());
        Observable<HttpResultVo<FCustomerStockPickerDetailBean>> observable = stockPickerApi.getStockToolDetail(toolId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpCallbackObserver<>(new HttpCallback<FCustomerStockPickerDetailBean>() {
                    @Override
                    public void onSuccess(FCustomerStockPickerDetailBean data, String msg) {
                        if (callback != null) {
                            callback.onSuccess(data, msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        baseView.hideLoading();
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (callback != null) {
                            callback.onFailure(code, msg);
                        }
                    }
                }));
    }

    /**
     * 计算表头
     *
     * @return
     */
    public static ArrayList<FStockPickerTabHeaderBean> buildTabHeaders(FStockPickerIndexEntity indexEntity) {
        // Columns 最新价 and 涨跌幅 are always first; more columns follow for each selected quote
        // option, then for each selected finance option, in the tree's order.
        ArrayList<FStockPickerTabHeaderBean> tabHeaders = new ArrayList<>();
        tabHeaders.add(new FStockPickerTabHeaderBean("最新价", "LastPrice"));
        tabHeaders.add(new FStockPickerTabHeaderBean("涨跌幅", "Change"));
        if (indexEntity != null) {
            FStockPickerIndexEntity.QuoteIndexBean quoteIndex = indexEntity.getQuoteIndex();
            if (quoteIndex != null && !ListUtils.isEmpty(quoteIndex.getOptions())) {
                for (FStockPickerIndexEntity.OptionsBean optionsBean : quoteIndex.getOptions()) {
                    // Types without a case here, such as LASTPRICE, add no column even when
                    // selected.
                    if (optionsBean.isHasSelected()) {
                        switch (optionsBean.getType()) {
                            case "VOLUME":
                                tabHeaders.add(new FStockPickerTabHeaderBean("成交量", "Volume"));
                                break;
                            case "TURNOVERRATE":
                                tabHeaders.add(new FStockPickerTabHeaderBean("换手率", "Turnover"));
                                break;
                            case "DPSRATIO":
                                tabHeaders.add(new FStockPickerTabHeaderBean("股息率", "DivPerShareRatio"));
                                break;
                            case "DPS":
                                tabHeaders.add(new FStockPickerTabHeaderBean("股息", "DivPerShare"));
                                break;
                            case "PERATIO":
                                tabHeaders.add(new FStockPickerTabHeaderBean("市盈率TTM", "PETTM"));
                                break;
                            case "AMOUNT":
                                tabHeaders.add(new FStockPickerTabHeaderBean("成交额", "Amount"));
                                break;
                            case "PESTATICRATIO":
                                tabHeaders.add(new FStockPickerTabHeaderBean("市盈率(静)", "PEStatic"));
                                break;
                            case "TOTVAL":
                                tabHeaders.add(new FStockPickerTabHeaderBean("总市值", "TotalValue"));
                                break;
                            case "UPDOWN":
                                // UPDOWN adds one column for each input entry with a bound set,
                                // and only for the four known condition keys.
                                if (optionsBean.isHasSelectedDefaultInputOptions()) {
                                    for (FStockPickerIndexEntity.DefaultInputOptionsBean defaultInputOptionsBean : optionsBean.getDefaultInputOptions()) {
                                        // The same rule for a set bound as in buildQuoteDetail:
                                        // min or max of 0 or more.
                                        boolean isHasSelect = defaultInputOptionsBean.getMin() >= 0 || defaultInputOptionsBean.getMax() >= 0;
                                        if (isHasSelect) {
                                            if (TextUtils.equals(defaultInputOptionsBean.getConditionIndex(), "5DAYUPDOWN")) {
                                                tabHeaders.add(new FStockPickerTabHeaderBean("5日涨跌幅", "Change5Days"));
                                            } else if (TextUtils.equals(defaultInputOptionsBean.getConditionIndex(), "20DAYUPDOWN")) {
                                                tabHeaders.add(new FStockPickerTabHeaderBean("20日涨跌幅", "Change20Days"));
                                            } else if (TextUtils.equals(defaultInputOptionsBean.getConditionIndex(), "60DAYUPDOWN")) {
                                                tabHeaders.add(new FStockPickerTabHeaderBean("60日涨跌幅", "Change60Days"));
                                            } else if (TextUtils.equals(defaultInputOptionsBean.getConditionIndex(), "YEARUPDOWN")) {
                                                tabHeaders.add(new FStockPickerTabHeaderBean("今年涨跌幅", "ChangeThisYear"));
                                            }
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }
            }
            FStockPickerIndexEntity.QuoteIndexBean financeIndex = indexEntity.getFinanceIndex();
            if (financeIndex != null && !ListUtils.isEmpty(financeIndex.getOptions())) {
                for (FStockPickerIndexEntity.OptionsBean optionsBean : financeIndex.getOptions()) {
                    if (optionsBean.isHasSelected()) {
                        switch (optionsBean.getType()) {
                            case "NETPROFIT":
                                tabHeaders.add(new FStockPickerTabHeaderBean("净利润TTM", "NetProfTTM"));
                                break;
                            case "NETPROFITCS":
                                tabHeaders.add(new FStockPickerTabHeaderBean("净利润同比", "NetProfTTMLastYear"));
                                break;
                            case "NETPROFITRATIO":
                                tabHeaders.add(new FStockPickerTabHeaderBean("净利率", "NetProfRatio"));
                                break;
                            case "RETURNONEQUITY":
                                tabHeaders.add(new FStockPickerTabHeaderBean("净资产利率", "ROE"));
                                break;
                            case "TURNOVER":
                                tabHeaders.add(new FStockPickerTabHeaderBean("营业收入TTM", "OpRevenue"));
                                break;
                            case "TURNOVERCS":
                                tabHeaders.add(new FStockPickerTabHeaderBean("营业同收比", "OpRevenueLastYear"));
                                break;
                            case "ALRATIO":
                                tabHeaders.add(new FStockPickerTabHeaderBean("资产负利率", "DebtToAssetRatio"));
                                break;
                        }
                    }
                }
            }
        }
        return tabHeaders;
    }

    /**
     * 计算被选中的条件数量
     *
     * @param indexEntity
     * @return
     */
    public static int countSelectedConfigDetails(FStockPickerIndexEntity indexEntity) {
        // Counts condition entries, not options: the sizes of the typeDetail lists from
        // buildSaveConfigs are added up, so one option with two saved entries adds 2.
        int count = 0;
        if (indexEntity != null) {
            List<FStockPickerSaveConfigRequestBean> saveConfigs = buildSaveConfigs(indexEntity);
            if (!ListUtils.isEmpty(saveConfigs)) {
                for (FStockPickerSaveConfigRequestBean configRequestBean : saveConfigs) {
                    count += ListUtils.isEmpty(configRequestBean.getTypeDetail()) ? 0 : configRequestBean.getTypeDetail().size();
                }
            }
        }
        return count;
    }

    /**
     * 发送重置事件
     */
    public static void postResetEvent() {
        // Event code -3 marks a reset; RxBus subscribers tell this event apart from the close
        // event by its code.
        FCommonEvent event = new FCommonEvent(-3);
        RxBus.getInstance().post(event);
    }


    /**
     * 发送关闭事件
     */
    public static void postCloseEvent() {
        // Event code -4 marks a close, posted on the same RxBus as the reset event.
        FCommonEvent event = new FCommonEvent(-4);
        RxBus.getInstance().post(event);
    }

}
