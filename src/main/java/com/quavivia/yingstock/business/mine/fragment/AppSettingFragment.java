/*
 * Drives the app settings page: it shows whether system notifications are allowed, toggles a
 * personalised-recommendation switch, and routes taps to the back action, a permissions page and
 * the system notification settings. Views are injected by the matching view binding before the
 * fragment's lifecycle methods touch them. The switch state lives in three places that
 * setRecommendSwitch keeps in step: the personalRecommend field, a stored boolean in SpManager and
 * the HttpConfig singleton. The notification line is recomputed on every onResume, so it reflects
 * changes the user made in system settings.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrevel.share.R;
import com.quavivia.yingstock.business.CommonActivity;
import com.quavivia.yingstock.business.quote.presenter.TypedPresenter;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.libs.core.business.http.HttpConfig;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.permission.PermissionRequester;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AppSettingFragment extends BaseRxFragment<TypedPresenter> {
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @BindView(R.id.back_tv)
    TextView back_tv;

    @BindView(com.quavivia.yingstock.R.id.tv_push_text)
    TextView tv_push_text;

    @BindView(com.quavivia.yingstock.R.id.tv_recommend_switch)
    IconFontTextView tv_recommend_switch;

    /**
     * 是否打开个人化推荐
     */
    private boolean personalRecommend = true;

    @Override
    protected void initView() {
        presenter = new TypedPresenter(getContext());
    }

    @Override
    protected int getLayoutId() {
        return com.quavivia.yingstock.R.layout.fragment_setting_app;
    }

    @Override
    protected void initData(Bundle bundle) {
        mTitleTv.setText("设置");
    }

    @Override
    protected void initListener() {
        // Seeds the switch from HttpConfig; because setRecommendSwitch always persists, this also
        // writes the same value back to SpManager and HttpConfig.
        setRecommendSwitch(HttpConfig.getInstance().isPersonalRecommend());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume so that coming back from the system notification settings, opened
        // by the layout_push tap, updates this line.
        if (isNotificationEnabled(activity)) {
            tv_push_text.setText("已开启");
        }
        else {
            tv_push_text.setText("未开启，您可能会错过重要资讯");
        }
    }

    @OnClick({R.id.back_tv, com.quavivia.yingstock.R.id.tv_recommend_switch,
            com.quavivia.yingstock.R.id.authority_tv, com.quavivia.yingstock.R.id.layout_push})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_tv:
                activity.finish();
                break;
            case com.quavivia.yingstock.R.id.tv_recommend_switch:
                // Flips the current state: with personalRecommend true, this calls
                // setRecommendSwitch(false), which shows the unselected glyph in grey and stores
                // false.
                setRecommendSwitch(!personalRecommend);
                break;

            case com.quavivia.yingstock.R.id.authority_tv:
                Intent intent = new Intent(activity, CommonActivity.class);
                intent.putExtra("page_type", 18);
                startActivity(intent);
                break;
            case com.quavivia.yingstock.R.id.layout_push:
                PermissionRequester.openNotificationSettings(getActivity());
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 设置推荐开关状态
     *
     * @param statue 是否开启
     */
    private void setRecommendSwitch(boolean statue) {
        if (statue) {
            tv_recommend_switch.setText(getResources().getText(com.quavivia.yingstock.R.string.icon_msg_button_selected));
            tv_recommend_switch.setTextColor(ContextCompat.getColor(getContext(), com.quavivia.yingstock.R.color.color_4CD964));
        }
        else {
            tv_recommend_switch.setText(getResources().getText(com.quavivia.yingstock.R.string.icon_msg_button_unselected));
            tv_recommend_switch.setTextColor(ContextCompat.getColor(getContext(), com.quavivia.yingstock.R.color.color_787880));
        }

        // The field must be updated here, because the next toggle tap reads it to decide the new
        // state.
        personalRecommend = statue;

        // SpManager keeps the choice across launches under key_personal_recommend, while
        // HttpConfig holds the value that initListener reads back.
        SpManager.putBoolean("key_personal_recommend", statue);
        HttpConfig.getInstance().setPersonalRecommend(statue);
    }

    private boolean isNotificationEnabled(Context context) {
        boolean isOpened = true;
        try {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the query is treated as notifications off, so the page then shows the
            // not-enabled hint.
            isOpened = false;
        }
        return isOpened;
    }
}
