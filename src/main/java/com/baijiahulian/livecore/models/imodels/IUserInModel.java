/*
 * User-entry event that exposes only the entering user's model.
 */
package com.baijiahulian.livecore.models.imodels;

/**
 * 用户进入房间
 */
public interface IUserInModel {
    IUserModel getUser();
}
