/*
 * Maps each call-state change delivered to this PhoneStateListener onto a three-value PHONESTATE
 * and forwards it to the PhoneStateCallback given at construction.
 */
package com.ixtavan.baijiashilian.liveplayer.tools;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 来电状态监听：把电话的响铃、接通、挂断转给回调
 */
public class RtcPhoneListener extends PhoneStateListener {

    public enum PHONESTATE {
        PHONE_STATE_RINGING, PHONE_STATE_OFFHOOK, PHONE_STATE_HANGUP
    }

    public interface PhoneStateCallback {
        void onPhoneStateChanged(PHONESTATE state);
    }

    private final Context context;
    private final PhoneStateCallback callback;

    public RtcPhoneListener(Context context, PhoneStateCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        // With a null callback, each event does nothing after the superclass call.
        if (callback == null) return;
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                callback.onPhoneStateChanged(PHONESTATE.PHONE_STATE_RINGING);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                callback.onPhoneStateChanged(PHONESTATE.PHONE_STATE_OFFHOOK);
                break;
            // Any state other than ringing or off-hook, CALL_STATE_IDLE included, is reported as
            // PHONE_STATE_HANGUP.
            default:
                callback.onPhoneStateChanged(PHONESTATE.PHONE_STATE_HANGUP);
        }
    }
}
