/*
 * Plays audio files through one MediaPlayer held in a static field, with pause, resume, release
 * and stop acting on that same player. playSound creates the player on first use or resets it,
 * then sets the source, prepares synchronously and starts; failures are logged, not thrown. The
 * error listener resets the player so a later call can reuse it. Every member except stop is
 * static, so an instance from getInstance is needed only to call stop.
 */
package com.dravovia.notify.chatkit.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class MediaPlayerManager {
    public static MediaPlayer mPlayer ;
    /**
     * Set only by pause and cleared by resume, so resume acts only after a pause made through this
     * class.
     */
    private static boolean isPause ;

    private static MediaPlayerManager mInstance;

    /**
     * Creates the instance on first call, checking again under the class lock before constructing
     * it.
     */
    public static MediaPlayerManager getInstance(){
        if (mInstance == null){
            synchronized (MediaPlayerManager.class){
                while (mInstance == null){
                    mInstance = new MediaPlayerManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Readies the shared player for a new source: the first call builds it with the resetting
     * error listener, and later calls reset it to idle.
     */
    public static void setPlayer(){
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mPlayer.reset();
                    return false;
                }
            });
        } else {
            mPlayer.reset();
        }
    }

    public static void playSound(String filePathString, final MediaPlayer.OnCompletionListener listener) {
        try {
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
                mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        mPlayer.reset();
                        return false;
                    }
                });
            } else {
                mPlayer.reset();
            }
            // prepare() is synchronous, so it blocks the calling thread until the file is ready to
            // play.
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnCompletionListener(listener);
            mPlayer.setDataSource(filePathString);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IllegalArgumentException e) {
            Log.e("Exception",e.toString());
        } catch (SecurityException e) {
            Log.e("Exception",e.toString());
        } catch (IllegalStateException e) {
            Log.e("Exception",e.toString());
        } catch (IOException e) {
            Log.e("Exception",e.toString());
        }
    }

    /**
     * Only starts the shared player as it is already set up; no source is set and the given
     * listener is not applied, and an IllegalStateException from an unprepared player is only
     * logged.
     */
    public static void playAssetSound(MediaPlayer.OnCompletionListener listener) {
        try {
            mPlayer.start();
        } catch (IllegalArgumentException e) {
            Log.e("Exception",e.toString());
        } catch (SecurityException e) {
            Log.e("Exception",e.toString());
        } catch (IllegalStateException e) {
            Log.e("Exception",e.toString());
        }
    }

    public static void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mPlayer != null && isPause) {
            mPlayer.start();
            isPause = false;
        }
    }

    /**
     * Frees the player and clears the field so the next playSound or setPlayer builds a new one.
     */
    public static void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * The finally block clears the field even if stop or release throws, so the next playSound
     * starts from a fresh player.
     */
    public void stop() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
                mPlayer.release();
            } catch (Exception e) {
                Log.e("Exception",e.toString());
            }finally {
                mPlayer = null;
            }
        }
    }


}
