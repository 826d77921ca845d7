package com.baijiahulian.livecore.controllers;

import com.baijiahulian.livecore.models.imodels.IUserModel;

import java.util.List;

import rx.Observable;

/**
 * 房间用户管理
 */
public interface UserManager {

    /**
     * 获取房间用户数
     */
    int getUserCount();

    /**
     * 获取指定id的用户信息
     *
     * @param id 用户id
     * @return 用户信息
     */
    IUserModel getUserById(String id);

    /**
     * 获取指定位置的用户信息
     *
     * @param index 用户位置
     * @return 用户信息
     */
    IUserModel getUserByIndex(int index);

    /**
     * 全列表流
     *
     * @return 流
     */
    Observable<List<IUserModel>> getUsersStream();

    /**
     * 清除所有用户信息
     */
    void clearUsers();

    /**
     * 刷新房间用户信息
     */
    void refreshUsers();

}
