/*
 * Floating window for a push message. onCreate reads the PushMessageBean from the bundle and
 * onCreateView inflates the layout. onViewCreated then fills in the title and content, or closes
 * the window when there is no message.
 */
package com.quavivia.yingstock.xigua.widget.floating;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvemex.floating.core.FloatingView;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.jpush.bean.PushMessageBean;
import com.quavivia.yingstock.xigua.push.PushRouter;

/**
 * 应用在前台时收到推送, 以浮窗显示标题和内容; 点浮窗打开推送指向的页面
 */
public class MessageFloatingView extends FloatingView {

    /**
     * Bundle key under which callers put the parcelable message before the view is created.
     */
    public static final String KEY_MESSAGE = "PushMessageBean";

    private PushMessageBean message;

    @Override
    public void onCreate(Context context) {
        Bundle bundle = getBundle();
        // A missing bundle and a missing key both leave message null.
        message = bundle == null ? null : (PushMessageBean) bundle.getParcelable(KEY_MESSAGE);
    }

    @Override
    public View onCreateView(Context context, FrameLayout container) {
        return LayoutInflater.from(context).inflate(R.layout.floating_message, container, false);
    }

    /**
     * Without a message there is nothing to show, so the window closes at once.
     */
    @Override
    public void onViewCreated(FrameLayout rootView) {
        if (message == null) {
            detach();
            return;
        }
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(message.getTitle());
        ((TextView) rootView.findViewById(R.id.tv_content)).setText(message.getContent());
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page for the message's source and closes the window in the same tap.
                PushRouter.openPushPage(getActivity(), message.getSource());
                detach();
            }
        });
    }

    @Override
    public boolean canDrag() {
        // The window stays where it is placed; dragging is turned off.
        return false;
    }
}
