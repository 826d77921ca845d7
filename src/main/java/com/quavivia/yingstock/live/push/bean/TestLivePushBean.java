/*
 * Empty public class with no fields or methods.
 */
package com.quavivia.yingstock.live.push.bean;

public class TestLivePushBean {
}
