/*
 * Shows images one at a time by loading each URL into a WebView with pinch zoom. onCreate reads
 * the URL list and the starting URL from the Intent and picks the starting index. It then routes
 * the WebView's touches through a gesture detector, where a horizontal fling moves the index and a
 * single tap closes the screen. The fields index and imageUrls are shared by onCreate, the gesture
 * callbacks and showImage. showImage loads imageUrls[index] and updates the "n/total" label.
 */
package com.libs.core.web;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.libs.core.R;

/**
 * 图片预览："all_image_urls" 为全部图片，从 "curr_image_url" 那张开始；左右滑动切换，单击关闭
 */
public class WebPreviewActivity extends Activity {

    private String[] imageUrls;
    /**
     * Position in imageUrls. It stays 0 when the starting URL is not found.
     */
    private int index;
    private WebView webView;
    private TextView indexView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_preview);
        webView = findViewById(R.id.preview_web_view);
        indexView = findViewById(R.id.preview_index_tv);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Built-in zoom is on with the on-screen buttons hidden, so zooming is by pinch only.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        imageUrls = getIntent().getStringArrayExtra("all_image_urls");
        String current = getIntent().getStringExtra("curr_image_url");
        // With no list, the starting URL becomes a one-item list, or the list is empty if that URL
        // is empty too. In the empty case showImage does nothing.
        if (imageUrls == null || imageUrls.length == 0) {
            imageUrls = TextUtils.isEmpty(current) ? new String[0] : new String[]{current};
        }
        // The first match wins. Example: list [a, b, c] with current b gives index 1 and the label
        // "2/3".
        for (int i = 0; i < imageUrls.length; i++) {
            if (TextUtils.equals(imageUrls[i], current)) {
                index = i;
                break;
            }
        }
        final GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                finish();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Negative velocityX (finger moving left) goes to the next image, positive to the
                // previous one. The bounds keep index within 0..length-1. Example: on image 3 of
                // 3, a left fling returns false and nothing changes.
                if (velocityX < 0 && index < imageUrls.length - 1) {
                    index++;
                    showImage();
                    return true;
                } else if (velocityX > 0 && index > 0) {
                    index--;
                    showImage();
                    return true;
                }
                return false;
            }
        });
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Events the detector reports as handled are consumed. The rest still reach the
                // WebView for its own scrolling and zoom.
                return detector.onTouchEvent(event);
            }
        });
        showImage();
    }

    private void showImage() {
        // Guards against indexing an empty array.
        if (imageUrls.length == 0) {
            return;
        }
        webView.loadUrl(imageUrls[index]);
        // The label is 1-based: index 0 of 5 shows "1/5".
        indexView.setText((index + 1) + "/" + imageUrls.length);
    }
}
