package com.quavivia.yingstock.xigua.master.adapter;

import com.quavivia.yingstock.xigua.bean.MasterOnlineData;

/**
 * Callbacks for follow, unfollow and detail actions, each handed the MasterOnlineData item acted
 * on.
 */
public interface MasterOnlineListener {

    void onFollow(MasterOnlineData item);
    void onUnfollow(MasterOnlineData item);
    void onDetail(MasterOnlineData item);

}
