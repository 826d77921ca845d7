package com.libs.core.business.vo;

public class ChatVo {
}
