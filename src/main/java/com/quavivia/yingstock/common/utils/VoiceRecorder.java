/*
 * Records voice messages from the microphone and plays audio back. There are two recording paths:
 * an AudioRecord path, where a worker thread writes 16-bit PCM to a .raw file and then encodes it
 * to .mp3, and a MediaRecorder path that writes .amr directly. Remote audio is downloaded once
 * into recordDir under a hash-based name and reused after that; one shared MediaPlayer plays it.
 * The volatile recording flag is the only signal that stops the PCM worker thread. The worker
 * reports back through RecordHandler, and all results reach the caller through RecordListener.
 * setRecordDir must be called before any recording, download or playback, because every file is
 * created under recordDir.
 */
package com.quavivia.yingstock.common.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.webkit.URLUtil;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.api.ChatApi;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.common.utils.StreamUtils;
import com.libs.core.common.utils.StringUtils;
import com.lib.mvvm.util.Logger;
import com.pocketdigi.utils.FLameUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

/**
 * Only one instance exists, and it holds a single outputFile, audioRecord and mediaPlayer, so only
 * one recording and one playback can be active at a time.
 */
public class VoiceRecorder {

    private static final String TAG = "VoiceRecorder";

    /**
     * 采样率
     */
    private static final int SAMPLE_RATE = 16000;


    // 根目录
    private File recordDir;
    // 录音目标文件
    private File outputFile;

    /**
     * Used for string resources, MediaPlayer.create and setDataSource. The instance keeps whatever
     * Context was passed to the first getInstance call.
     */
    private Context context;

    /**
     * The value MSG_TICK passes to notifyProgress. 10 * 1000 ms becomes 10 after the
     * millisecond-to-second division.
     */
    private static final long PROGRESS_STEP_MS = 10 * 1000L;

    /**
     * volatile because RecordWriterThread loops while this is true, and the main-thread paths
     * (stopPcmRecording, MSG_MAX_DURATION, release) clear it to end that loop.
     */
    private volatile boolean recording;

    private AudioRecord audioRecord;

    private MediaRecorder mediaRecorder;

    private RecordHandler handler;

    /**
     * On the PCM path the writer thread sets this just before its read loop; on the AMR path it is
     * set after MediaRecorder.start() succeeds.
     */
    private long startTime;

    /**
     * Compared with startTime against ONE_SECOND_MS to reject recordings that are too short. The
     * writer thread sets it for PCM; stopAmrRecording sets it for AMR.
     */
    private long endTime;
    // AMR格式录音文件后缀
    private static final String AMR_SUFFIX = ".amr";
    // mp3格式录音文件后缀
    private static final String MP3_SUFFIX = ".mp3";
    private static final String RAW_SUFFIX = ".raw";
    /**
     * Carries the cancel flag of the last stop request to finishPcmRecording, which runs later,
     * only after encoding has finished. MSG_MAX_DURATION resets it to false so that an automatic
     * stop is reported as a normal finish.
     */
    private boolean cancelled;
    /**
     * These four what-codes are queued on RecordHandler and handled in dispatchMessage on the
     * handler's thread.
     */
    private static final int MSG_START_RECORD = 1;
    private static final int MSG_ENCODE_PCM = 2;
    private static final int MSG_TICK = 3;
    private static final int MSG_MAX_DURATION = 4;
    private static final long ONE_SECOND_MS = 1000;//1second
    private static final long ONE_MINUTE_MS = 60 * ONE_SECOND_MS;

    /**
     * Lazy and unsynchronized. After the first call, the context argument is ignored and the
     * existing instance is returned.
     */
    public static VoiceRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceRecorder(context);
        }
        return instance;
    }

    private static VoiceRecorder instance;

    /**
     * RecordHandler uses the default Handler constructor, so it binds to the Looper of the thread
     * that first calls getInstance. Every callback sent through it runs on that thread.
     */
    private VoiceRecorder(Context context) {
        this.context = context;
        handler = new RecordHandler(this);
    }


    public boolean isRecording() {
        return recording;
    }

    /**
     * Set to true when startPlayback begins. Cleared on completion or on a caught
     * IllegalStateException or IOException during setup.
     */
    public boolean isPlaying() {
        return playing;
    }

    private boolean playing;

    /**
     * The return value of mkdirs is not checked; if creation fails, later file writes under this
     * directory fail instead.
     */
    public void setRecordDir(String dir) {
        this.recordDir = new File(dir);
        if (!this.recordDir.exists()) {
            this.recordDir.mkdirs();
        }
    }

    /**
     * One timestamp T names both files: T.raw receives the PCM samples and T.mp3 is the encoder's
     * target, which becomes outputFile.
     */
    public void startPcmRecording() {
        long currentTimeMillis = System.currentTimeMillis();
        this.outputFile = new File(this.recordDir, currentTimeMillis + MP3_SUFFIX);
        final File rawFile = new File(this.recordDir, currentTimeMillis + RAW_SUFFIX);
        if (!rawFile.getParentFile().exists()) {
            rawFile.getParentFile().mkdirs();
        }

        // The minimum buffer for 16 kHz mono 16-bit input. The writer thread uses this same number
        // as both its short-array length and its read count.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
            // startRecording can return without an exception but leave the recorder idle, for
            // example when the microphone is busy. Throwing here sends that case through the same
            // release-and-report cleanup.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                throw new IllegalStateException("AudioRecord not recording");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            if (listener != null) {
                listener.onRecordError(context.getString(R.string.input_voice_start_short));    //录音启动失败
            }
            return;
        }

        // Must be true before the writer thread starts, or its while loop would exit at once and
        // produce an empty file.
        this.recording = true;
        // Clears timers left over from an earlier session so that an old tick or max-duration
        // message cannot act on this recording.
        this.handler.removeMessages(MSG_START_RECORD);
        this.handler.removeMessages(MSG_TICK);
        this.handler.removeMessages(MSG_MAX_DURATION);
        new RecordWriterThread(this.handler, this.audioRecord, rawFile, bufferSize).start();
        this.handler.sendEmptyMessage(MSG_START_RECORD);
        this.handler.sendEmptyMessageDelayed(MSG_TICK, 50 * ONE_SECOND_MS);//到50秒时要记得提交进度
        // Ending here only clears recording in dispatchMessage. The writer thread then leaves its
        // loop, encodes, and posts MSG_ENCODE_PCM, which delivers the finish callback.
        this.handler.sendEmptyMessageDelayed(MSG_MAX_DURATION, ONE_MINUTE_MS + 1000);//到61秒时要结束录制

    }

    /**
     * Does not release the AudioRecord itself. It only clears the flag; release and the finish or
     * error callback happen in finishPcmRecording once encoding is done. A cancel reports
     * onRecordStop immediately, and the later finish releases the recorder silently.
     */
    public void stopPcmRecording(boolean cancel) {
        this.cancelled = cancel;
        this.handler.removeMessages(MSG_TICK);
        this.handler.removeMessages(MSG_MAX_DURATION);
        if (this.recording) {
            this.recording = false;
        }
        if (listener != null && cancel) {
            // 这里是取消录音的回调
            listener.onRecordStop();
        }
    }

    private void onRecordStarted() {
        if (listener != null) {
            listener.onRecordStart();
        }
    }

    /**
     * Integer division, so 10000 ms gives 10 and 59999 ms would give 59.
     */
    private void notifyProgress(long duration) {
        if (listener != null) {
            listener.onRecordProgress((int) (duration / 1000));//映射到秒
        }
    }


    /**
     * Runs on the handler thread when MSG_ENCODE_PCM arrives, after the MP3 has been written.
     * Example: 800 ms elapsed is too short. 5000 ms elapsed with a probed length of 4.7 s finishes
     * with 4. A probe of exactly 1.0 s is reported as too short, and -1 (file missing or
     * unreadable) is reported as a recording failure.
     */
    private void finishPcmRecording(boolean cancel) {
        if (this.audioRecord != null) {
            try {
                this.audioRecord.stop();
                this.audioRecord.release();
                this.audioRecord = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!cancel) {
                // The wall-clock check runs first, so recordings of one second or less are
                // rejected without opening the file.
                if (this.endTime - this.startTime > ONE_SECOND_MS) {

                    float audioDuration = getAudioDuration(this.outputFile.getAbsolutePath());
                    if (audioDuration > 1) {
                        if (this.listener != null) {
                            // The cast truncates the seconds, so 4.7 is reported as 4.
                            this.listener.onRecordFinish(true,
                                    this.outputFile.getAbsolutePath(), (int) audioDuration);
                        }
                    } else if (audioDuration > 0) {
                        if (this.listener != null) {
                            this.listener.onRecordError(context.getString(R.string.input_voice_time_short));   //时间太短
                        }
                    } else {
                        if (this.listener != null) {
                            this.listener.onRecordError(context.getString(R.string.input_voice_recorder_fail));
                        }
                    }
                } else {
                    if (this.listener != null) {
                        this.listener.onRecordError(context.getString(R.string.input_voice_time_short)); //时间太短
                    }
                }
            }
        }
    }

    /**
     * 开始MediaRecorder 录制
     */
    public void startAmrRecording() {
        // The empty file is created up front so that its parent directory and path exist before
        // MediaRecorder opens it. A failure to create it is only printed.
        this.outputFile = new File(this.recordDir, System.currentTimeMillis() + AMR_SUFFIX);
        if (!this.outputFile.getParentFile().exists()) {
            this.outputFile.getParentFile().mkdirs();
        }

        if (!this.outputFile.exists()) {
            try {
                this.outputFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        this.mediaRecorder = new MediaRecorder();
        // MediaRecorder requires this order: audio source, then output format, then encoder, then
        // output file, all before prepare().
        this.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        this.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        this.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        this.mediaRecorder.setOutputFile(this.outputFile.getAbsolutePath());
        // Info events are only logged. No maximum duration is set on this path, so AMR recording
        // runs until stopAmrRecording is called.
        this.mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {

                Logger.error("VoiceRecorder", "what=" + what + ",extra=" + extra);
            }
        });

        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            this.recording = true;
            // Taken only after start() succeeds, so the elapsed time covers actual capture.
            this.startTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            this.recording = false;
            if (this.listener != null) {
                this.listener.onRecordError("" + context.getString(R.string.input_voice_start_short));    //录音启动失败
            }
        }

    }

    /**
     * 停止amr 录制并进行回调
     */
    public void stopAmrRecording(boolean cancel) {
        this.cancelled = cancel;
        // 首先停止录制，这里忽略异常
        if (this.mediaRecorder != null) {
            try {
                // stop() throws a RuntimeException when almost no audio was captured. Both catches
                // absorb it, and the finally clears the field so the next start builds a new
                // recorder.
                this.mediaRecorder.stop();
                this.mediaRecorder.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.mediaRecorder = null;
            }

            if (!cancel) {
                // Uses the same length rules as finishPcmRecording, but the end time is taken here
                // on the caller's thread.
                this.endTime = System.currentTimeMillis();
                if (this.endTime - this.startTime > ONE_SECOND_MS) {
                    float audioDuration = getAudioDuration(this.outputFile.getAbsolutePath());
                    if (audioDuration > 1) {
                        if (this.listener != null) {
                            this.listener.onRecordFinish(true, this.outputFile.getAbsolutePath(), (int) audioDuration);
                        }
                    } else if (audioDuration > 0) {
                        if (this.listener != null) {
                            this.listener.onRecordError(context.getString(R.string.input_voice_time_short));
                        }
                    } else {
                        if (this.listener != null) {
                            this.listener.onRecordError(context.getString(R.string.input_voice_recorder_fail));
                        }
                    }
                } else {
                    if (this.listener != null) {
                        this.listener.onRecordError(context.getString(R.string.input_voice_time_short));    //时间太短
                    }
                }
            }
        }
        // Cleared even when no recorder existed, so a failed start followed by a stop still leaves
        // the state idle.
        this.recording = false;
        if (this.listener != null && cancel) {
            // 这里是取消录音的回调
            this.listener.onRecordStop();
        }
    }

    /**
     * Returns seconds as a float, or -1 when the file is missing, cannot be opened, or throws.
     * Example: a getDuration of 4230 ms gives 42300 / 1000 / 10 = 4.23. A getDuration of -1 gives
     * -0.001, which callers treat the same way as -1.
     */
    private float getAudioDuration(String fileName) {
        File file = new File(fileName);
        float duration = -1;
        if (file.exists()) {
            MediaPlayer mediaPlayer = null;
            try {
                mediaPlayer = MediaPlayer.create(context, Uri.fromFile(file));
                if (mediaPlayer == null) {
                    return -1;
                }
                int time = mediaPlayer.getDuration();
                duration = time * 10.0F / 1000 / 10;
                mediaPlayer.release();
            } catch (Exception e) {
                Logger.debug(TAG, " player init fail");
            }
        } else {
            Logger.debug(TAG, " not found file=" + fileName);
        }

        return duration;
    }

    /**
     * onDownloadSuccess receives whole seconds after truncation, and can receive -1 when the saved
     * file cannot be probed.
     */
    public interface DownloadListener {
        void onDownloadSuccess(int time);

        void onDownloadFailed();
    }

    /**
     * Anything other than an http or https URL returns with no callback. The cache name is
     * hash(path) plus the URL's text from its last dot, for example hash + ".mp3". play and
     * renameAudio use the same naming, so the three methods share cached files.
     */
    public void downloadAudio(String path, final DownloadListener downloadListener) {
        if (!URLUtil.isHttpUrl(path) && !URLUtil.isHttpsUrl(path)) {
            Logger.debug(TAG, " not http url" + path);
            return;
        }
        final File audioFile = new File(this.recordDir, StringUtils.hash(path) + path.substring(path.lastIndexOf(".")));
        if (!audioFile.getParentFile().exists()) {
            audioFile.getParentFile().mkdirs();
        }

        // A cached file skips the network. Its length is probed synchronously on the calling
        // thread.
        if (audioFile.exists()) {
            if (downloadListener != null) {
                downloadListener.onDownloadSuccess((int) getAudioDuration(audioFile.getAbsolutePath()));
            }
        } else {
            Logger.debug(TAG, "start download url=" + path);
            ApiFactory<ChatApi> apiFactory = new ApiFactory<>();
            ChatApi chatApi = apiFactory.create(ChatApi.class, UrlConfig.getConfig());
            // The request runs on the io scheduler, but observeOn moves onNext, and therefore the
            // file copy in saveBody, onto the main thread.
            chatApi.downloadFile(path)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            saveBody(responseBody);
                        }

                        // Copies the body in 4 KB chunks. contentLength may be -1 when the server
                        // does not send it; it is only logged.
                        public void saveBody(ResponseBody body) {
                            InputStream is = null;
                            byte[] buf = new byte[4096];
                            int len;
                            OutputStream os = null;
                            // 仅在完整写入后回调成功
                            boolean saved = false;
                            try {
                                long total = 0;
                                long fileSize = body.contentLength();
                                is = body.byteStream();
                                os = new FileOutputStream(audioFile);
                                while ((len = is.read(buf)) != -1) {
                                    os.write(buf, 0, len);
                                    total += len;
                                    Logger.debug(TAG, "file download: " + total + " of " + fileSize);
                                }
                                os.flush();
                                saved = true;
                            } catch (IOException e) {
                                Logger.error(TAG, e.getMessage(), e);
                            } finally {
                                try {
                                    if (is != null) is.close();
                                    if (os != null) os.close();
                                } catch (IOException e) {
                                    Logger.error(TAG, e.getMessage(), e);
                                } finally {
                                    // A partial file must be deleted, or the next call would find
                                    // it and treat it as a complete cached download.
                                    if (!saved) {
                                        audioFile.delete();
                                    }
                                    // Runs in the inner finally, so exactly one callback fires,
                                    // even if closing a stream throws after a complete write.
                                    if (downloadListener != null) {
                                        if (saved) {
                                            downloadListener.onDownloadSuccess((int) getAudioDuration(audioFile.getAbsolutePath()));
                                        } else {
                                            downloadListener.onDownloadFailed();
                                        }
                                    }
                                }
                            }
                        }

                        // A network failure never opens the output file, so there is nothing to
                        // delete here.
                        @Override
                        public void onError(Throwable e) {
                            if (downloadListener != null) {
                                downloadListener.onDownloadFailed();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Every record callback checks this for null, so recording works without a listener, just
     * silently.
     */
    public RecordListener listener;

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * Any path starting with "http" is treated as remote and cached under the same name
     * downloadAudio uses. Any other path is played as a local file.
     */
    public void play(String path, final PlayListener listener) {
        Logger.debug("play url=" + path);
        if (path.startsWith("http")) {
            final File audioFile = new File(this.recordDir, StringUtils.hash(path) + path.substring(path.lastIndexOf(".")));
            if (audioFile.exists()) {
                startPlayback(audioFile.getAbsolutePath(), listener);
            } else {
                if (!audioFile.getParentFile().exists()) {
                    audioFile.getParentFile().mkdirs();
                }
                Logger.debug(TAG, "start download url=" + path);
                ApiFactory<ChatApi> apiFactory = new ApiFactory<>();
                ChatApi chatApi = apiFactory.create(ChatApi.class, UrlConfig.getConfig());
                chatApi.downloadFile(path)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                saveBody(responseBody);
                            }

                            public void saveBody(ResponseBody body) {
                                InputStream is = null;
                                byte[] buf = new byte[4096];
                                int len;
                                OutputStream os = null;
                                // 仅在完整写入后播放
                                boolean saved = false;
                                try {
                                    long total = 0;
                                    long fileSize = body.contentLength();
                                    is = body.byteStream();
                                    os = new FileOutputStream(audioFile);
                                    while ((len = is.read(buf)) != -1) {
                                        os.write(buf, 0, len);
                                        total += len;
                                        Logger.debug(TAG, "file download: " + total + " of " + fileSize);
                                    }
                                    os.flush();
                                    saved = true;
                                } catch (IOException e) {
                                    Logger.error(TAG, e.getMessage(), e);
                                } finally {
                                    try {
                                        if (is != null) is.close();
                                        if (os != null) os.close();
                                    } catch (IOException e) {
                                        Logger.error(TAG, e.getMessage(), e);
                                    } finally {
                                        // Playback starts only after a complete write. On failure
                                        // the partial file is removed and the caller gets
                                        // onPlayEnd without ever receiving onPlayStart.
                                        if (saved) {
                                            startPlayback(audioFile.getAbsolutePath(), listener);
                                        } else {
                                            audioFile.delete();
                                            if (listener != null) {
                                                listener.onPlayEnd();
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (listener != null) {
                                    listener.onPlayEnd();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            // A relative path is resolved against the process's working directory.
            String absolutePath = new File(path).getAbsolutePath();
            startPlayback(absolutePath, listener);
        }
    }

    /**
     * The single shared player. Starting a new playback stops and replaces it.
     */
    private MediaPlayer mediaPlayer;

    /**
     * The listener of the current playback, kept so it can be told onPlayEnd when a newer playback
     * replaces it.
     */
    private PlayListener playCallback;

    /**
     * 开始播放录音
     */
    private void startPlayback(String path, final PlayListener listener) {
        // Stopping an earlier player that completion has already released throws
        // IllegalStateException before onPlayEnd. The catch then skips that call, so a finished
        // playback is not reported twice.
        Logger.debug("playPath:" + path);
        Uri uri = Uri.fromFile(new File(path));
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
        } else {
            try {
                this.mediaPlayer.stop();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
                this.playCallback.onPlayEnd();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs whatever the outcome above, so a fresh player always exists for the new
                // source.
                this.mediaPlayer = new MediaPlayer();
            }
        }

        try {
            this.playCallback = listener;
            this.playing = true;
            this.mediaPlayer.setDataSource(this.context, uri);
            this.mediaPlayer.setLooping(false);
            // Playback starts only inside the prepared listener, which is also where onPlayStart
            // is reported.
            this.mediaPlayer.prepare();
            this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    if (listener != null) {
                        listener.onPlayStart();
                    }
                }
            });

            this.mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    Logger.error("what=" + what);
                    return false;
                }
            });
            // Returning false from onError makes MediaPlayer call the OnCompletionListener, so
            // errors also end through release and onPlayEnd.
            this.mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Logger.error("what=" + what);
                    return false;
                }
            });

            this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing here is why a later startPlayback's stop() throws on this player
                    // and skips a duplicate onPlayEnd.
                    if (mp != null) {
                        mp.stop();
                        mp.release();
                        playing = false;
                        listener.onPlayEnd();
                    }
                }
            });
        } catch (IllegalStateException e) {
            e.printStackTrace();
            this.playing = false;
            listener.onPlayEnd();
        } catch (IOException e) {
            e.printStackTrace();
            this.playing = false;
            listener.onPlayEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true whenever exec and waitFor complete, whatever the exit code. If exec throws,
     * process stays null and the destroy call's exception is caught by the inner catch.
     */
    private boolean execCommand(String command) {
        boolean isSuccess = true;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            process.waitFor();
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        } finally {
            try {
                process.destroy();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return isSuccess;
    }

    /**
     * onPlayEnd covers normal completion, download or setup failure, and being replaced by a newer
     * playback.
     */
    public interface PlayListener {
        void onPlayStart();

        void onPlayEnd();
    }

    /**
     * onRecordFinish always receives true from this class, with the path of either the .mp3 or the
     * .amr file and whole seconds. onRecordStop is sent only for cancelled stops.
     */
    public interface RecordListener {
        void onRecordStart();

        void onRecordProgress(int duration);

        void onRecordError(String info);

        void onRecordFinish(boolean success, String amrFilePath, int duration);

        void onRecordStop();
    }

    /**
     * Moves a local recording to the cache name of its remote path, keeping the local file's
     * extension, so play and downloadAudio find it without downloading. The result of renameTo is
     * ignored.
     */
    public void renameAudio(String path, String audioPath) {
        File audioFile = new File(audioPath);
        File renameFile = new File(this.recordDir, StringUtils.hash(path) + audioFile.getName().substring(audioFile.getName().lastIndexOf(".")));

        audioFile.renameTo(renameFile);
    }


    /**
     * Holds the recorder weakly, so queued delayed messages do not keep it reachable by
     * themselves. Messages that arrive after it has been collected are dropped.
     */
    static final class RecordHandler extends Handler {
        private final WeakReference<VoiceRecorder> recorderRef;

        public RecordHandler(VoiceRecorder recorder) {
            this.recorderRef = new WeakReference<VoiceRecorder>(recorder);
        }

        @Override
        public void handleMessage(Message msg) {
            VoiceRecorder recorder = this.recorderRef.get();
            if (recorder != null) {
                recorder.dispatchMessage(msg);
            }


        }
    }

    /**
     * MSG_MAX_DURATION only clears the flag; the finish arrives later as MSG_ENCODE_PCM, using
     * whatever cancelled value the last stop or the timeout left behind.
     */
    private void dispatchMessage(Message msg) {
        switch (msg.what) {
            case MSG_START_RECORD://开始录制,通知ui层
                onRecordStarted();
                break;
            case MSG_TICK://录制了50秒时,提交进度
                notifyProgress(PROGRESS_STEP_MS);
                break;
            case MSG_MAX_DURATION://录制1分钟,必须触发停止
                this.cancelled = false;
                if (this.recording) {
                    this.recording = false;
                }
                break;
            case MSG_ENCODE_PCM://mp3编码完成,结束录制
                finishPcmRecording(cancelled);
                break;
            default:
                break;
        }
    }

    /**
     * 释放播放或录音的音频资源
     */
    public void release() {
        // The player is released only while playing is true. Clearing recording lets the writer
        // thread exit and still post MSG_ENCODE_PCM; finishPcmRecording then finds audioRecord
        // null and reports nothing.
        if (this.playing) {
            try {
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.stop();
                    this.mediaPlayer.release();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.mediaPlayer = null;
            }
        }
        if (this.recording && this.audioRecord != null) {
            this.recording = false;
            try {
                this.audioRecord.stop();
                this.audioRecord.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                audioRecord = null;
            }
        }
    }

    /**
     * An inner class, so it writes the outer startTime, endTime and recording and reads outputFile
     * directly. Its handler is the one messages are posted to when it finishes.
     */
    class RecordWriterThread extends Thread {
        Handler handler;
        AudioRecord recorder;
        File rawFile;
        int bufferSize;

        RecordWriterThread(Handler handler, AudioRecord recorder, File file, int bufferSize) {
            this.handler = handler;
            this.bufferSize = bufferSize;
            this.recorder = recorder;
            this.rawFile = file;
        }

        @Override
        public void run() {

            int length;
            DataOutputStream dos = null;
            try {
                startTime = System.currentTimeMillis();
                dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(rawFile)));
                short[] audioData = new short[bufferSize];
                while (recording) {
                    // read returns the number of shorts read, or a negative error code, in which
                    // case the for loop writes nothing. DataOutputStream.writeShort stores each
                    // sample big-endian.
                    length = this.recorder.read(audioData, 0, bufferSize);
                    for (int i = 0; i < length; i++) {
                        dos.writeShort(audioData[i]);
                    }
                }
                dos.flush();
                dos.close();
                // Taken before encoding, so the time spent on the MP3 conversion does not count
                // toward the recording length.
                endTime = System.currentTimeMillis();

                FLameUtils mp3Encoder = new FLameUtils(1, SAMPLE_RATE, 96);
                Logger.debug(rawFile.getAbsolutePath() + ">>>" + outputFile.getAbsolutePath());
                // raw2mp3 blocks this thread until the MP3 is written; its return value is only
                // logged.
                Logger.debug("raw2mp3 " + mp3Encoder.raw2mp3(rawFile.getAbsolutePath(), outputFile.getAbsolutePath()));//blocking
                StreamUtils.deleteFile(rawFile.getAbsolutePath());//remove raw
                // Posted only after encoding, so finishPcmRecording probes a complete file.
                handler.sendEmptyMessage(MSG_ENCODE_PCM);

            } catch (IOException e) {
                e.printStackTrace();
                recording = false;
                if (dos != null) {
                    try {
                        dos.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                endTime = System.currentTimeMillis();
                handler.sendEmptyMessage(MSG_ENCODE_PCM);
            }
        }
    }
}
