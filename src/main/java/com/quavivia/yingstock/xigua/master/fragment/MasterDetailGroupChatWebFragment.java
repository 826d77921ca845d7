/*
 * Builds a WebView in code, adds it to the bound container, and drives the page's progress bar
 * from load progress. The master id arrives in the argument bundle written by newInstance and is
 * read back in initView. onDestroyView tears the WebView down before the base class finishes its
 * own teardown.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.contract.Finishable;
import com.libs.core.common.base.BaseRxFragment;

/**
 * 大咖详情 —— 群聊
 *
 * <p>Hosts a WebView in fl_webview_container with the page's progress bar and error view.
 * MasterDetailActivity calls onFinish when the group-chat tab is selected.
 */
public class MasterDetailGroupChatWebFragment extends BaseRxFragment implements Finishable {

    public static final String EXTRA_MASTER_ID = "extra_master_id";

    @BindView(R.id.fl_webview_container)
    FrameLayout fl_webview_container;
    @BindView(R.id.web_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.web_error_view)
    LinearLayout mErrorView;

    private WebView webView;
    private String masterId;

    /**
     * Stores masterId under EXTRA_MASTER_ID in the argument bundle, so the id is still there when
     * the fragment is recreated from its arguments.
     */
    public static MasterDetailGroupChatWebFragment newInstance(String masterId) {
        MasterDetailGroupChatWebFragment fragment = new MasterDetailGroupChatWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MASTER_ID, masterId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_detail_group_chat_web;
    }

    @Override
    protected void initView() {
        // With no arguments, masterId stays null.
        if (getArguments() != null) {
            masterId = getArguments().getString(EXTRA_MASTER_ID);
        }
        // The WebView is created with the hosting activity and set to MATCH_PARENT in both
        // directions, so the container's layout decides its size.
        webView = new WebView(activity);
        fl_webview_container.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when a later load
                // reports less than 100.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // The error view starts hidden each time the view is built.
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onDestroyView() {
        // Removing the WebView from its parent before destroy keeps the container from holding a
        // destroyed view. Setting the field to null makes a repeat call skip this block.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onFinish() {
    }
}
