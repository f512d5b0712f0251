package cn.drabevex.buddha.common.util;

import android.content.Context;

/**
 * Stand-in for the audio caching proxy: no registry serves one, so getProxyUrl hands the URL on
 * unchanged and the player streams it directly, without a cache.
 */
public class HttpProxyCacheUtil {
    private static AudioProxy mAudioProxy;

    public static synchronized AudioProxy getAudioProxy(Context context) {
        if (mAudioProxy == null) {
            mAudioProxy = new AudioProxy();
        }
        return mAudioProxy;
    }

    public static class AudioProxy {
        public String getProxyUrl(String url) {
            return url;
        }
    }
}
