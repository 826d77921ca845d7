/*
 * Builds the AuthUIConfig for the gateway auth SDK's one-tap phone number pages, one for login and
 * one for binding the device's number. Both methods fill the same builder chain of colours, text
 * sizes, vertical offsets, image names and privacy links. They differ only in button text, the
 * privacy row offset and whether the back button is hidden. The screen argument is passed through
 * as the page orientation, and each call returns a new config from create().
 */
package com.quavivia.yingstock.xigua.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.utils.DensityUtils;
import com.mobile.auth.gatewayauth.AuthUIConfig;

//创建 UI 配置
public class OneClickLoginUi {

    /**
     * Each call resolves colours and screen width from context at call time, so a config built
     * before a rotation or a density change keeps the old width.
     */
    public static AuthUIConfig buildOneClickLoginUi(Context context, int screen, OneKeyLoginHelper.AuthPageCallback authPageCallback) {

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#ffffff"));
        Drawable logo = context.getResources().getDrawable(R.mipmap.icon_login_logo);
        Drawable logoAuthBtn = context.getResources().getDrawable(R.drawable.shape_flash_login_btn_selected);
        Drawable uncheck = context.getResources().getDrawable(R.drawable.icon_checkbox_un);
        Drawable check = context.getResources().getDrawable(R.drawable.icon_red_checked);
        Drawable back = context.getResources().getDrawable(R.drawable.ic_login_back);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Images are named by resource name strings such as "ic_login_back", so a renamed resource
        // is not caught at compile time. The number, slogan, button and privacy offsets rise 196,
        // 240, 284, 360, which stacks those rows top to bottom in that order. In the button width
        // the int cast applies before the subtraction: if px2dp returns 360.7 the width is 360 -
        // 70 = 290. Each agreement link is built by UrlBuilder.build from a fixed path and an
        // empty argument array. Color.parseColor throws IllegalArgumentException on a malformed
        // colour string, so edits to those literals must keep the #RRGGBB form.
        AuthUIConfig.Builder Configbuilder = new AuthUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))//导航栏背景颜色
                .setNavText("")//导航栏标题
                .setNavTextColor(0xFF080808)//导航栏标题颜色
                .setNavReturnImgPath("ic_login_back")//导航栏返回按钮图标

                //logo 相关配置
                .setLogoImgPath("login")//logo 图标
                .setLogoWidth(130)//logo 宽度
                .setLogoHeight(124)//logo 高度
                .setLogoOffsetY(20)//logo 下边偏移量（logo 上边缘距离导航栏下边缘的距离）
                .setLogoHidden(false)//显示 logo

                //号码相关配置
                .setNumberColor(ContextCompat.getColor(context, R.color.color_333333))//号码文字颜色
                .setNumFieldOffsetY(196)//号码下边缘距离授权页面左上方下边缘距离
                .setNumberSize(20)//号码文字大小

                //授权按钮相关配置
                .setLogBtnText("本机号码一键登录")//授权按钮文字
                .setLogBtnTextColor(ContextCompat.getColor(context, R.color.white))//授权按钮文字颜色
                .setLogBtnOffsetY(284)//授权按钮下边缘距离授权页面左上方下边缘距离（授权按钮 y 轴偏移）
                .setLogBtnTextSize(18)//授权按钮文字大小
                .setLogBtnHeight(46)//授权按钮高度
                .setLogBtnWidth((int) DensityUtils.px2dp(context, DensityUtils.getScreenWidth(context))-70) //授权按钮宽度
                .setLogBtnBackgroundPath("shape_flash_login_btn_selected")//授权按钮图片

                //隐私栏 配置和功能
                .setAppPrivacyOne("《隐私政策》", UrlBuilder.build("/xigua/xieyi/privacyStatement.html",new Object[0]))// 隐私条款1名称和 url
                .setAppPrivacyTwo("《用户协议》", UrlBuilder.build("/xigua/xieyi/userServiceProtocal.html",new Object[0]))// 隐私条款2名称和 url
                .setAppPrivacyThree("《免责申明》",  UrlBuilder.build("/xigua/xieyi/disclaimer.html",new Object[0]))// 隐私条款3名称和 url
                .setPrivacyTextSize(12) //隐私栏字体大小
                .setAppPrivacyColor(Color.parseColor("#666666"), Color.parseColor("#E03C34"))//设置隐私栏文字颜色,基础文字颜色，协议文字颜色
                .setPrivacyOffsetY(360)//隐私协议条款下边缘距离授权页面左上方下边缘距离
                .setUncheckedImgPath("icon_checkbox_un")//复选框未选中的图片
                .setCheckedImgPath("icon_red_checked")//设置复选框选择时的图片
                .setPrivacyState(false) //隐私栏复选框默认不勾选
                .setPrivacyOffsetX(20) //复选框 x 轴偏移

                .setSloganTextColor(Color.parseColor("#666666"))
                .setSloganOffsetY(240)
                .setSloganTextSize(13)
                .setSloganHidden(false)
                .setSwitchAccText("")//切换账号文字
                .setSwitchAccHidden(false)
                .setScreenOrientation(screen)
                .setWebNavColor(Color.parseColor("#ffffff"))//协议页导航栏颜色
                ;
        return Configbuilder.create();
    }


    /**
     * Builds the same layout as buildOneClickLoginUi apart from the button text, a lower privacy
     * row and a hidden back button, so a shared layout change has to be made in both methods to
     * keep the two pages alike.
     */
    public static AuthUIConfig buildBindPhoneUi(Context context, int screen, OneKeyLoginHelper.AuthPageCallback authPageCallback) {
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#ffffff"));
        Drawable logo = context.getResources().getDrawable(R.mipmap.icon_login_logo);
        Drawable logoAuthBtn = context.getResources().getDrawable(R.drawable.shape_flash_login_btn_selected);
        Drawable uncheck = context.getResources().getDrawable(R.drawable.icon_checkbox_un);
        Drawable check = context.getResources().getDrawable(R.drawable.icon_red_checked);
        Drawable back = context.getResources().getDrawable(R.drawable.ic_login_back);

        LayoutInflater inflater = LayoutInflater.from(context);

        // The privacy offset of 430 sits 146 below the button offset of 284, against 76 on the
        // login page (360 - 284).
        AuthUIConfig.Builder Configbuilder = new AuthUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))//导航栏背景颜色
                .setNavText("")//导航栏标题
                .setNavTextColor(0xFF080808)//导航栏标题颜色
                .setNavReturnImgPath("ic_login_back")//导航栏返回按钮图标
                //logo 相关配置
                .setLogoImgPath("login")//logo 图标
                .setLogoWidth(130)//logo 宽度
                .setLogoHeight(124)//logo 高度
                .setLogoOffsetY(20)//logo 下边偏移量（logo 上边缘距离导航栏下边缘的距离）
                .setLogoHidden(false)//显示 logo
                //号码相关配置
                .setNumberColor(ContextCompat.getColor(context, R.color.color_333333))//号码文字颜色
                .setNumFieldOffsetY(196)//号码下边缘距离授权页面左上方下边缘距离
                .setNumberSize(20)//号码文字大小

                //授权按钮相关配置
                .setLogBtnText("一键绑定本手机号")//授权按钮文字
                .setLogBtnTextColor(ContextCompat.getColor(context, R.color.white))//授权按钮文字颜色
                .setLogBtnOffsetY(284)//授权按钮下边缘距离授权页面左上方下边缘距离（授权按钮 y 轴偏移）
                .setLogBtnTextSize(18)//授权按钮文字大小
                .setLogBtnHeight(46)//授权按钮高度
                .setLogBtnWidth((int) DensityUtils.px2dp(context, DensityUtils.getScreenWidth(context))-70) //授权按钮宽度
                .setLogBtnBackgroundPath("shape_flash_login_btn_selected")//授权按钮图片
                //隐私栏 配置和功能
                .setAppPrivacyOne("《隐私政策》",  UrlBuilder.build("/xigua/xieyi/privacyStatement.html",new Object[0]))// 隐私条款1名称和 url
                .setAppPrivacyTwo("《用户协议》", UrlBuilder.build("/xigua/xieyi/userServiceProtocal.html",new Object[0]))// 隐私条款2名称和 url
                .setAppPrivacyThree("《免责申明》",  UrlBuilder.build("/xigua/xieyi/disclaimer.html",new Object[0]))// 隐私条款3名称和 url
                .setPrivacyTextSize(12) //隐私栏字体大小
                .setAppPrivacyColor(Color.parseColor("#666666"), Color.parseColor("#E03C34"))//设置隐私栏文字颜色,基础文字颜色，协议文字颜色
                .setPrivacyOffsetY(430)//隐私协议条款下边缘距离授权页面左上方下边缘距离
                .setUncheckedImgPath("icon_checkbox_un")//复选框未选中的图片
                .setCheckedImgPath("icon_red_checked")//设置复选框选择时的图片
                .setPrivacyState(false) //隐私栏复选框默认不勾选
                .setPrivacyOffsetX(20) //复选框 x 轴偏移
                .setSloganTextColor(Color.parseColor("#666666"))
                .setSloganOffsetY(240)
                .setSloganTextSize(13)
                .setSloganHidden(false)
                .setSwitchAccText("")//切换账号文字
                .setNavReturnHidden(true)//隐藏返回按钮
                .setWebNavColor(Color.parseColor("#ffffff"))//协议页导航栏颜色
                .setSwitchAccHidden(false)
                .setScreenOrientation(screen)
                ;
        return Configbuilder.create();
    }

}
