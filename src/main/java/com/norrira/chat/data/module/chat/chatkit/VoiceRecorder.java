/*
 * Process-wide holder for one MediaRecorder that records microphone audio as AMR narrow-band to a
 * given file, capped at 60 seconds. startRecording builds, prepares and starts the recorder.
 * stopRecording stops and releases it and drops the reference, so the next start builds a fresh
 * one.
 */
package com.norrira.chat.data.module.chat.chatkit;

import android.media.MediaRecorder;

public class VoiceRecorder {

    public MediaRecorder recorder;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile VoiceRecorder instance;

    public static VoiceRecorder getInstance() {
        if (instance == null) {
            synchronized (VoiceRecorder.class) {
                if (instance == null) {
                    instance = new VoiceRecorder();
                }
            }
        }
        return instance;
    }

    public void startRecording(String path) {
        try {
            // Source, format and encoder are set only on a newly built recorder; a recorder left
            // over from an earlier start is reused as it is.
            if (recorder == null) {
                recorder = new MediaRecorder();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            }
            recorder.setOutputFile(path);
            recorder.setMaxDuration(60 * 1000);
            recorder.prepare();
            // Errors from prepare or start release the recorder; the caller is not told.
            recorder.start();   // Recording is now started
        } catch (Exception e) {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }
    }

    /**
     * MediaRecorder.stop throws a RuntimeException when no audio was captured, e.g. right after
     * start; release still runs in the finally, the outer catch swallows the error, and the
     * reference is cleared in every case.
     */
    public void stopRecording() {
        try {
            if (recorder != null) {
                try {
                    recorder.stop();
                } finally {
                    recorder.release();
                }
            }
        } catch (Exception e) {
        }
        recorder = null;
    }
}
