/*
 * Shows a fixed live-banner badge, a 136 by 136 pt square near the bottom-right of the screen.
 * onCreateView inflates the layout and findView wires up the close button and the image.
 * onViewCreated then reads a Banner from the bundle under KEY_BANNER, loads its img_url, and sends
 * taps to JumpRouter when extra is set. ivOperation is lateinit, so onCreateView must run before
 * onViewCreated.
 */
package com.quavivia.yingstock.xigua.widget.floating

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.quavivia.yingstock.R
import com.quavivia.yingstock.common.utils.ptToPx
import com.quavivia.yingstock.xigua.bean.MasterLiveDetailBean
import com.quavivia.yingstock.xigua.helper.JumpRouter
import com.elvemex.floating.core.FloatingView
import com.elvemex.floating.model.FloatingViewLayoutParams
import com.libs.core.business.events.LiveEvent
import com.libs.core.common.bus.RxBus
import com.libs.core.common.utils.JsonUtils
import com.libs.core.common.utils.WindowUtils

class MasterLiveFloatingView : FloatingView() {
    companion object {
        /**
         * Bundle key for the serialized MasterLiveDetailBean.Banner that onViewCreated reads back.
         */
        const val KEY_BANNER = "key_banner"
    }

    private val mTotalWidth = ptToPx(136f)
    private val mTotalHeight = ptToPx(136f)

    override fun onCreate(context: Context) {

    }

    override fun onCreateView(context: Context, container: FrameLayout): View {
        return LayoutInflater.from(context).inflate(R.layout.floating_master_live, container, false).apply {
            findView(this)
        }
    }

    private var vClose: View? = null
    private lateinit var ivOperation: ImageView
    private fun findView(v: View) {
        vClose = v.findViewById(R.id.vClose) as View?
        vClose?.apply {
            // Posts LiveEvent(12308) on RxBus first and only then detaches this view.
            setOnClickListener { v ->
                RxBus.getInstance().post(LiveEvent(12308))
                detach()
            }
        }
        ivOperation = v.findViewById(R.id.ivOperation) as ImageView
    }

    override fun onViewCreated(rootView: FrameLayout) {
        try {
            if (context == null) return
            val bundle = bundle
            bundle?.apply {
                // the floating view's own root, not the container passed in
                this@MasterLiveFloatingView.rootView.id = R.id.floating_icon_id
                // The safe cast gives null when the key is missing or holds another type, so
                // nothing is loaded and no tap handler is set.
                val banner = bundle.getSerializable(KEY_BANNER) as? MasterLiveDetailBean.Banner
                banner?.apply {
                    // Placeholder and error use the same icon, so a slow or failed load still
                    // shows the default live image.
                    Glide.with(context!!).load(img_url).apply(RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.mipmap.icon_live_float)
                                    .error(R.mipmap.icon_live_float)
                                    .priority(Priority.HIGH))
                            .into(ivOperation)

                    // Because apply is inline, this return leaves onViewCreated, and the image
                    // stays unclickable.
                    if (extra == null) return
                    ivOperation.setOnClickListener { v ->
                        JumpRouter.jump(activity, extra.goto_page.toString(), JsonUtils.toJson(banner.extra))
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun canDrag(): Boolean {
        return false
    }

    override fun initFloatingViewLayoutParams(params: FloatingViewLayoutParams?) {
        params?.apply {
            width = mTotalWidth
            height = mTotalHeight
            // The right edge sits 12 pt in from the screen's right, since x is screen width minus
            // 136 pt minus 12 pt.
            x = WindowUtils.getScreenWidth(activity) - mTotalWidth - ptToPx(12f)
            // The bottom edge sits 192 pt above the screen bottom.
            y = WindowUtils.getScreenHeight(activity) - ptToPx(192f) - mTotalHeight
        }
    }
}
