/*
 * A debug screen where the user types a URL and opens it in the app's web page, with the field
 * pre-filled with a preset H5 test address. initPresenter makes the status bar transparent and
 * creates the presenter. initViewData wires the top bar's back button to finish the screen, hooks
 * up the URL field and the test button, and then fills in the default address. The layout comes
 * from initLayout.
 */
package com.quavivia.yingstock.xigua.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

import com.quavivia.yingstock.R
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter
import com.quavivia.yingstock.common.utils.AppNavigator
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks
import com.quavivia.yingstock.xigua.helper.ToastUtil
import com.quavivia.yingstock.xigua.media.ClickThrottle
import com.lib.mvvm.cache.StatusBarHelper
import com.libs.core.common.base.BaseRxActivity

import com.quavivia.yingstock.xigua.component.CommonTopBarComponent
class TestPageActivity : BaseRxActivity<MasterPresenter>() {

    companion object {

        /**
         * Starts this screen from the given context with a plain intent that carries no extras.
         */
        fun launch(context: Context) {
            val intent = Intent(context, TestPageActivity::class.java)
            context.startActivity(intent)
        }
    }

    /** H5 测试地址 */
    private val h5TestUrl = "http://hd.stockapp.example/test/xigua-test.html?fullscreen=1&222"

    override fun initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, true)
        mPresenter = MasterPresenter(mContext)
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        findViewById<CommonTopBarComponent>(R.id.cpTopBar).setCallbacks(object : CommonTopBarCallbacks.TopBarClickListener() {
            override fun onBackClick() {
                finish()
            }
        })

        findViewById<EditText>(R.id.etUrl).addTextChangedListener(mTextWatcher)
        findViewById<Button>(R.id.btnTestUrl).setOnClickListener {
            // A tap that ClickThrottle reports as rapid is dropped, so a double tap does not open
            // the page twice.
            if (ClickThrottle.isRapidClick()) {
                return@setOnClickListener
            }
            // Trimming turns whitespace-only input into an empty string. TextUtils.isEmpty treats
            // that and a null result alike, so both reach the toast instead of the navigator.
            val url = findViewById<EditText>(R.id.etUrl).text?.toString()?.trim()
            if(TextUtils.isEmpty(url)){
                ToastUtil.showShort("测试url不能为空!!!")
            }else{
                AppNavigator.openWeb(this, url)
            }
        }

        // The default address is set after the watcher is attached, so this setText also passes
        // through the watcher.
        setDefaultH5TestUrl()
    }

    private var mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable) {

        }
    }

    /** 设置默认 URL */
    private fun setDefaultH5TestUrl() {
        findViewById<EditText>(R.id.etUrl).setText(h5TestUrl)
    }

    override fun initLayout(): Int {
        return R.layout.activity_test_page
    }

}
