/*
 * Collects string keys for chat message attributes and extras, the ALL marker used with at lists,
 * and integer codes for single, group and chat room conversations; it holds only constants for
 * other classes to read.
 */
package com.raltarel.emchat;

public class ChatKeys {

  //是否语音通话
  public static final String KEY_IS_VOICE_CALL = "is_voice_call";
  //是否视频通话
  public static final String KEY_IS_VIDEO_CALL = "is_video_call";
  //是否消息撤回
  public static final String KEY_MESSAGE_RECALL = "message_recall";
  // 是否大表情消息
  public static final String KEY_IS_BIG_EXPRESSION = "em_is_big_expression";
  // 表情id
  public static final String KEY_EXPRESSION_ID = "em_expression_id";
  // at
  public static final String KEY_AT_LIST = "em_at_list";
  public static final String AT_ALL = "ALL";

  public static final int CHAT_TYPE_SINGLE = 1;    // 单聊
  public static final int CHAT_TYPE_GROUP = 2;    // 群聊
  public static final int CHAT_TYPE_CHATROOM = 3;    // 聊天室
  public static final String KEY_CHAT_TYPE = "chatType";
  public static final String KEY_USER_ID = "userId";
}
