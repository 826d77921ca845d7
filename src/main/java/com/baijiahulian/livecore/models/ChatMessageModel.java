/*
 * Gson model of one chat message: sender, content, channel, optional target, extra data and send
 * time, exposed through the ChatMessage interface. An EmojiParser can be attached after parsing
 * and is later read back with getEmojiParser.
 */
package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.imodels.ChatMessage;
import com.baijiahulian.livecore.utils.EmojiParser;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 聊天消息：message_receive / message_whisper_receive 和登录返回的历史消息
 */
public class ChatMessageModel extends MessageModel implements ChatMessage {
    @SerializedName("id")
    public String id;
    @SerializedName("content")
    public String content;
    @SerializedName("channel")
    public String channel;
    @SerializedName("from")
    public LPUserModel from;
    @SerializedName("to")
    public String to;
    /**
     * Null when the message has no data key.
     */
    @SerializedName("data")
    public MessageData data;
    @SerializedName("time")
    public Date time;

    /**
     * Transient, so Gson neither reads nor writes it. It stays null until setEmojiParser is
     * called.
     */
    private transient EmojiParser emojiParser;

    public void setEmojiParser(EmojiParser emojiParser) {
        this.emojiParser = emojiParser;
    }

    public EmojiParser getEmojiParser() {
        return emojiParser;
    }

    /**
     * 老师和助教的消息在聊天关闭时也显示
     */
    @Override
    public boolean needsChatEnabled() {
        // A null sender counts as an ordinary user, so its message needs chat enabled. A sender
        // whose type is null or any constant other than Teacher or Assistant also gives true,
        // while Teacher or Assistant gives false.
        return from == null || (from.getType() != LPConstants.LPUserType.Teacher
                && from.getType() != LPConstants.LPUserType.Assistant);
    }

    @Override
    public LPUserModel getFrom() {
        return from;
    }

    @Override
    public String getContent() {
        return content;
    }

    public String getTo() {
        return to;
    }

    public MessageData getData() {
        return data;
    }

    public Date getTime() {
        return time;
    }
}
