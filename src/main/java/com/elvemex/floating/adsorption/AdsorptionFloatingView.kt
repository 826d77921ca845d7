/*
 * Floating view that, when released, slides horizontally to the nearer screen edge. On release,
 * onUp picks the target edge, and animateTo feeds per-frame horizontal offsets through the
 * inherited onMove. Once the animation reaches that edge, the position is stored with
 * saveLocationToSp.
 */
package com.elvemex.floating.adsorption

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.elvemex.floating.R
import com.elvemex.floating.core.FloatingView
import com.elvemex.floating.model.FloatingViewLayoutParams

/**
 * 松手后吸附到屏幕左右边缘的悬浮窗
 */
class AdsorptionFloatingView : FloatingView() {

    override fun onCreateView(context: Context, frameLayout: FrameLayout): View {
        return LayoutInflater.from(context).inflate(R.layout.floating_adsorption, frameLayout, false)
    }

    /**
     * Works on the inherited rootView property, not on the rootView parameter.
     */
    override fun onViewCreated(rootView: FrameLayout) {
        // 设置浮动窗ID和点击事件
        this.rootView.id = R.id.floating_icon_id
        this.rootView.setOnClickListener(ToastClickListener)
    }

    override fun onCreate(context: Context) {

    }


    object ToastClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ToastUtils.showShort("awsl")
        }
    }


    /**
     * Starts at 127 by 127 at the top-left origin; each assignment is skipped when the params
     * object is null.
     */
    override fun initFloatingViewLayoutParams(floatingViewLayoutParams: FloatingViewLayoutParams?) {
        floatingViewLayoutParams?.width = 127
        floatingViewLayoutParams?.height = 127
        floatingViewLayoutParams?.x = 0
        floatingViewLayoutParams?.y = 0
    }


    override fun onUp(x: Int, y: Int) {
        super.onUp(x, y)
        val mScreenWidth = ScreenUtils.getScreenWidth()
        // Example: on a screen 1080 wide the midpoint is 540, so a release at x = 400 animates
        // toward 0 and one at x = 700 animates toward 1080; x exactly 540 goes right.
        if (x < mScreenWidth / 2) {
            animateTo(x,0)
        } else {
            animateTo(x,mScreenWidth)
        }
    }

    private fun animateTo(startX:Int,endX: Int) {
        val valueAnimator = ValueAnimator.ofInt(startX,endX)
        valueAnimator.duration = 500
        valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Passes the distance travelled from startX, not the absolute position; for 400 to
                // 0 the offsets run from 0 down to -400.
                onMove(0, 0, animation.animatedValue as Int- startX, 0)
                // The location is saved only on the frame whose value equals endX.
                if (animation.animatedValue as Int == endX) {
                    saveLocationToSp()
                }
            }
        })
        valueAnimator.start()
    }
}
