package com.velvorio.module_qtg.lame;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatButton;

import com.velvorio.module_qtg.model.EventDownLoadMp3FileSize;
import com.velvorio.tools.ToasterUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 录音按钮
 * A tap starts recording; stopMe ends it and cancelMe drops it. The status listener hears the
 * start, each elapsed second and the end (code 270 when the recording was too short, 209 otherwise); the
 * finish listener gets code 209 with the file path and the length in seconds, or onCancel when
 * the recording is dropped. Every second the current file size is posted as an
 * EventDownLoadMp3FileSize, so the screen can stop an oversized recording with cancelMe.
 * The audio is AAC in an .m4a file (Android's own MediaRecorder).
 */
public class MediaRecorderButton extends AppCompatButton {

    /** 录音完成 */
    public static final int RECORDER_FINISH = 209;
    /** 录音时间太短 */
    public static final int RECORDER_TOO_SHORT = 270;
    /**
     * Shorter recordings are dropped: stopping after 800 ms deletes the file and reports code 270
     * and onCancel.
     */
    private static final long MIN_RECORD_MILLIS = 1000;

    private RecorderFinishListener finishListener;
    private RecorderStatusListener statusListener;

    private MediaRecorder mediaRecorder;
    private File recordFile;
    private boolean isRecording = false;
    private long startTime;
    private int second;
    /**
     * Bound to the main looper, so ticks and listener calls run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Ends the loop once recording has stopped, even if a tick was already queued.
            if (!isRecording) {
                return;
            }
            // second counts ticks, not elapsed time, so it can differ from the length reported at
            // the end.
            second++;
            if (statusListener != null) {
                statusListener.onProgress(second);
            }
            // length() is the bytes written so far, or 0 before the file exists. The int cast
            // would wrap only past 2 GB.
            EventBus.getDefault().post(new EventDownLoadMp3FileSize((int) recordFile.length()));
            // Reschedules itself every second until finishRecorder removes it.
            handler.postDelayed(this, 1000);
        }
    };

    public MediaRecorderButton(Context context) {
        super(context);
        init();
    }

    public MediaRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaRecorderButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Keeps text set in the layout; only a blank button gets the default label.
        if (getText() == null || getText().length() == 0) {
            setText("点击录音");
        }
    }

    public void setFinishListener(RecorderFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setRecorderStatusListener(RecorderStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * A tap starts a recording; the screen's recording dialog then ends it with stopMe or
     * cancelMe.
     */
    @Override
    public boolean performClick() {
        // The click listener and accessibility event fire before recording starts. The return
        // value reflects only the listener.
        boolean handled = super.performClick();
        startRecord();
        return handled;
    }

    private void startRecord() {
        // Extra taps while recording are ignored, so only one recorder and one file exist at a
        // time.
        if (isRecording) {
            return;
        }
        // getExternalCacheDir returns null when shared storage is unavailable; the internal cache
        // is the fallback.
        File dir = getContext().getExternalCacheDir();
        if (dir == null) {
            dir = getContext().getCacheDir();
        }
        // The millisecond timestamp gives each recording its own file, voice_<millis>.m4a.
        recordFile = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");
        try {
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, format, encoder, output file, then prepare.
            // Moving format after encoder or file throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            Log.e("MediaRecorderButton", "start failed", e);
            // On failure the half-built recorder is freed and isRecording stays false, so the next
            // tap can try again.
            releaseRecorder();
            ToasterUtils.show("录音失败，请检查录音权限");
            return;
        }
        // State changes only after start succeeded.
        isRecording = true;
        second = 0;
        // elapsedRealtime is monotonic, so a wall-clock change mid-recording does not distort the
        // duration.
        startTime = SystemClock.elapsedRealtime();
        setText("正在录音");
        if (statusListener != null) {
            statusListener.onStart(0);
        }
        // The first tick comes one second after start, reporting second 1.
        handler.postDelayed(tick, 1000);
    }

    /**
     * Ends a running recording and reports it: too short (under a second) is dropped with code
     * 270 and onCancel, otherwise code 209 and onRecorderFinish. Does nothing when idle.
     */
    public void stopMe() {
        if (!isRecording) {
            return;
        }
        // Measured before stopping, so time spent in stop is not counted.
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = finishRecorder();
        setText("点击录音");
        // A failed stop leaves no usable audio and is reported exactly like a recording that is
        // too short.
        if (!stopped || duration < MIN_RECORD_MILLIS) {
            if (recordFile != null) {
                recordFile.delete();
            }
            if (statusListener != null) {
                statusListener.onEnd(RECORDER_TOO_SHORT);
            }
            if (finishListener != null) {
                finishListener.onCancel();
            }
            return;
        }
        if (statusListener != null) {
            statusListener.onEnd(RECORDER_FINISH);
        }
        // Rounded to the nearest second: 1499 ms gives 1, 1500 ms gives 2.
        int seconds = (int) Math.max(1, Math.round(duration / 1000.0));
        if (finishListener != null) {
            // From here the finished file is left to the listener; this class deletes only dropped
            // or cancelled files.
            finishListener.onRecorderFinish(RECORDER_FINISH, recordFile.getAbsolutePath(), String.valueOf(seconds));
        }
    }

    /**
     * Stops a running recording, drops its file and reports onCancel. Does nothing when idle.
     */
    public void cancelMe() {
        if (!isRecording) {
            return;
        }
        // The stop result is not needed: the file is deleted either way.
        finishRecorder();
        setText("点击录音");
        if (recordFile != null) {
            recordFile.delete();
        }
        if (finishListener != null) {
            finishListener.onCancel();
        }
    }

    /**
     * Stops the recorder; false when nothing usable was written (stop right after start throws).
     */
    private boolean finishRecorder() {
        // The flag and tick are cleared before stop, so no progress or size event follows the end.
        isRecording = false;
        handler.removeCallbacks(tick);
        boolean ok = true;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                ok = false;
            }
        }
        // Released even when stop threw, so the microphone is always freed.
        releaseRecorder();
        return ok;
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            // Nulled so a later release, or stop from finishRecorder, does nothing.
            mediaRecorder = null;
        }
    }

    /**
     * Sets the seconds counter back to zero for the next recording.
     */
    public void resetSecond() {
        // Only clears the counter. startRecord already zeroes it, and a running recording keeps
        // counting from here.
        second = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window cancels a running recording: the mic and tick are freed, the file is
        // deleted and onCancel fires.
        cancelMe();
        super.onDetachedFromWindow();
    }

    public interface RecorderFinishListener {
        /**
         * mTime carries the status code (209), not a time; mySecond is the whole-second length as
         * text.
         */
        void onRecorderFinish(int mTime, String filePath, String mySecond);

        void onCancel();
    }

    public interface RecorderStatusListener {
        /**
         * onStart always gets 0; onEnd gets 209 or 270.
         */
        void onStart(int mTime);

        void onEnd(int mTime);

        void onProgress(int second);
    }
}
