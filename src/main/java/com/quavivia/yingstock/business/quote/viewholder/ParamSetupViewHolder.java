/*
 * Edits the integer parameters of one KIndexVo and saves them. bindIndex builds one row per entry
 * of param, showing its value and its paramMinVal~paramMaxVal range. Tapping a row highlights it
 * and opens a bottom number keypad whose listener edits that row's value text. Saving validates
 * every row against its range, writes the values into indexVo.param, and copies them into matching
 * entries of KLineManager's main or vice list. A signed-in user's full index config is then posted
 * to the server, which finishes the activity on success; otherwise the activity finishes at once.
 * param, paramMinVal, paramMaxVal and defParam are read by the same position, and bindIndex must
 * run before any click.
 */
package com.quavivia.yingstock.business.quote.viewholder;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.kline.KLineManager;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.business.events.QuoteEvent;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * description：参数设置视图持有者
 */
public class ParamSetupViewHolder {

    /**
     * Container for the parameter rows; ButterKnife assigns it in the constructor.
     */
    @BindView(R.id.index_param_views)
    LinearLayout mIndexParamViews;

    private KIndexVo indexVo;
    /**
     * Rows in the same order as indexVo.param, so position i here is parameter i.
     */
    private List<View> paramViews = Lists.newArrayList();
    /**
     * Shared with numberKeyListener. While it is showing, later row taps reuse it instead of
     * building a new one.
     */
    private PopupWindow popupWindow;
    private NumberKeyClickListener numberKeyListener;

    /**
     * Taken from the root view's context, so that context must be a BaseRxActivity or the cast
     * throws ClassCastException.
     */
    private BaseRxActivity activity;

    public ParamSetupViewHolder(View rootView) {
        this.activity = (BaseRxActivity) rootView.getContext();
        ButterKnife.bind(this, rootView);
    }

    public void bindIndex(KIndexVo index) {

        indexVo = index;
        if(index == null) {
            return;
        }


        // Both the container and paramViews are emptied so a rebind does not keep the rows of a
        // previous index and positions stay aligned with param.
        mIndexParamViews.removeAllViews();
        paramViews.clear();
        for(int i = 0; i < indexVo.param.length; i++) {

            View view = View.inflate(activity, R.layout.item_index_param_list, null);
            TextView nameText = view.findViewById(R.id.param_name_tv);
           nameText.setText(String.valueOf("指标参数" + (i + 1)));
            TextView valueText = view.findViewById(R.id.param_value_tv);
            valueText.setText(String.valueOf(indexVo.param[i]));
            String desc = "(" + indexVo.paramMinVal[i] + "~" + indexVo.paramMaxVal[i] + ")";
            TextView rangeText = view.findViewById(R.id.index_range_tv);
            rangeText.setText(String.valueOf(desc));

            // The tag stores the row's position; selectParam reads it back through toString and
            // parseInt to find which row was tapped.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    selectParam(FormatParser.parseInt(v.getTag().toString()));
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            mIndexParamViews.addView(view);
            paramViews.add(view);
        }
    }

    /**
     * Walks every row: the row whose tag equals index gets the selected background and opens the
     * keypad on its value text; every other row goes back to the default background. Example:
     * tapping row 1 of 3 resets rows 0 and 2 and opens the keypad with row 1's range.
     */
    private void selectParam(int index) {

        for(int paramPosition = 0; paramPosition < paramViews.size(); paramPosition++) {

            View view = paramViews.get(paramPosition);

            int position = FormatParser.parseInt(view.getTag().toString());
            View bgView = view.findViewById(R.id.param_value_lay);
            if(position == index) {
                bgView.setBackgroundResource(R.drawable.index_edit_selected_bg);
                TextView valueText = view.findViewById(R.id.param_value_tv);
                showRangePopup(valueText, indexVo.paramMinVal[position], indexVo.paramMaxVal[position]);

            }else {
                bgView.setBackgroundResource(R.drawable.index_edit_default_bg);
            }

        }

    }

    @OnClick({R.id.recover_default_tv, R.id.save_param_tv})
    void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.recover_default_tv:
                // Writes defParam into the rows and applies it without validateParams, since those
                // values come from the index itself.
                restoreDefaults();
                if(UserManager.getInstance().isLogin()) {
                    // For a signed-in user, saveParamsToServer finishes the activity only once the
                    // server replies with code 0; otherwise it only shows a toast.
                    saveParamsToServer();
                }else {
                    activity.showToast("参数已恢复");
                    activity.finish();
                }
                EventReporter.onEvent("stock_index_set", "恢复默认");
                break;
            case R.id.save_param_tv:
                // Stops at the first invalid row, so nothing is written into indexVo or
                // KLineManager; the early return must end the instrumentation itself.
                if(!validateParams()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                applyParams();
                if(UserManager.getInstance().isLogin()) {
                    saveParamsToServer();
                }else {
                    activity.showToast("参数已保存");
                    activity.finish();
                }
                EventReporter.onEvent("stock_index_set", "保存参数");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * If the keypad is already showing, only its range hint and target field change, and the
     * listeners built with the first popup are kept. Otherwise a new popup and listener are created.
     */
    private void showRangePopup(final TextView valueText, int minValue, int maxValue) {
        if(popupWindow != null && popupWindow.isShowing()) {
            TextView hintText = popupWindow.getContentView().findViewById(R.id.range_value_tv);
            hintText.setText(String.valueOf(minValue + "~" + maxValue));
            // Retargets the existing listener, so later key presses edit the newly selected row.
            numberKeyListener.valueText = valueText;
        }else {
            LinearLayout contentView = (LinearLayout) View.inflate(activity, R.layout.pop_number_keybord_view, null);
            TextView hintText = contentView.findViewById(R.id.range_value_tv);
            hintText.setText(String.valueOf(minValue + "~" + maxValue));
            popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.Anim_Bottom_In_Out);
            // A background drawable is set together with outside-touchable so a touch outside the
            // keypad can dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);

            // One listener serves every key and keeps its own popup reference for the close key.
            NumberKeyClickListener csl = new NumberKeyClickListener(valueText, popupWindow);
            numberKeyListener = csl;
            contentView.findViewById(R.id.number_key_1_tv).setOnClickListener(csl);
            contentView.findViewById(R.id.number_key_2_tv).setOnClickListener(csl);
            contentView.findViewById(R.id.number_key_3_tv).setOnClickListener(csl);
            contentView.findViewById(R.id.number_key_4_tv).setOnClickListener(csl);
            contentView.findViewById(R.id.number_key_5_tv).setOnClickListener(csl);
            contentView.findViewById(R.id.number_key_6_tv).setOnClickListener(csl);
            contentView.findViewById(R.id.number_key_7_tv).setOnClickListener(csl);
            contentView.findViewById(R.id.number_key_8_tv).setOnClickListener(csl);
            contentView.findViewById(R.id.number_key_9_tv).setOnClickListener(csl);
            contentView.findViewById(R.id.number_key_0_tv).setOnClickListener(csl);
            contentView.findViewById(R.id.number_key_close).setOnClickListener(csl);
            contentView.findViewById(R.id.number_key_add_lay).setOnClickListener(csl);
            contentView.findViewById(R.id.number_key_sub_lay).setOnClickListener(csl);
            contentView.findViewById(R.id.number_key_delete_lay).setOnClickListener(csl);

            try {
                // Shown at the bottom of the activity's content view. An exception is printed and
                // ignored, leaving popupWindow assigned but not showing.
                popupWindow.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0 ,0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clearing popupWindow makes the next row tap build a fresh popup and listener.
     */
    public void dismissPopup() {
        try {
            if(popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every row's text back into indexVo.param by position; on the save path the rows have
     * already passed validateParams.
     */
    private void applyParams() {
        for(int i = 0; i < paramViews.size(); i++) {
            TextView valueText = paramViews.get(i).findViewById(R.id.param_value_tv);
            String value = valueText.getText().toString().trim();
            int paramValue = FormatParser.parseInt(value);
            indexVo.param[i] = paramValue;
        }

        // Types 1 and 2 are kept in the main index list and all other types in the vice list.
        // Every entry of the matching type gets its own clone of the array, so list entries never
        // share indexVo.param.
        if(indexVo.type == 1 || indexVo.type == 2) {
            List<KIndexVo> indexVos = KLineManager.getInstance().getMainIndexList();
            for(KIndexVo data : indexVos) {
                if(data.type == indexVo.type) {
                    data.param = indexVo.param.clone();
                }
            }
            KLineManager.getInstance().setMainIndexList(indexVos);
            // The refresh event is posted only when the edited type is the one currently selected
            // in that list.
            if(KLineManager.getInstance().getCurrentMainIndex().type == indexVo.type) {
                RxBus.getInstance().post(new QuoteEvent(20481));
            }
        }else {
            List<KIndexVo> indexList = KLineManager.getInstance().getViceIndexList();
            for(KIndexVo data : indexList) {
                if(data.type == indexVo.type) {
                    data.param = indexVo.param.clone();
                }
            }
            KLineManager.getInstance().setViceIndexList(indexList);
            if(KLineManager.getInstance().getCurrentViceIndex().type == indexVo.type) {
                RxBus.getInstance().post(new QuoteEvent(20481));
            }
        }
        dismissPopup();

    }

    /**
     * The texts must be written before applyParams, because applyParams reads values from the row
     * texts, not from defParam.
     */
    private void restoreDefaults() {
        for(int i = 0; i < paramViews.size(); i++) {
            TextView valueText = paramViews.get(i).findViewById(R.id.param_value_tv);
            valueText.setText(String.valueOf(indexVo.defParam[i]));
        }
        applyParams();
    }

    /**
     * Example: with paramMinVal 2 and paramMaxVal 250 for a row, text "1" shows the "不能小于2" toast
     * and returns false before later rows are checked. An empty text is reported before any
     * parsing.
     */
    private boolean validateParams() {
        for(int i = 0; i < paramViews.size(); i++) {
            TextView valueText = paramViews.get(i).findViewById(R.id.param_value_tv);
            String value = valueText.getText().toString().trim();
            if(TextUtils.isEmpty(value)) {
                ToastUtils.getInstance().showToast(activity, "参数" + (i + 1) + "不能为空");
                return false;
            }
            int paramValue = FormatParser.parseInt(value);
            if(paramValue < indexVo.paramMinVal[i]) {
                ToastUtils.getInstance().showToast(activity, "参数" + (i + 1) + "不能小于" + indexVo.paramMinVal[i]);
                return false;
            }
            if(paramValue > indexVo.paramMaxVal[i]) {
                ToastUtils.getInstance().showToast(activity, "参数" + (i + 1) + "不能大于" + indexVo.paramMaxVal[i]);
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the whole KLineManager index config with the user id, not only the edited index. Both
     * callers check isLogin first, so getUserInfo is only reached for a signed-in user.
     */
    private void saveParamsToServer() {

        UserVo user = UserManager.getInstance().getUserInfo();
        Map<String, String> params = new HashMap<>();
        params.put("uid", user.getId());
        params.put("json", JsonUtils.toJson(KLineManager.getInstance().getIndexConfig()));
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, UrlConfig.getBaseUrl())
                .postStockIndex(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleResponse(responseBody);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading view shown here is hidden by onComplete or onError.
                        activity.showLoading("");
                    }

                    private void handleResponse(ResponseBody body) {
                        try {
                            JSONObject json = new JSONObject(body.string());
                            int code = json.getInt("code");
                            // Only code 0 finishes the activity; any other code, or a body that is
                            // not JSON with an int code, shows the save-failed toast and leaves
                            // the screen open.
                            if(code == 0) {
                                activity.finish();
                            }else {
                                activity.showToast("参数保存失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.showToast("参数保存失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        activity.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        activity.hideLoading();
                    }
                });

    }

    /**
     * Keypad handler bound to one value field at a time. Every key edits the text only; nothing is
     * validated until save.
     */
    class NumberKeyClickListener implements View.OnClickListener {

        /**
         * Replaced by showRangePopup whenever another row is tapped while the keypad is showing.
         */
        private TextView valueText;
        private PopupWindow popupWindow;

        private NumberKeyClickListener(TextView valueText, PopupWindow popupWindow) {
            this.valueText = valueText;
            this.popupWindow = popupWindow;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);

            String value = valueText.getText().toString();
            switch (v.getId()) {
                // Clears only this listener's reference. The outer popupWindow field still points
                // to the dismissed window, and because it is no longer showing, the next row tap
                // builds a new one.
                case R.id.number_key_close:
                    if(popupWindow != null && popupWindow.isShowing())
                        popupWindow.dismiss();
                    this.popupWindow = null;
                    EventReporter.onEvent("stock_index_keyboard", "收起");
                    break;
                case R.id.number_key_add_lay:
                    // Example: "12" becomes "13". No upper bound is applied here; validateParams
                    // checks it on save.
                    int addValue = FormatParser.parseInt(value) + 1;
                    valueText.setText(String.valueOf(addValue));
                    EventReporter.onEvent("stock_index_keyboard", "加");
                    break;
                case R.id.number_key_sub_lay:
                    int subValue = FormatParser.parseInt(value);
                    // Stops at zero: "0" stays "0" and "5" becomes "4".
                    if(subValue > 0)
                        valueText.setText(String.valueOf(--subValue));
                    EventReporter.onEvent("stock_index_keyboard", "减");
                    break;
                case R.id.number_key_delete_lay:
                    // With nothing to delete it returns early, so the instrumentation exits are
                    // repeated before the return.
                    if(TextUtils.isEmpty(value)) {
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Drops the last character, for example "125" becomes "12".
                    String deleteValue = value.substring(0, value.length() -1);
                    valueText.setText(deleteValue);
                    EventReporter.onEvent("stock_index_keyboard", "删除");
                    break;
                default:
                    if(TextUtils.isEmpty(value))
                        value = "";
                    if(v instanceof TextView) {
                        // Digit keys append their own label, so pressing 1 then 5 on an empty
                        // field gives "15"; the event label carries the whole new value.
                        value += ((TextView) v).getText().toString();
                        EventReporter.onEvent("stock_index_keyboard", "数字-" + value);
                    }

                    valueText.setText(value);
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
