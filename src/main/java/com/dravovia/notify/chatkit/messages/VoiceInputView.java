/*
 * Records a voice note from the microphone into a new AMR file, shows a running seconds counter
 * and a live level line, and hands the finished file path and duration to a listener. Tapping
 * start begins capture, a one-second tick on the handler advances the counter, and a background
 * thread posts a message every 100 ms so the handler can read the recorder's amplitude. Tapping
 * the recording icon stops capture and offers send, cancel or re-record; cancel and re-record
 * delete the file, while send passes it on. The counter, the isAlive and isPause flags and the
 * file path are shared by these steps, and each way out of a recording stops the tick and the
 * recorder.
 */
package com.dravovia.notify.chatkit.messages;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.dravovia.notify.R;
import com.dravovia.notify.chatkit.utils.MediaRecorderManager;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Implements Runnable so that the view itself is the body of the amplitude polling thread started
 * in startRecord.
 */
public class VoiceInputView extends LinearLayout implements Runnable{
    private View baseView;
    private ImageView mRe_record;
    private ImageView mStart_record;
    private ImageView mRecording;
    private ImageView mDone_record;
    private ImageView mCancel_record;

    private VoiceLineView voiceLineView;
    private TextView record_time;
    private CountDownTimer mCountdownTimer;
    private MyRunnable runnable;

    /**
     * Keeps the poll loop running; volatile because click handlers clear it while the poll thread
     * reads it.
     */
    private volatile boolean isAlive = true;
    /**
     * Only the thread stored here keeps polling, so starting a new recording replaces it and an
     * earlier thread still in its loop exits at its next check.
     */
    private volatile Thread pollThread;
    /**
     * Path of the current recording, deleted on cancel, re-record or a too-short clip.
     */
    private String voiceFilePath = "";

    private SendVoiceMsgListener sendVoiceMsgListener;

    MediaRecorderManager mediaRecorderManager;

    /**
     * Receives the absolute file path and the duration in milliseconds counted by the one-second
     * tick.
     */
    public interface SendVoiceMsgListener{
        void sendVoiceMsg(String voiceMsg,long voiceTime);
    }

    /**
     * Runs once per poll message and turns the peak amplitude into a level for the line view:
     * amplitude 10000 gives ratio 100 and 20 * log10(100) = 40, while any amplitude of 100 or less
     * gives 0.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns quietly when there is no recorder, since poll messages can still arrive
            // after stop has cleared it.
            if (mediaRecorderManager == null) {
                return;
            }
            if (mediaRecorderManager.mRecorder == null) {
                return;
            }
            double ratio = (double) mediaRecorderManager.mRecorder.getMaxAmplitude() / 100;
            double db = 0;
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
            }
            voiceLineView.setVolume((int) db);
        }
    };
    private Handler mhandle = new Handler();
    /**
     * Set when ticking must end; MyRunnable checks it before posting itself again.
     */
    private boolean isPause = false;
    public VoiceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        findView();
        init();
    }

    private void findView() {
        // Passing this as the root attaches the inflated layout directly to this LinearLayout.
        baseView = LayoutInflater.from(getContext()).inflate(R.layout.voice_input_view,this);
        mRe_record = (ImageView) baseView.findViewById(R.id.refresh);
        mStart_record = (ImageView) baseView.findViewById(R.id.start_record);
        mRecording = (ImageView) baseView.findViewById(R.id.recording);
        mDone_record = (ImageView) baseView.findViewById(R.id.done_record);
        mCancel_record = (ImageView) baseView.findViewById(R.id.cancel);

        voiceLineView = (VoiceLineView) baseView.findViewById(R.id.voicLine);
        record_time = (TextView) baseView.findViewById(R.id.record_time);
    }

    private void init() {
        // Re-record discards the finished clip and its file and returns the panel to its start
        // state.
        mRe_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopHocking();
                elapsedMillis = 0;
                record_time.setText("00:00");
                isAlive = false;
                stopRecord();
                new File(voiceFilePath).delete();

                mRecording.setVisibility(INVISIBLE);
                mDone_record.setVisibility(INVISIBLE);
                mCancel_record.setVisibility(INVISIBLE);
                mRe_record.setVisibility(INVISIBLE);
                mStart_record.setVisibility(VISIBLE);

                voiceLineView.setVisibility(INVISIBLE);
            }
        });

        mStart_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                    record_time.setText("00:00");
                    startRecord();

                    mStart_record.setVisibility(INVISIBLE);
                    mRecording.setVisibility(VISIBLE);
                    mDone_record.setVisibility(INVISIBLE);
                    mCancel_record.setVisibility(INVISIBLE);
                    mRe_record.setVisibility(INVISIBLE);

                    voiceLineView.setVisibility(VISIBLE);
            }
        });

        mRecording.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter only ever shows 00:ss, so index 1 of the split is the whole-second
                // count; stopping before the first tick reads 0 and the clip is thrown away.
                stopHocking();
                stopRecord();
                int second = Integer.valueOf(record_time.getText().toString().split(":")[1]);
                if (second < 1){
                    Toast.makeText(getContext(),"Message is too short, please re-record！",Toast.LENGTH_SHORT).show();
                    new File(voiceFilePath).delete();
                    elapsedMillis = 0;
                    record_time.setText("00:00");
                    isAlive = false;

                    mRecording.setVisibility(INVISIBLE);
                    mDone_record.setVisibility(INVISIBLE);
                    mCancel_record.setVisibility(INVISIBLE);
                    mRe_record.setVisibility(INVISIBLE);
                    mStart_record.setVisibility(VISIBLE);

                    voiceLineView.setVisibility(INVISIBLE);
                }else {
                    // The file and elapsedMillis are kept here so that send can report them.
                    mRecording.setVisibility(INVISIBLE);
                    mDone_record.setVisibility(VISIBLE);
                    mCancel_record.setVisibility(VISIBLE);
                    mRe_record.setVisibility(VISIBLE);

                    voiceLineView.setVisibility(INVISIBLE);
                }
            }
        });

        mDone_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // elapsedMillis is not cleared in this handler because onSendVoiceMsg reports it
                // first and resets it afterwards.
                stopHocking();
                stopRecord();
                isAlive = false;
                record_time.setText("00:00");
                onSendVoiceMsg(voiceFilePath);
                mRecording.setVisibility(INVISIBLE);
                mDone_record.setVisibility(INVISIBLE);
                mCancel_record.setVisibility(INVISIBLE);
                mRe_record.setVisibility(INVISIBLE);
                mStart_record.setVisibility(VISIBLE);

                voiceLineView.setVisibility(INVISIBLE);
            }
        });

        mCancel_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopHocking();
                stopRecord();
                new File(voiceFilePath).delete();
                elapsedMillis = 0;
                record_time.setText("00:00");
                isAlive = false;

                mRecording.setVisibility(INVISIBLE);
                mDone_record.setVisibility(INVISIBLE);
                mCancel_record.setVisibility(INVISIBLE);
                mRe_record.setVisibility(INVISIBLE);
                mStart_record.setVisibility(VISIBLE);

                voiceLineView.setVisibility(INVISIBLE);
            }
        });
    }

    /**
     * Returns the panel to its start state from outside, stopping the tick and the recorder;
     * unlike cancel, it leaves the file at voiceFilePath on disk.
     */
    public void returnVoiceInput(){
        stopHocking();
        stopRecord();
        elapsedMillis = 0;
        record_time.setText("00:00");
        isAlive = false;

        mRecording.setVisibility(INVISIBLE);
        mDone_record.setVisibility(INVISIBLE);
        mCancel_record.setVisibility(INVISIBLE);
        mRe_record.setVisibility(INVISIBLE);
        mStart_record.setVisibility(VISIBLE);

        voiceLineView.setVisibility(INVISIBLE);
    }
    /**
     * Removes a pending tick and sets isPause so a tick that is already running does not post
     * another.
     */
    public void stopHocking(){
        handler.removeCallbacks(runnable);
        isPause = true;
    }

    private void startRecord() {
        // Each recording gets a new file in the external storage root, named by a random UUID
        // followed by voice.amr; a failed create is only logged and recording still uses that
        // path.
        String rootPath = Environment.getExternalStorageDirectory().getPath();
        File mAudioFile = new File(rootPath, UUID.randomUUID()+"voice.amr");
        if (!mAudioFile.exists()) {
            try {
                if(mAudioFile.createNewFile()){
                    Log.i("startRecord","Success");
                }else {
                    Log.i("startRecord","Failed");
                }
            } catch (IOException e) {
                Log.e("IOException",e.toString());
            }
        }
        // The first tick is posted one second out, so the counter first shows 00:01 after one
        // second of capture.
        elapsedMillis = 0;
        if (runnable == null){
            runnable = new MyRunnable();
        }
        isAlive = true;
        isPause = false;
        handler.postDelayed(runnable, 1000);
        voiceFilePath = mAudioFile.getAbsolutePath();

        mediaRecorderManager = MediaRecorderManager.getInstance();
        mediaRecorderManager.start(mAudioFile.getAbsolutePath());

        // A fresh poll thread is started for each recording, and it becomes the only one allowed
        // to keep looping.
        pollThread = new Thread(this);
        pollThread.start();
    }

    private void stopRecord() {
        if (mediaRecorderManager != null){
            mediaRecorderManager.stop();
        }
    }

    public void setSendVoiceMsgListener(SendVoiceMsgListener sendVoiceMsgListener) {
        this.sendVoiceMsgListener = sendVoiceMsgListener;
    }

    /**
     * Reports the tick-counted duration with the path, then zeroes it so the next recording starts
     * from 0.
     */
    private void onSendVoiceMsg(String voiceMsg){
        if (sendVoiceMsgListener != null){
            sendVoiceMsgListener.sendVoiceMsg(voiceMsg,elapsedMillis);
        }
        elapsedMillis = 0;
    }

    @Override
    public void run() {
        // Sends an empty message every 100 ms, about ten level updates a second, until isAlive is
        // cleared or a newer thread takes pollThread; an interrupt is only logged and the loop
        // goes on.
        while (isAlive && Thread.currentThread() == pollThread) {
            handler.sendEmptyMessage(0);
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                Log.e("Interrupted!",""+e);
            }
        }
    }

    /**
     * Raised by 1000 per tick.
     */
    private long elapsedMillis = 0;

    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            elapsedMillis = elapsedMillis + 1000;
            // For example, 7 seconds shows 00:07 and 42 shows 00:42; at the sixtieth tick
            // (elapsedMillis 60000) capture stops by itself and the send, cancel and re-record
            // icons appear, matching the recorder's 60000 ms limit.
            int second = (int) (elapsedMillis / 1000);
            if (second < 60) {
                if (second < 10) {
                    record_time.setText("00:0" + second);
                } else {
                    record_time.setText("00:" + second);
                }
            } else {
                isPause = true;
                isAlive = false;
                stopHocking();
                stopRecord();
                mRecording.setVisibility(INVISIBLE);
                mDone_record.setVisibility(VISIBLE);
                mCancel_record.setVisibility(VISIBLE);
                mRe_record.setVisibility(VISIBLE);

                voiceLineView.setVisibility(INVISIBLE);
            }
            // Reposting only while not paused keeps one tick per second and lets stopHocking or
            // the 60-second limit end the chain.
            if (!isPause) {
                handler.postDelayed(this, 1000);
            }
        }
    }
}
