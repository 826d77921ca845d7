/*
 * Plain field holders for a token exchange: each token record has an expiry, tag and token, the
 * request presets the app name, and the response nests records under QuoteData.AuthData.
 */
package com.quavivia.http.vo;

import java.util.List;

public class JPTokenResultVo {

	public String ExpireTime;
	public String Tag;
	public String Token;

	public static class TokenRequest {
		public String AppName = "exampleapp";
		public String AppVer;
		public String OrgCode;
		public String Token;
	}

	public static class TokenResponse {
		public String Code;
		public String Message;
		public QuoteData QuoteData;
		public int ReqID;
	}

	public static class QuoteData {
		public List<JPTokenResultVo> AuthData;
	}
}
