// Stand-in for the Tencent SuperPlayer kit (LiteAV player demo module): the kit's general player view.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.util.AttributeSet;

public class SuperPlayerView extends StandInPlayerView {

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
