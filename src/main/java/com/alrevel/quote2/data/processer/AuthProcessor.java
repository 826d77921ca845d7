/*
 * Builds and sends the quote-server authentication request and logs the server's answer. sendAuth
 * wraps the request from getRequest in a BaseBody and BaseMsg and hands it to the
 * SocketTaskScheduler singleton, queueing it and then flushing. The reply comes back through
 * parse, which only logs whether the result code is zero. Nothing is cached, so both getCache
 * overloads return null.
 */
package com.alrevel.quote2.data.processer;

import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.alrevel.quote2.SocketTaskScheduler;
import com.alrevel.quote2.bridge.QuoteBridge;
import com.alrevel.quote2.consts.QuoteConst;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.utils.SocketUtils;
import com.raltarel.base.protobuf.RaltarelBaseProto;
import com.jincetrade.tradecommon.proto.RaltarelMsgIDProto;

import quote.Service;

public class AuthProcessor extends QuoteProcessor {


    public AuthProcessor(RaltarelMsgIDProto.EnumMsgID reqMsgID, RaltarelMsgIDProto.EnumMsgID respMsgID) {
        super(reqMsgID, respMsgID);
    }

    @Override
    protected void parse(long reqId, RaltarelBaseProto.BaseBody baseBody) throws InvalidProtocolBufferException {
        final Service.ResponseAuth response = Service.ResponseAuth.parseFrom(baseBody.getMsgData());
        if (QuoteConst.isDEBUG()) {
            Log.d(TAG, reqId + " tag = " + response.getTag()+" result = "+response.getResult().toString());
        }

        // Result number 0 counts as success. Any other value only changes the debug log line, so a
        // failed authentication raises no event and causes no resend here.
        if(response.getResult().getNumber()==0){
            if (QuoteConst.isDEBUG()) {
                Log.d(TAG, "认证成功");
            }
        }else{
            if (QuoteConst.isDEBUG()) {
                Log.d(TAG, "认证失败");
            }
        }
    }


    /**
     * Both arguments are ignored, which is why sendAuth can pass null for them. The app version
     * comes from QuoteBridge's app-info callback when one is set and its version is non-empty;
     * otherwise the fixed fallback string is used.
     */
    @Override
    public Service.RequestAuth getRequest(ContractVo contractVo, Service.SubType type) {
        return Service.RequestAuth.newBuilder()
                .setOrgCode("fd")
                .setToken("YOUR_QUOTE_TOKEN")
                .setAppName("YOUR_APP_NAME")
                .setAppVer(QuoteBridge.getOnGetAppInfo() != null ?  (!TextUtils.isEmpty(QuoteBridge.getOnGetAppInfo().getAppVersion())? QuoteBridge.getOnGetAppInfo().getAppVersion():"v2.28.0"):"v2.28.0")
                .setAppType("android")
                .setTag("android")
                .build();
    }

    public void sendAuth(){
        RaltarelBaseProto.BaseBody baseBody = RaltarelBaseProto.BaseBody.newBuilder()
                .setMsgData(getRequest(null,null).toByteString())
                .build();

        // The head is built from id 1 and this processor's request message ID. The message is
        // queued with addMsg, and then flush is called on the same scheduler instance.
        RaltarelBaseProto.BaseMsg baseMsg = SocketUtils.buildBaseMsg(SocketUtils.buildBaseHead(1, reqMsgID), baseBody);
        SocketTaskScheduler.getInstance().addMsg(baseMsg);
        SocketTaskScheduler.getInstance().flush();
    }



    /**
     * No authentication data is kept, so both cache lookups return null.
     */
    @Override
    public Object getCache(Object o) {
        return null;
    }

    @Override
    public Object getCache(String s) {
        return null;
    }
}
