/*
 * Shows the About screen: it sets a title and a version label, shows or hides the
 * account-cancellation entry according to login state, and routes taps on its text entries. Most
 * entries open a web page by packing a title and URL into a WebVo and starting WebActivity with
 * it. The version entry instead opens a dialog with build and traffic details. Login state is
 * checked on the first data load and again on every resume, so returning from the cancellation
 * screen updates the entry.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.content.Intent;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.mine.LogoutAccountActivity;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.libs.core.business.http.HttpConfig;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.dialog.MessageDialogFragment;
import com.libs.core.common.utils.AppInfoUtils;
import com.libs.core.common.manager.UserManager;
import com.lib.mvvm.util.Logger;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AboutAppFragment extends BaseRxFragment {

    /**
     * These fields are filled in by AboutAppFragment_ViewBinding from the inflated layout and
     * cleared again by its unbind.
     */
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.version_code_tv)
    TextView mVersionCode;
    @BindView(R.id.introduction_tv)
    TextView introduction_tv;
    @BindView(R.id.tv_logout_account)
    TextView tv_logout_account;
    @BindView(R.id.view_logout_account_line)
    View view_logout_account_line;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_app;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData(Bundle bundle) {
        mTitleTv.setText("关于");
        // This label and the detail dialog both read the real version name from the
        // package.
        mVersionCode.setText("（" + AppInfoUtils.getVersionName(getContext()) + "）");
        refreshLogoutVisibility();
    }

    @OnClick({R.id.back_tv, R.id.disclaimer_tv, R.id.third_collect,R.id.introduction_tv,R.id.privacy_tv,R.id.logo_version_tv,R.id.faa_user_xieyi, R.id.tv_risk_check,
        R.id.tv_about_us, R.id.tv_logout_account})
    void onClick(View view) {
        // The instrumentation enter and exit calls bracket the whole switch, so any case added
        // here stays inside them.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_tv:
                 activity.finish();
                break;
            case R.id.tv_logout_account://注销账号
                LogoutAccountActivity.start(getContext());
                break;
            case R.id.disclaimer_tv://免责声明
                // Some URLs are built from a relative path through UrlBuilder, while others come
                // ready-made from HttpConfig.
                openWebPage("免责声明", UrlBuilder.build("/xigua/xieyi/disclaimer.html"));
                break;
            case R.id.third_collect://第三方数据信息收集清单
                openWebPage(getString(R.string.about_collect_info_by_third), HttpConfig.getThirdCollectUrl());
                break;
            case R.id.introduction_tv://个人信息的获取和使用清单
                openWebPage(getString(R.string.about_personal_info_list), HttpConfig.getPersonalInfoListUrl());
                break;
            case R.id.privacy_tv://隐私声明
                openWebPage(getString(R.string.yisishengming), HttpConfig.getPrivacyUrl());
                break;
            case R.id.logo_version_tv://版本详情
                showVersionDetail();
                break;
            case R.id.faa_user_xieyi://用户协议
                // openWebPageWithTitle takes the url first and the title second, the reverse order
                // of openWebPage.
                openWebPageWithTitle(UrlBuilder.build("/xigua/xieyi/userServiceProtocal.html"), getResources().getString(R.string.yonghuxieyi));
                break;
            case R.id.tv_risk_check://风险评测
                openWebPage("风险评测", UrlBuilder.build("/xiguaEva/"));
                break;
            case R.id.tv_about_us://关于我们
                openWebPage("关于我们", UrlBuilder.build("/xiguaPub/"));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void openWebPage(String title, String url){
        // The third WebVo argument is true here, unlike the two-argument WebVo used by the privacy
        // dialogs.
        WebVo vo = new WebVo(url, new JSAppBridgeImpl(), true);
        vo.setTitle(title);
        Intent i = new Intent(activity, WebActivity.class);
        i.putExtra("web_vo", vo);
        startActivity(i);
    }

    //获取当前版本信息
    private void showVersionDetail() {

        int uid = activity.getApplicationInfo().uid;

        // This is the cumulative byte count for this app's uid divided by 1024*1024; for example,
        // 3,145,728 bytes gives 3.0, printed as "3.0MB".
        float rx = 1.f * TrafficStats.getUidRxBytes(uid) / (1024 * 1024);
        float tx = 1.f * TrafficStats.getUidTxBytes(uid) / (1024 * 1024);

        // The BUILD_INFO asset is read as comma-separated text; its first field is shown as the
        // commit id and its second as the build time.
        String build = AppInfoUtils.readAsset(getContext(), "BUILD_INFO");
        String commitId = build.split(",")[0];
        String buildTime = build.split(",")[1];

        StringBuilder detail = new StringBuilder();
        // The arguments are numbered, so %9$s and %10$s print the commit and time before the
        // traffic lines even though they are passed last. The mode and the database version are
        // fixed literals.
        detail.append(String.format("[mode   ] : %1$s \n[version] : %2$s \n[versionCode] : %3$s \n[db ver ] : %4$s \n[channel] : %5$s \n" +
                        "[git r  ] : %9$s\n[time   ] : %10$s\n" +
                        "[rx     ] : %6$s \n[tx     ] : %7$s \n[total  ] : %8$s \n",
                "Release",
                AppInfoUtils.getVersionName(getContext()),
                AppInfoUtils.getVersionCode(getContext()),
                "1",
                AppInfoUtils.getMetaData(getContext(), "UMENG_CHANNEL"),
                String.format("%.1f", rx) + "MB",
                String.format("%.1f", tx) + "MB",
                String.format("%.1f", rx + tx) + "MB",
                commitId,
                buildTime
        ));

        // The dialog gets its title and message only through the argument bundle, under the keys
        // title and message.
        MessageDialogFragment setAudioTipDialog = new MessageDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("title", "版本详情");
        bundle.putString("message", detail.toString());

        setAudioTipDialog.setArguments(bundle);
        // The child fragment manager is used so the dialog belongs to this fragment.
        setAudioTipDialog.show(getChildFragmentManager(), MessageDialogFragment.class.getName());
    }

    private String getPhoneBrand(){
        String carrier = "";
        try {
            carrier = Build.MANUFACTURER;
            Logger.info(tag,"carrier" + " = " + carrier);
        }catch (Exception e){
            Logger.info(tag,"获取手机品牌失败");
        }

        return carrier;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checking login here hides the cancellation entry once the account has been logged out
        // elsewhere.
        refreshLogoutVisibility();
    }

    private void openWebPageWithTitle(String url, String title) {
        WebVo vo = new WebVo(url, new JSAppBridgeImpl(), true);
        vo.setTitle(title);
        Intent i = new Intent(activity, WebActivity.class);
        i.putExtra("web_vo", vo);
        startActivity(i);
    }

    private void refreshLogoutVisibility() {
        // The text entry and its separator line are toggled together, so no stray divider remains
        // when the entry is gone.
        boolean loggedIn = UserManager.getInstance().isLoggedIn();
        tv_logout_account.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        view_logout_account_line.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }
}
