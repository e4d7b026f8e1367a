/*
 * Keeps a queue of voice-message file paths and plays them one after another. The list is static,
 * so every instance and the static accessors share one queue. Callers add paths, then call
 * startVoice, which plays the head entry through a new MediaPlayer. When playback ends, or the
 * source cannot be set, the head is removed and the next entry starts, until the queue is empty.
 */
package com.norrira.chat.util;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**消息语音播放队列管理
 */

public class IMVoicePlayClass {
    private static final String TAG = "VoicePlayClass";
    /**
     * Shared by all instances; after setPath swaps in a caller's list, later adds and removes act
     * on that list.
     */
    public static List<String> path = new ArrayList<>();


    public static List<String> getPath() {
        return path;
    }

    public static void setPath(List<String> path) {
        IMVoicePlayClass.path = path;
    }


    /**
     * 增加语音
     * @param path
     */
    public void add(String path){
        this.path.add(path);

    }

    /**
     * 语音队列大小
     * @return
     */
    public int pathsize(){
        return  path.size();
    }

    /**
     * 移除第一个语音
     */
    public void remove(){
        if (!this.path.isEmpty()) {
            this.path.remove(0);
        }
    }
    /**
     * 取语音路径
     * @return
     */
    public String getFirstPath() {
        if (!this.path.isEmpty()) {
            return this.path.get(0);
        }else{
            return "";
        }
    }
    /**
     * 语音播放，播放队列中的第一个语音，播放完后继续播放下一个
     */
    public  void startVoice(String path) {
        // The argument is ignored and the head of the queue is always played, so the queue must
        // hold at least one path or get(0) throws.
        String path1 = this.path.get(0);
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path1);
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            // An unreadable entry is dropped so that the rest of the queue still plays.
            remove();
            if (pathsize() > 0) {
                startVoice("");
            }
            return;
        }
        player.prepareAsync();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                player.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                player.release();
                try{
                    // The head is removed only after playback finishes, so the current entry stays
                    // first while it plays.
                    IMVoicePlayClass.this.path.remove(0);
                    if(IMVoicePlayClass.this.path.size()>0){
                        startVoice("");
                    }
                }catch (Exception e){
                    String err=String.valueOf(e.getMessage());
                    Log.e("IMVoicePlayClass ",err);
                }
            }
        });
    }
}
