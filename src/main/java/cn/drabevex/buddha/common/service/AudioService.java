/*
 * Keeps one looping MediaPlayer for background audio. onCreate builds the player. onBind loads the
 * saved track URL through the caching proxy, applies the stored volume and returns an AudioBinder,
 * which hands callers this service so they can call resetPlay or pauseAudio. resetPlay reads the
 * saved play flag and URL on each call, so callers must store new settings before calling it.
 * Playback starts only once asynchronous preparation finishes, and mUrl records the track that
 * last finished preparing.
 */
package cn.drabevex.buddha.common.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import cn.drabevex.buddha.common.util.ConfigValueUtils;
import cn.drabevex.buddha.common.util.HttpProxyCacheUtil;
import cn.drabevex.easyandroid.util.LogUtils;

import java.io.IOException;

public class AudioService extends Service implements MediaPlayer.OnCompletionListener {

    private MediaPlayer mMediaPlayer;
    /**
     * Set in onDestroy, after the player has been released and nulled, so callers can check it
     * before calling methods that touch mMediaPlayer.
     */
    private boolean isDestroy = false;
    /**
     * Written only in onPrepared, so while a new source is still preparing this still holds the
     * previous URL.
     */
    private String mUrl;

    @Override
    public void onCreate() {
        super.onCreate();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setLooping(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The saved track is loaded here, so a bound service has a source before any resetPlay
        // call.
        setDataSource(ConfigValueUtils.getAudioEntity(this).getUrl());
        setVolume();
        return new AudioBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isDestroy = true;
    }

    public void resetPlay() {
        if (ConfigValueUtils.isAudioPlay(this)) {
            String url = ConfigValueUtils.getAudioEntity(this).getUrl();
            // An empty saved URL, or the one already prepared, resumes the current player instead
            // of reloading it. For example, picking the same track again only restarts it if it
            // was paused.
            if (TextUtils.isEmpty(url) || url.equals(mUrl)) {
                if (!mMediaPlayer.isPlaying()) {
                    mMediaPlayer.start();
                }
            } else {
                setDataSource(url);
            }
            setVolume();
        } else {
            pauseAudio();
        }
    }

    public void pauseAudio() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    private void setVolume() {
        float volume = ConfigValueUtils.getAudioVolume(this);
        mMediaPlayer.setVolume(volume, volume);
        mMediaPlayer.setLooping(true);
    }

    private void setDataSource(String url) {
        try {
            // reset returns the player to its idle state, so setDataSource is accepted whatever
            // state the player was in.
            mMediaPlayer.reset();
            // The player reads the address returned by the proxy cache helper, not the raw URL.
            mMediaPlayer.setDataSource(HttpProxyCacheUtil.getAudioProxy(getApplicationContext()).getProxyUrl(url));
            // prepareAsync returns at once, and playback begins in the prepared listener below.
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    AudioService.this.mUrl = url;
                    // The play flag is checked again on prepare, so a pause chosen while the track
                    // was loading is honored.
                    if (ConfigValueUtils.isAudioPlay(AudioService.this)) {
                        mMediaPlayer.start();
                    }
                }
            });
        } catch (IOException e) {
            // A failed source is only logged. mUrl keeps its old value and nothing plays.
            LogUtils.e(e,e.getMessage());
        }
    }

    public boolean isDestroy() {
        return isDestroy;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    public class AudioBinder extends Binder {
        public AudioService getService() {
            return AudioService.this;
        }
    }
}
