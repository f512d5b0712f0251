/*
 * Lazily created singleton that plays short raw resources through one SoundPool, limited to a
 * single stream on the music stream type. soundId holds the last sample loaded through setSound or
 * play(context, raw). Loading is asynchronous, so the play methods that load a resource wait a
 * fixed delay before playing it.
 */
package cn.drabevex.buddha.common.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

public class SoundUtil {

    private static SoundUtil mInstance;
    private final SoundPool mSoundPool;
    /**
     * 0 means nothing has been loaded yet. play(context, raw, first) treats any positive value as
     * an already loaded sample.
     */
    private int soundId = 0;

    private SoundUtil() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        mSoundPool = builder.build();
    }

    public static SoundUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SoundUtil();
        }
        return mInstance;
    }

    /**
     * Loads the sample without playing it. A later play() uses the id stored here.
     */
    public void setSound(Context context, int raw) {
        soundId = mSoundPool.load(context,raw,1);
    }

    public void play() {
        mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }

    public void play(Context context,int raw,boolean first) {
        // Once any sample has been loaded, this replays that sample and ignores raw. For example,
        // after one resource has loaded, a call with a different raw still plays the first one.
        if(soundId > 0){
            play();
        }else{
            play(context,raw);
        }
    }

    public void play(Context context, int raw) {
        soundId = mSoundPool.load(context, raw, 1);
        // The 100 ms delay gives the asynchronous load time to finish before play is attempted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //第一个参数：id,所有soundId中获取的id
                //第二个和第三个参数为左右声道,取值范围：0~1
                //第四个参数为优先级
                //第五个是否循环播放，0不循环，-1循环
                //第六个参数为速度，速度可以改变播放的音效，取值范围 0.5-2.0， 1为正常速度
                mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f);
            }
        },100);
    }

    public void playOnce(Context context, int raw) {
        // A local id keeps soundId unchanged, so this call does not replace the sample that play()
        // and play(context, raw, first) reuse. It waits 500 ms before playing.
        final int soundId = mSoundPool.load(context, raw, 1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f);
            }
        },500);
    }
}
