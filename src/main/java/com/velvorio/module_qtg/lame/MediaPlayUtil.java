package com.velvorio.module_qtg.lame;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays one recorded voice file at a time. init creates the player, playSound starts a file and
 * release frees the player; callers init again before each play because stop and completion
 * release it.
 */
public class MediaPlayUtil {

    /**
     * One player shared by all callers. A new play resets it, so only one file sounds at a time.
     * Nothing is synchronized, so use it from one thread.
     */
    private static MediaPlayer mMediaPlayer;

    public static void init(Context context) {
        // Frees any earlier player first, so repeated init calls don't leave native players
        // behind.
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        // Covers a play without init or after release by making a player on demand.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        try {
            // reset returns the player to idle, so setDataSource is allowed even after an earlier
            // play.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            Log.e("MediaPlayUtil", "play failed: " + filePath, e);
            // 播放失败时按播放结束处理，让界面复位
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mMediaPlayer);
            }
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            try {
                // isPlaying throws IllegalStateException on a player in an error state. That is
                // swallowed so release and nulling always happen.
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
