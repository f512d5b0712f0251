// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.http;

import android.content.Context;

import cn.drabevex.easyandroid.eventbus.bean.EasyListEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Toolkit piece (replacement for the maker's easyandroid HTTP client, which no registry serves):
 * a plain HTTP GET with HttpURLConnection whose JSON reply
 * {"code":int,"message":str,"list":[{...}]} becomes an EasyListEvent through Gson, each list
 * object a T by its field names.
 */
public class EasyHttp {
    private static final int TIMEOUT = 10000;

    /**
     * The context is not needed by this plain client; it is taken for the toolkit's call shape.
     */
    public static Request get(Context context, String url) {
        return new Request(url);
    }

    public static class Request {
        private final String mUrl;

        Request(String url) {
            this.mUrl = url;
        }

        /**
         * The GET runs on Schedulers.io() and the event arrives on the main thread. A failed
         * connection, a non-2xx status or a reply that is not JSON ends in onError.
         */
        public <T> Observable<EasyListEvent<T>> observeToEasyList(final Class<T> clazz) {
            return Observable.fromCallable(new Callable<EasyListEvent<T>>() {
                @Override
                public EasyListEvent<T> call() throws Exception {
                    return parseList(fetch(mUrl), clazz);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestProperty("Accept", "application/json");
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    static <T> EasyListEvent<T> parseList(String body, Class<T> clazz) {
        EasyListEvent<T> event = new Gson().fromJson(body, TypeToken.getParameterized(EasyListEvent.class, clazz).getType());
        if (event == null) {
            throw new JsonParseException("empty reply");
        }
        return event;
    }
}
