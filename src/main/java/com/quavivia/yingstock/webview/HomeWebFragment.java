package com.quavivia.yingstock.webview;

import com.quavivia.yingstock.business.quote.fragment.QuoteWebFragment;

/**
 * 首页、大咖频道里的网页标签页，参数 "web_vo" 为要打开的 WebVo
 */
public class HomeWebFragment extends QuoteWebFragment {
}
