package com.baijiahulian.livecore.models;

/**
 * 房间登录时的用户
 */
public class LPSignalUserLoginModel extends LPUserModel {

}
