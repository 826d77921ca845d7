/*
 * Contract for a chat channel: report its address, send a chat message with an optional hidden map
 * or attached data, and expose incoming chat as an Observable; LiveSignalingClient implements it.
 */
package com.baijiahulian.livecore.network;

import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.models.MessageData;
import com.baijiahulian.livecore.models.ChatMessageModel;

import java.util.HashMap;

import rx.Observable;

public interface MessageChannel {

    String getUrl();

    void sendChatMessage(String message, LPUserModel from, IUserModel to, String channel, HashMap<String, String> hidden);

    void sendChatMessageWithData(String message, MessageData data, LPUserModel from, IUserModel to, String channel);

    Observable<ChatMessageModel> getMessageStream();
}
