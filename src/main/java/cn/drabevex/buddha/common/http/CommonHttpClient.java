package cn.drabevex.buddha.common.http;

import android.content.Context;

import cn.drabevex.buddha.common.R;
import cn.drabevex.easyandroid.http.EasyHttp;

/**
 * Requests to the app's server. Its address is the string resource server_url (ending in '/').
 */
public class CommonHttpClient {
    private static final String PATH_AUDIO_LIST = "audio/list";

    /**
     * The background track list: {"code":0,"message":...,"list":[{name,url,logo,type,isFree}]}.
     */
    public static EasyHttp.Request audioList(Context context) {
        return EasyHttp.get(context, getServerUrl(context) + PATH_AUDIO_LIST);
    }

    private static String getServerUrl(Context context) {
        String url = context.getString(R.string.server_url);
        return url.endsWith("/") ? url : url + "/";
    }
}
