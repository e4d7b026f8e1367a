/*
 * Wraps one shared MediaRecorder that captures microphone audio into an AMR narrow-band file for
 * at most 60 seconds. start configures a recorder when none exists, then sets the output file,
 * prepares and starts it; stop ends it, releases it and clears the field, so each start after a
 * stop builds a new recorder. The recorder field is public so callers can read its live amplitude
 * while recording.
 */
package com.dravovia.notify.chatkit.utils;

import android.media.MediaRecorder;

public class MediaRecorderManager {
    private static MediaRecorderManager mInstance;
    public static final String TAG = "Recorder";
    public MediaRecorder mRecorder;

    public static MediaRecorderManager getInstance(){
        if (mInstance == null){
            synchronized (MediaRecorderManager.class){
                while (mInstance == null){
                    mInstance = new MediaRecorderManager();
                }
            }
        }
        return mInstance;
    }

    public void start(String filePath) {
        try {
            if (mRecorder == null){
                mRecorder = new MediaRecorder();
                mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            }
            mRecorder.setOutputFile(filePath);
            mRecorder.setMaxDuration(60000);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // Any failure during setup or start releases the recorder and clears the field,
            // leaving callers with no recorder instead of an exception.
            if (mRecorder != null) {
                mRecorder.release();
                mRecorder = null;
            }
        }

    }

    public void stop() {
        try {
            // Errors from stop, such as when almost no audio was captured, are ignored so release
            // and the field reset still happen.
            if (mRecorder != null) {
                mRecorder.stop();
            }
        } catch (Exception e) {

        }
        if (mRecorder != null) {
            mRecorder.release();
        }
        mRecorder = null;
    }
}
