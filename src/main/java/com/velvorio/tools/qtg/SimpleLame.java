package com.velvorio.tools.qtg;

public class SimpleLame {

    public static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate) {
        // Quality defaults to 7 when the caller does not pass one; all other arguments go to the
        // native init unchanged.
        init(inSampleRate, outChannel, outSampleRate, outBitrate, 7);
    }

    /**
     * @param inSampleRate   源采样率(频率 实际频率就是录音频率)
     * @param outChannel     声道数(单声道、双声道)
     * @param outSampleRate  目标采样率(可以和源不一样)
     * @param outBitrate     目标比特率（音频文件每秒传输速率）
     * @param quality        编码质量
     */
    public static native void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality);

    /**
     * Returns a count from the native encoder; mp3buf must be sized by the caller before the call.
     */
    public static native int encode(short[] buffer_l, short[] buffer_r, int samples, byte[] mp3buf);


    public static native int flush(byte[] mp3buf);


    public static native void close();
}
