/*
 * Plays the four answer sounds through one shared SoundPool and vibrates the device, through a
 * lazily created instance built from the application context. The constructor creates the pool and
 * starts loading every sound; play records the stream it started for each sound type, and stop
 * uses that record. release frees the pool and clears both maps. The next play rebuilds and
 * reloads everything, while stop does nothing until then.
 */
package com.quavivia.yingstock.live.helper;

import android.app.Application;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.quavivia.yingstock.R;
import com.libs.core.common.utils.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 *      音频和震动辅助
 * </p>
 * @see Map soundIds 保存音频id
 * @see Map streamIds 保存每个音频当前id
 * @see SoundType 音频类型
 */
public class SoundAndVibratorHelper {

    private static SoundAndVibratorHelper instance;
    private SoundPool soundPool;
    private Map<SoundType, Integer> soundIds;// 注册音频id
    private Map<SoundType, Integer> streamIds;// 所有播放中的音乐流id,一种音乐只存在一个有效id
    private Vibrator vibrator;

    /**
     * Uses the application context, so no activity is needed to create the instance.
     */
    private SoundAndVibratorHelper() {
        vibrator = (Vibrator) AppContext.getInstance().getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        initSoundPool();
    }

    public static SoundAndVibratorHelper getInstance() {
        if (instance == null) {
            synchronized (SoundAndVibratorHelper.class) {
                if (instance == null) {
                    instance = new SoundAndVibratorHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化音频引擎
     */
    private void initSoundPool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(3);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_SYSTEM);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            // Both branches allow three simultaneous streams on the system stream type.
            soundPool = builder.build();
        } else {
            /**
             * 第一个参数：同时播放数据流的最大个数
             * 第二参数：数据流类型
             * 第三个参数：声音质量，目前没有效果，为0
             */
            soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 0);
        }

        // 载入音频
        loadSounds();
    }

    /**
     * 载入所有音频
     */
    private void loadSounds() {
        // A fresh map each time, because release nulls it and initSoundPool calls back here.
        soundIds = new HashMap<>();
        AppContext context = AppContext.getInstance();
        Application application = context.getApplication();
        // 回答正确
        int correct = soundPool.load(application, R.raw.answer_correct, 1);
        soundIds.put(SoundType.CORRECT, correct);
        // 回答错误
        int error = soundPool.load(application, R.raw.answer_error, 1);
        soundIds.put(SoundType.ERROR, error);
        // 时间即将结束
        int timeWillEnd = soundPool.load(application, R.raw.answer_time_will_end, 1);
        soundIds.put(SoundType.TIME_WILL_END, timeWillEnd);
        // 时间结束
        int timeUp = soundPool.load(application, R.raw.answer_time_up, 1);
        soundIds.put(SoundType.TIME_UP, timeUp);
    }

    /**
     * A pool nulled by release is rebuilt here, so play keeps working after release.
     */
    public void play(SoundType soundType) {
        if (soundPool == null) {
            initSoundPool();
        }
        if (soundIds != null && soundIds.size() > 0) {
            // Every SoundType is loaded in loadSounds, so the lookup finds an id while the map is
            // populated; ids not above 0 are skipped.
            int id = soundIds.get(soundType);
            if (id <= 0) {
                return;
            }
            try {
            /*
             * 播放音频，第一个参数为音频id，第二个参数为左声道音量，第三个参数为右声道音量，
             * 第四个参数为优先级，这里为最高，第五个参数为循环次数，-1为无限循环，第六个参数为速率，
             *快慢是0.5-2
             */
                int streamId = soundPool.play(id, 1, 1, Integer.MAX_VALUE, 0, 1);
                // SoundPool.play returns 0 when it fails, so only started streams are recorded; a
                // later play of the same type overwrites the earlier stream id.
                if (streamId != 0) {
                    if (streamIds == null) {
                        streamIds = new HashMap<>();
                    }
                    streamIds.put(soundType, streamId);
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Stops only the most recently recorded stream for the type; earlier overlapping streams of
     * that type keep playing.
     */
    public void stop(SoundType soundType) {
        if (soundPool == null) {
            return;
        }
        if (streamIds != null && streamIds.size() > 0) {
            Integer id = streamIds.get(soundType);
            if (id == null || id <= 0) {
                return;
            }
            try {
                soundPool.stop(id);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Pauses active streams, unloads each sound and releases the pool; nulling the three fields is
     * what makes the next play reinitialize. The vibrator is kept.
     */
    public void release() {
        if (soundPool != null) {
            try {
                soundPool.autoPause();
                if (soundIds != null && soundIds.size() > 0) {
                    for (Map.Entry<SoundType, Integer> entry : soundIds.entrySet()) {
                        soundPool.unload(entry.getValue());
                    }
                }
                soundPool.release();
                soundPool = null;
                soundIds = null;
                streamIds = null;
            } catch (Exception ignored) {

            }
        }
    }


    public void vibrate() {
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A 300 ms pulse at amplitude 125 on the 1 to 255 scale; older versions get 300 ms
                // at the default strength.
                VibrationEffect effect = VibrationEffect.createOneShot(300, 125);
                vibrator.vibrate(effect);
            } else {
                //参数是震动时间(long类型)
                vibrator.vibrate(300);
            }
        }
    }


    /**
     * Keys for both maps; each value is loaded once per pool in loadSounds.
     */
    public enum SoundType {
        // 正确
        CORRECT,
        // 错误
        ERROR,
        // 即将结束
        TIME_WILL_END,
        // 结束
        TIME_UP
    }


}
