/*
 * Static holder for audio settings and device checks. The sample rate and the echo and noise
 * override flags are read and written through synchronized class-level methods. initEffects sets
 * the four effect flags together without a lock. Helpers report the platform level, emulator and
 * model checks, permission state and device info, and AEC and NS support come from
 * WebRtcAudioEffects.
 */
package com.ixtavan.baijiashilian.liveplayer;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public final class WebRtcAudioUtils {
    private static final String TAG = "WebRtcAudioUtils";
    private static final int DEFAULT_SAMPLE_RATE = 16000;
    /**
     * Empty, so isBlacklistedModel always returns false.
     */
    private static final String[] MODEL_BLACKLIST = new String[0];
    /**
     * Exposed through getAecModelList and getNsModelList; nothing in this class consults the lists
     * itself.
     */
    private static final String[] AEC_MODEL_LIST = new String[]{"Nexus 5", "D6503", "ONE A2005", "SM801", "SM701", "YQ601", "MI 5", "MotoG3"};
    private static final String[] NS_MODEL_LIST = new String[]{"Nexus 10", "Nexus 9", "Nexus 5", "ONE A2005", "SM801", "SM701", "YQ601", "MI 5"};
    private static boolean effectsInitialized = false;
    private static boolean nsEnabled = false;
    private static boolean agcEnabled = false;
    private static boolean ansEnabled = false;
    private static boolean aecEnabled = false;
    /**
     * Starts at 16000 Hz; setSampleRate replaces it and sets the overridden flag, which nothing
     * here clears again.
     */
    private static int sampleRate = 16000;
    private static boolean sampleRateOverridden = false;
    private static boolean aecEnabledOverride = false;
    private static boolean nsEnabledOverride = false;

    public static synchronized void setAecEnabledOverride(boolean aecEnabledOverride) {
        WebRtcAudioUtils.aecEnabledOverride = aecEnabledOverride;
    }

    public static synchronized void setNsEnabledOverride(boolean nsEnabledOverride) {
        WebRtcAudioUtils.nsEnabledOverride = nsEnabledOverride;
    }

    public static synchronized void setDummy(boolean dummy) { }

    public static synchronized boolean isAecEnabledOverride() {
        return aecEnabledOverride;
    }

    public static synchronized boolean isNsEnabledOverride() {
        return nsEnabledOverride;
    }

    /**
     * Always returns true.
     */
    public static boolean isAvailable() {
        synchronized (WebRtcAudioUtils.class) {
        }
        return true;
    }

    public static boolean isAecSupported() {
        return WebRtcAudioEffects.isAcousticEchoCancelerSupported();
    }

    public static boolean isNsSupported() {
        return WebRtcAudioEffects.isNoiseSuppressorSupported();
    }

    /**
     * Any int is accepted; there is no range check.
     */
    public static synchronized void setSampleRate(int sampleRate) {
        sampleRateOverridden = true;
        WebRtcAudioUtils.sampleRate = sampleRate;
    }

    public static synchronized boolean isSampleRateOverridden() {
        return sampleRateOverridden;
    }

    public static synchronized int getSampleRate() {
        return sampleRate;
    }

    /**
     * Fixed-size view over the static array: add or remove throws UnsupportedOperationException,
     * and set writes through to the shared array.
     */
    public static List<String> getAecModelList() {
        return Arrays.asList(AEC_MODEL_LIST);
    }

    public static List<String> getNsModelList() {
        return Arrays.asList(NS_MODEL_LIST);
    }

    public static boolean isGingerbreadOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isJellyBeanMr1OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isJellyBeanMr2OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static String getThreadInfo() {
        return "@[name=" + Thread.currentThread().getName() + ", id=" + Thread.currentThread().getId() + "]";
    }

    /**
     * Both the hardware name and the brand prefix must match.
     */
    public static boolean isEmulator() {
        return Build.HARDWARE.equals("goldfish") && Build.BRAND.startsWith("generic_");
    }

    /**
     * List.contains uses equals, so the model name must match exactly, including case.
     */
    public static boolean isBlacklistedModel() {
        return Arrays.asList(MODEL_BLACKLIST).contains(Build.MODEL);
    }

    public static void logDeviceInfo(String tag) {
        Log.d(tag, "Android SDK: " + Build.VERSION.SDK_INT + ", Release: " + Build.VERSION.RELEASE + ", Brand: " + Build.BRAND + ", Device: " + Build.DEVICE + ", Id: " + Build.ID + ", Hardware: " + Build.HARDWARE + ", Manufacturer: " + Build.MANUFACTURER + ", Model: " + Build.MODEL + ", Product: " + Build.PRODUCT);
    }

    public static boolean hasPermission(Context context, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED, checked for this process's own pid and uid.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == 0;
    }

    /**
     * The first argument sets the AEC flag. Each call overwrites all four flags and marks effects
     * initialized.
     */
    public static void initEffects(boolean enEffects, boolean enNs, boolean enAgc, boolean enAns) {
        effectsInitialized = true;
        aecEnabled = enEffects;
        nsEnabled = enNs;
        agcEnabled = enAgc;
        ansEnabled = enAns;
    }

    /**
     * False until the first initEffects call, then true for the life of the process.
     */
    public static boolean isEffectsInitialized() {
        return effectsInitialized;
    }

    public static boolean isNsEnabled() {
        return nsEnabled;
    }

    public static boolean isAgcEnabled() {
        return agcEnabled;
    }

    public static boolean isAnsEnabled() {
        return ansEnabled;
    }

    public static boolean isAecEnabled() {
        return aecEnabled;
    }

    /**
     * Always returns false.
     */
    public static boolean isDeviceDisabled() {
        return false;
    }
}
