/*
 * Generic response envelope with a numeric code, a message and a typed payload, plus a nested
 * token-error result listing two known failure messages.
 */
package com.libs.core.business.http.vo;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回值 公共 实体VO
 */
public class HttpQuoteResultVo<T> {

	public int Code;
	/**
	 * 返回message
	 */
	public String Msg;
	/**
	 * 返回值
	 */
	public T Data;
	
	public static class TokenResult{
		/**
		 * 旧token 失效
		 */
		public static String badToken1= "token invalid"; 
		/**
		 * 旧token 验证失败
		 */
		public static String badToken2= "token验证失败";
		/**
		 * Gson reads the key Message, or Msg as a fallback, and writes Message.
		 */
		@SerializedName(alternate={"Msg"}, value="Message")
		public String message;
	}
	

}
