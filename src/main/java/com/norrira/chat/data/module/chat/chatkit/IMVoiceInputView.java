/*
 * Recording panel that drives VoiceRecorder, shows elapsed time and a live volume line, and
 * reports finished clips through SendVoiceListener. startRecording creates a new AMR file and
 * starts the shared recorder. It also posts a once-a-second timer and starts a background thread
 * that asks the handler for a volume update every 100 ms. onTick ends a take and either sends or
 * deletes the file depending on its length, while cancel stops the take and deletes its file. The
 * recording and stopped flags, elapsedMillis and filePath are shared by these paths and reset at
 * each start.
 */
package com.norrira.chat.data.module.chat.chatkit;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.norrira.chat.R;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class IMVoiceInputView extends LinearLayout implements Runnable {

    /**
     * Shared singleton obtained in startRecording; null until the first recording starts.
     */
    VoiceRecorder recorder;
    private SendVoiceListener sendVoiceListener;
    private View rootView;
    private VoiceLineView voiceLine;
    private TextView timeText;
    private ElapsedTimeUpdater timerTask;
    /**
     * Written on the UI thread and read by the polling thread, hence volatile; clearing it ends
     * the polling loop.
     */
    private volatile boolean recording = true;
    private volatile Thread pollThread;
    private String filePath = "";
    /**
     * Bound to the Looper of the thread that builds the view; it handles both the volume messages
     * and the posted timer runnable, which runs its own code rather than handleMessage.
     */
    private Handler amplitudeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null == recorder) {
                return;
            }
            MediaRecorder mediaRecorder = recorder.recorder;
            if (null == mediaRecorder) {
                return;
            }
            // Peak amplitude over 100 becomes decibels only above a ratio of 1: a peak of 1000
            // gives ratio 10 and 20 dB, while 100 or less stays at 0.
            double ratio = (double) mediaRecorder.getMaxAmplitude() / 100;
            double db = 0;//分贝
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
            }
            int volume = (int) db;
            voiceLine.setVolume(volume);
        }
    };
    private Handler timeHandler = new Handler();
    private boolean stopped = false;
    private long elapsedMillis = 0;
    public Context context;
    public LinearLayout cancelLayout;

    private ImageView cancelIcon;

    public IMVoiceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.im_voice_input_view, this);
        voiceLine = (VoiceLineView) rootView.findViewById(R.id.voicLine);
        timeText = rootView.findViewById(R.id.record_time);
        cancelIcon = rootView.findViewById(R.id.iv_cancel);
    }

    private void notifySendVoice(String str) {
        if (sendVoiceListener != null) {
            sendVoiceListener.onSendVoice(str, elapsedMillis);
        }
        elapsedMillis = 0;
    }

    private void stopRecorder() {
        if (recorder != null) {
            recorder.stopRecording();
        }
    }

    /**
     * Aborts the take: stops timer and recorder, resets clock and label, and deletes the file
     * without notifying the listener.
     */
    public void cancel() {
        stopTimer();
        stopRecorder();
        elapsedMillis = 0;
        timeText.setText("00:00");
        recording = false;
        new File(filePath).delete();
        voiceLine.setVisibility(View.INVISIBLE);
    }

    /**
     * elapsedMillis gains one more second first, so a take after one timer update goes 1000 to
     * 2000, 2 seconds, and is sent; one ended before the first update goes 0 to 1000, 1 second,
     * and its file is deleted. notifySendVoice resets the clock after a send.
     */
    public void onTick() {
        elapsedMillis += 1000;
        int totalSeconds = (int) (elapsedMillis / 1000);
        stopTimer();
        if (totalSeconds > 1) {
            timeText.setText("00:00");
            notifySendVoice(filePath);
            filePath = "";
        } else {
            timeText.setText("00:00");
            new File(filePath).delete();
        }
    }

    /**
     * Looks the view up again on every call instead of returning the cached field.
     */
    public View getCancelIcon() {
        cancelIcon = rootView.findViewById(R.id.iv_cancel);
        return cancelIcon;
    }

    public View getCancelLayout() {
        cancelLayout = rootView.findViewById(R.id.ll_can);
        return cancelLayout;
    }

    /**
     * If createNewFile fails, the error is only printed and recording still proceeds with that
     * path.
     */
    public void startRecording() {
        voiceLine.setVisibility(View.VISIBLE);
        timeText.setText("00:00");
        File file = new File(context.getExternalFilesDir(null), UUID.randomUUID() + ".amr");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        elapsedMillis = 0;

        if (timerTask == null) {
            timerTask = new ElapsedTimeUpdater();
        }

        // Must be true before the polling thread starts, or its loop would exit at once.
        recording = true;
        stopped = false;
        // The first tick comes one second after the start; after that the timer reposts itself.
        amplitudeHandler.postDelayed(timerTask, 1000);

        filePath = file.getAbsolutePath();

        //开始录制
        recorder = VoiceRecorder.getInstance();
        recorder.startRecording(file.getAbsolutePath());

        // A new thread for each take; an older thread sees it is no longer pollThread and leaves
        // its loop.
        pollThread = new Thread(this);
        pollThread.start();

    }

    /**
     * Stops the timer, ends polling and stops the recorder; a second call in the same take reaches
     * VoiceRecorder after its MediaRecorder is already gone.
     */
    public void stopTimer() {
        amplitudeHandler.removeCallbacks(timerTask);
        stopped = true;
        recording = false;
        stopRecorder();
    }

    @Override
    public void run() {
        // The identity check lets a newer thread replace this one, and the 100 ms sleep sets ten
        // volume updates a second.
        while (recording && Thread.currentThread() == pollThread) {
            amplitudeHandler.sendEmptyMessage(0);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setSendVoiceMsgListener(SendVoiceListener listener) {
        this.sendVoiceListener = listener;
    }

    public interface SendVoiceListener {
        void onSendVoice(String path, long duration);
    }

    /**
     * Counts seconds on the handler and shows them as 00:SS, e.g. 7 seconds as "00:07" and 42 as
     * "00:42". At 60 seconds it stops the timer and recorder and hides the volume line without
     * notifying anyone, in line with the recorder's 60 000 ms limit.
     */
    private class ElapsedTimeUpdater implements Runnable {
        @Override
        public void run() {
            elapsedMillis += 1000;
            int totalSeconds = (int) (elapsedMillis / 1000);
            if (totalSeconds < 60) {
                if (totalSeconds < 10) {
                    timeText.setText("00:0" + totalSeconds);
                } else {
                    timeText.setText("00:" + totalSeconds);
                }
            } else {
                stopped = true;
                stopTimer();
                stopRecorder();
                voiceLine.setVisibility(View.INVISIBLE);
            }
            // Reposts only while not stopped, so stopTimer from outside also ends the chain.
            if (!stopped) amplitudeHandler.postDelayed(this, 1000);
        }
    }
}
