/*
 * Voice recording panel. startRecord creates a uniquely named .amr file in the app's external
 * files directory, starts MediaRecorderManager on it and runs two loops: MyRunnable ticks once a
 * second on the handler's thread to update the time label and stops recording at 60 seconds, while
 * a background thread posts a message every 100 ms so the handler turns recorder amplitude into a
 * level for VoiceLineView. sendVoice ends a recording and hands path and duration to
 * SendVoiceMsgListener when it is long enough, otherwise it deletes the file; returnVoiceInput
 * stops and discards.
 */
package com.dravovia.notify.chatkit.messages;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.dravovia.notify.R;
import com.dravovia.notify.chatkit.utils.MediaRecorderManager;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class NewVoiceInputView extends LinearLayout implements Runnable {


    public LinearLayout llcan;
    private View baseView;
    public Context context;

    MediaRecorderManager mediaRecorderManager;
    public void setSendVoiceMsgListener(SendVoiceMsgListener sendVoiceMsgListener) {
        this.sendVoiceMsgListener = sendVoiceMsgListener;
    }

    private SendVoiceMsgListener sendVoiceMsgListener;
    private VoiceLineView voiceLineView;
    private TextView record_time ;
    private MyRunnable runnable;
    /**
     * Volatile because the poll thread reads these while the UI thread changes them.
     */
    private volatile boolean isAlive = true;
    private volatile Thread pollThread;
    private String voiceFilePath = "";
    /**
     * Example: an amplitude of 1000 gives ratio 10 and 20 dB; 32767 gives ratio 327.67 and about
     * 50 dB; anything up to 100 gives 0.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive before recording starts, or after the recorder is gone, are
            // ignored.
            if (mediaRecorderManager== null) return;
            if (mediaRecorderManager.mRecorder==null)return;
            double ratio = (double) mediaRecorderManager.mRecorder.getMaxAmplitude() / 100;
            double db = 0;// 分贝
            if (ratio > 1)
                db = 20 * Math.log10(ratio);
            voiceLineView.setVolume((int) (db));

        }
    };
    private Handler mhandle = new Handler();

    private boolean isPause = false;
    /**
     * Advanced 1000 per tick and reset on start, on send and on discard.
     */
    private long elapsedMillis = 0;

    private ImageView mCancel;

    private CountDownTimer mCountdownTimer;


    public NewVoiceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        findView();
    }

    private void findView() {
        baseView = LayoutInflater.from(getContext()).inflate(R.layout.voice_input_view_new, this);
        voiceLineView = (VoiceLineView) baseView.findViewById(R.id.voicLine);
        record_time = (TextView) baseView.findViewById(R.id.record_time);
        mCancel = (ImageView) baseView.findViewById(R.id.iv_cancel);
    }

    /**
     * Looks up the cancel image again and returns it so the caller can attach listeners.
     */
    public View show() {
        mCancel = (ImageView) baseView.findViewById(R.id.iv_cancel);
        return mCancel;
    }

    public View showBig() {
        llcan = (LinearLayout) baseView.findViewById(R.id.ll_can);
        return llcan;
    }


    /**
     * One second is added before truncating. Example: release before the first tick gives 1000, so
     * 1 second, and the file is deleted; after one tick it gives 2000, so 2, and the file is sent.
     * Stopping comes before the send so the recorder has finished writing the file.
     */
    public void sendVoice() {
        elapsedMillis += 1000;
        int intTime = (int) (elapsedMillis / 1000);
        if (intTime>1) {
            stopHocking();
            record_time.setText("00:00");
            onSendVoiceMsg(voiceFilePath);
            voiceFilePath = "";
        }else{
            stopHocking();
            record_time.setText("00:00");
            new File(voiceFilePath).delete();
        }
    }

    public void returnVoiceInput() {
        stopHocking();
        stopRecord();
        new File(voiceFilePath).delete();
        elapsedMillis = 0;
        record_time.setText("00:00");
        isAlive = false;
        voiceLineView.setVisibility(INVISIBLE);

    }

    /**
     * removeCallbacks drops a pending tick, isPause stops a running tick from reposting, and
     * isAlive ends the poll loop.
     */
    public void stopHocking(){
        handler.removeCallbacks(runnable);
        isPause = true;
        isAlive = false;
        stopRecord();

    }

    public void startRecord() {
        voiceLineView.setVisibility(VISIBLE);
        record_time.setText("00:00");

        // The random UUID prefix gives each recording its own file; a failed createNewFile is only
        // printed and recording continues.
        File file = new File(context.getExternalFilesDir(null), UUID.randomUUID() + "voice.amr");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        elapsedMillis = 0;
        if (runnable ==null){
            runnable = new MyRunnable();
        }
        isAlive=true;
        isPause=false;
        // The first tick comes one second after the start.
        handler.postDelayed(runnable,1000);
        voiceFilePath= file.getAbsolutePath();
        mediaRecorderManager = MediaRecorderManager.getInstance();
        mediaRecorderManager.start(file.getAbsolutePath());
        // A new poll thread starts each time; run's identity check makes an older thread exit once
        // pollThread points to the new one.
        pollThread = new Thread(this);
        pollThread.start();
    }

    private void stopRecord(){
        if (mediaRecorderManager != null) {
            mediaRecorderManager.stop();
        }

    }

    private void onSendVoiceMsg(String str) {
        if (null != sendVoiceMsgListener) {
            sendVoiceMsgListener.sendVoiceMsg(str, elapsedMillis);
        }
        elapsedMillis = 0;
    }

    @Override
    public void run() {
        while (isAlive && Thread.currentThread() == pollThread){
            handler.sendEmptyMessage(0);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public interface SendVoiceMsgListener {
        void sendVoiceMsg(String strPath, long millis);
    }

    /**
     * Example: at 9000 ms the label shows "00:09", at 10000 "00:10"; at 60000 recording stops, the
     * wave hides and no further tick is posted.
     */
    private class MyRunnable implements Runnable{
        @Override
        public void run() {
                elapsedMillis += 1000;
                int intTime = (int) (elapsedMillis / 1000);
                if (intTime < 60) {
                    if (intTime < 10) {
                        record_time.setText("00:0" + intTime);
                    } else {
                        record_time.setText("00:" + intTime);
                    }
                } else {
                    isPause=true;
                    stopHocking();
                    stopRecord();
                    voiceLineView.setVisibility(INVISIBLE);
                }
                if (!isPause)
                    handler.postDelayed(this,1000);

        }
    }

}
