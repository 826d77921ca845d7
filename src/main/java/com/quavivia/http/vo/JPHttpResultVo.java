package com.quavivia.http.vo;

public class JPHttpResultVo {
}
