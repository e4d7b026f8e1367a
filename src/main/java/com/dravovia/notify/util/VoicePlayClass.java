/*
 * Keeps a static, class-wide queue of audio file paths and plays them one after another through
 * MediaPlayerManager, with every instance sharing the same list.
 */
package com.dravovia.notify.util;

import android.media.MediaPlayer;
import android.util.Log;

import com.dravovia.notify.chatkit.utils.MediaPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class VoicePlayClass {

    public static List<String> path = new ArrayList<>();

    public void remove() {
        if (!path.isEmpty()) {
            path.remove(0);
        }
    }

    public void add(String s) {
        path.add(s);
    }

    /*返回语音文件数量*/
    public int pathsize() {
        return path.size();
    }

    public String getFirstPath() {
        if (!path.isEmpty()) {
            return path.get(0);
        }
        return "";
    }

    public static List<String> getPath() {
        return path;
    }

    public static void setPath(List<String> path) {
        VoicePlayClass.path = path;

    }

    /*开始播放语音*/
    public void startVoice() {
        // Needs a non-empty queue, since get(0) throws otherwise. If the shared player is already
        // playing, nothing starts and the queue is unchanged. Otherwise each completion removes
        // the finished head and starts the next path, until the queue is empty.
        String startVoice = path.get(0);
        Log.i("path0start", path.get(0));
        MediaPlayerManager.getInstance();
        MediaPlayerManager.setPlayer();
        if (!MediaPlayerManager.mPlayer.isPlaying()) {
            MediaPlayerManager.playSound(startVoice, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    path.remove(0);
                    if (path.size() > 0) {
                        startVoice();
                    }
                }
            });
        }
    }
}
