/*
 * Gson-style shapes for a token request and its reply, where the reply nests QuoteData whose
 * AuthData list holds token entries with expiry and tag.
 */
package com.libs.core.business.http.vo;

import java.util.List;

public class TokenResultVo {
	public String Token;
	public String Tag;
	/**
	 * "ExpireTime":"","Tag":"","Token":""
	 */
	public String ExpireTime;

	
	public static class QuoteData{
		public List<TokenResultVo> AuthData;
	}
	
	public static class TokenResponse{
		/**
		 * "ReqID":0,"Message":"","Code":"","QuoteData":{"AuthData":[{"ExpireTime":"","Tag":"","Token":""}]}
		 */
		public int ReqID;
		public String Message;
		/**
		 * Code is a string here, unlike the int Code in the generic envelope.
		 */
		public String Code;
		public QuoteData QuoteData;
	}
	public static class TokenRequest{
		
		public String OrgCode;
		public String AppVer;
		
		public String Token;
		public String AppName="xiguazhixuangu";
		
	}
	
	

}
