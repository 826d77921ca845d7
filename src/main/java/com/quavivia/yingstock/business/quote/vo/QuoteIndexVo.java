/*
 * Describes one quote-page category and decides whether the current user may open it.
 * hasPermission combines the jump_need_login flag, the login state from UserManager and the
 * privileged flag. getPermissionDescription turns that result into one of three labels.
 * toGetPermission either sends a signed-out user to login or routes to the page described by
 * extra.
 */
package com.quavivia.yingstock.business.quote.vo;

import android.app.Activity;
import android.content.Context;

import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.helper.JumpRouter;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.JsonUtils;

/**
 * @Description : 行情页分类
 */

public class QuoteIndexVo {
    private String id;
    private String title;
    private int quota_type;
    private int page_type;
    private int jump_need_login; // 为1时需要登录
    private int user_privileged;
    private String privileged_name;
    /**
     * hasPermission tests only this field. user_privileged is stored separately, and no method
     * here consults it.
     */
    private int privileged; // 有无权限
    private String img_url;
    private HomePopVo.ExtraBean extra;
    public String button_text;
    public String button_describe;

    public int getUser_privileged() {
        return user_privileged;
    }

    public void setUser_privileged(int user_privileged) {
        this.user_privileged = user_privileged;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getQuota_type() {
        return quota_type;
    }

    public void setQuota_type(int quota_type) {
        this.quota_type = quota_type;
    }

    public int getPage_type() {
        return page_type;
    }

    public void setPage_type(int page_type) {
        this.page_type = page_type;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public HomePopVo.ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(HomePopVo.ExtraBean extra) {
        this.extra = extra;
    }

    public int getJump_need_login() {
        return jump_need_login;
    }

    public void setJump_need_login(int jump_need_login) {
        this.jump_need_login = jump_need_login;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public String getButton_describe() {
        return button_describe;
    }

    public void setButton_describe(String button_describe) {
        this.button_describe = button_describe;
    }

    public int getPrivileged() {
        return privileged;
    }

    public void setPrivileged(int privileged) {
        this.privileged = privileged;
    }

    public String getPrivileged_name() {
        return privileged_name;
    }

    public void setPrivileged_name(String privileged_name) {
        this.privileged_name = privileged_name;
    }

    /**
     * With jump_need_login equal to 1, the user must be logged in and privileged must be 1. With
     * any other flag value, including 0, only privileged == 1 counts.
     */
    public boolean hasPermission() {
        if (jump_need_login == 1) {
            return UserManager.getInstance().isLogin() && privileged == 1;
        }

        return privileged == 1;
    }

    //权限描述（无权限、有权限、未知（未登录））
    public static String getPermissionDescription(QuoteIndexVo vo) {
        // A null item and a signed-out user on a login-gated item both get the unknown label. Once
        // past that check, the login test in hasPermission already passes, so the label depends
        // only on privileged.
        if (vo == null) {
            return "未知（未登录）";
        }
        int jump_need_login = vo.getJump_need_login();
        if (jump_need_login == 1 && !UserManager.getInstance().isLogin()) {
            return "未知（未登录）";
        }

        if (vo.hasPermission()) {
            return "有权限";
        } else {
            return "无权限";
        }

    }

    //跳转权限
    public static void toGetPermission(QuoteIndexVo vo, Activity activity) {
        // Login comes first: a gated item with no session opens the login screen and stops.
        // Otherwise the method routes whenever extra is present, without checking privileged. It
        // passes the goto page as a string and extra serialized to JSON. When extra is null
        // nothing happens.
        if (vo == null) return;

        int jump_need_login = vo.jump_need_login;
        if (jump_need_login == 1 && !UserManager.getInstance().isLogin()) {
            AppNavigator.login((Context) activity);
            return;
        }
        if (vo.extra != null) {
            JumpRouter.jump(activity, "" + vo.extra.getGoto_page(), JsonUtils.toJson(vo.extra));
        }
    }
}
