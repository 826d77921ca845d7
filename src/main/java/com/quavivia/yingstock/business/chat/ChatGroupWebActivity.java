/*
 * Shows a chat group as a web page and runs its settings panel. initPresenter reads the WebVo and
 * the "groupId" extra from the intent. initViewData finishes the screen if either is missing;
 * otherwise it loads the WebVo URL and asks MasterPresenter for the group detail. Results return
 * through onQuoteEvent as numbered events that set the title and mute state, and they may load the
 * group's own URL. Taps on the settings panel call the presenter with the current user's ID and
 * groupId. Back presses close the panel before they walk the web history.
 */
package com.quavivia.yingstock.business.chat;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.libs.core.common.manager.UserManager;
import com.libs.core.web.BaseWebAct;
import com.libs.core.web.JSAppBridge;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.chat.bean.ChatGroupBean;
import com.quavivia.yingstock.business.chat.bean.MessageSettingBean;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.common.utils.AppNavigator;

/**
 * 聊天群网页：按 "groupId" 取群详情，打开群的聊天网页；设置面板里有消息免打扰、群公告、大师和退群
 */
public class ChatGroupWebActivity extends BaseWebAct<MasterPresenter> implements QuoteConstants.QuoteEventListener {

    View mStatusBar;
    WebView mWebView;
    ProgressBar mProgressBar;
    LinearLayout mErrorView;
    RelativeLayout mTitleLay;
    TextView mBackView;
    TextView mTitleView;
    TextView tv_setting;
    LinearLayout ll_setting;
    LinearLayout ll_message_setting;
    ImageView iv_message_setting;
    TextView tv_message_setting_tips;

    private WebVo webVo;
    private String groupId;
    private ChatGroupBean groupBean;
    /**
     * 1 接收推送，0 免打扰
     */
    private int receiveStatus;

    @Override
    protected int initLayout() {
        return R.layout.activity_chat_grup_web_base;
    }

    @Override
    protected void initPresenter() {
        webVo = (WebVo) getIntent().getSerializableExtra(WebActivity.EXTRA_WEB_VO);
        groupId = getIntent().getStringExtra("groupId");
        mPresenter = new MasterPresenter(this);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // Both values come from initPresenter. A missing WebVo or an empty group ID ends the
        // screen before any view is touched, so the later code can rely on both.
        if (webVo == null || TextUtils.isEmpty(groupId)) {
            finish();
            return;
        }
        // The panel starts closed, and tv_setting toggles it.
        ll_setting.setVisibility(View.GONE);
        initWebView();
        if (!TextUtils.isEmpty(webVo.getUrl())) {
            mWebView.loadUrl(webVo.getUrl());
        }
        // The reply arrives as event 26 in onQuoteEvent, which may load a second URL over the one
        // just loaded.
        mPresenter.getGroupDetail(groupId);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        JSAppBridge bridge = webVo.getJsAppBridge();
        if (bridge != null) {
            bridge.setContext(this).setWebView(mWebView);
            mWebView.addJavascriptInterface(bridge, WebActivity.JS_BRIDGE_NAME);
            // The bridge's string is appended to the WebView's default user agent, not put in its
            // place.
            settings.setUserAgentString(settings.getUserAgentString() + bridge.getUserAgent());
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
                // A new load clears an earlier error view, and onReceivedError shows it again if
                // this load also fails.
                mErrorView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                mErrorView.setVisibility(View.VISIBLE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }
        });
    }

    @Override
    public void onQuoteEvent(int eventType, Object... args) {
        if (eventType == 26) {
            // 群详情：标题、免打扰状态和群的聊天网页
            if (args != null && args.length > 0 && args[0] instanceof ChatGroupBean) {
                groupBean = (ChatGroupBean) args[0];
                mTitleView.setText(groupBean.getName());
                // This also records receiveStatus, which the mute toggle in onClick reads.
                showReceiveStatus(groupBean.getReceive_status());
                // When go_url is present, it replaces the page loaded from the WebVo.
                if (!TextUtils.isEmpty(groupBean.getGo_url())) {
                    mWebView.loadUrl(groupBean.getGo_url());
                }
            }
        } else if (eventType == 27) {
            // 退群成功
            finish();
        } else if (eventType == 28) {
            if (args != null && args.length > 0 && args[0] instanceof MessageSettingBean) {
                // Event 28 carries the presenter's answer to setMessageMute, so the shown state
                // follows that reply, not the tap.
                showReceiveStatus(((MessageSettingBean) args[0]).getReceive_status());
            }
        }
    }

    private void showReceiveStatus(int status) {
        receiveStatus = status;
        // Only 0 counts as muted: it selects the icon and shows the tip. Any other value shows as
        // receiving.
        iv_message_setting.setSelected(status == 0);
        tv_message_setting_tips.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == com.alrevel.share.R.id.back_tv) {
            onBackPressed();
        } else if (id == R.id.tv_setting) {
            ll_setting.setVisibility(ll_setting.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == com.libs.core.R.id.ll_extra) {
            ll_setting.setVisibility(View.GONE);
        } else if (id == R.id.ll_message_setting) {
            // Sends the opposite of the current state: receiveStatus 1 sends 0 and 0 sends 1.
            // Before event 26 arrives, receiveStatus is still 0, so a tap at that point sends 1.
            mPresenter.setMessageMute(UserManager.getInstance().getUserId(), groupId, receiveStatus == 0 ? 1 : 0);
        } else if (id == R.id.ll_exit_chat_group) {
            // Success comes back as event 27, which finishes the screen.
            mPresenter.quitGroup(UserManager.getInstance().getUserId(), groupId);
        } else if (id == R.id.ll_master) {
            // The master ID comes from the group detail, so this tap does nothing until event 26
            // has arrived.
            if (groupBean != null) {
                AppNavigator.openMasterLive(this, groupBean.getMaster_id());
            }
        } else if (id == R.id.ll_group_announcement) {
            // The announcement screen takes an int ID, so it opens only when groupId is all
            // digits.
            if (TextUtils.isDigitsOnly(groupId)) {
                GroupAnnouncementActivity.start(this, Integer.parseInt(groupId));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open settings panel, then steps back in web history, and only then
        // leaves the screen.
        if (ll_setting != null && ll_setting.getVisibility() == View.VISIBLE) {
            ll_setting.setVisibility(View.GONE);
        } else if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Removes the bridge that initWebView registered under the same name, then destroys
            // the WebView before the activity itself is torn down.
            mWebView.removeJavascriptInterface(WebActivity.JS_BRIDGE_NAME);
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
