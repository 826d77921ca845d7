package com.libs.core.business.chat;

public class ChatManager {
}
