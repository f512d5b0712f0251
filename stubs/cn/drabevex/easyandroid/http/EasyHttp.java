// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.http;

import android.content.Context;

import cn.drabevex.easyandroid.eventbus.bean.EasyListEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Toolkit piece (replacement for the maker's easyandroid HTTP client, which no registry serves):
 * a plain HTTP GET with HttpURLConnection whose JSON reply
 * {"code":int,"message":str,"list":[{...}]} becomes an EasyListEvent. Each list object is turned
 * into T through T's public no-arg constructor and its setters (key "isFree" -> setIsFree).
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

    static <T> EasyListEvent<T> parseList(String body, Class<T> clazz) throws JSONException, ReflectiveOperationException {
        JSONObject root = new JSONObject(body);
        EasyListEvent<T> event = new EasyListEvent<>();
        event.code = root.optInt("code", -1);
        event.message = root.optString("message", "");
        List<T> list = new ArrayList<>();
        JSONArray array = root.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    list.add(toBean(item, clazz));
                }
            }
        }
        event.list = list;
        return event;
    }

    /**
     * Keys without a matching one-argument setter, or with a value of another kind, are skipped.
     */
    static <T> T toBean(JSONObject item, Class<T> clazz) throws ReflectiveOperationException {
        T bean = clazz.getConstructor().newInstance();
        Iterator<String> keys = item.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key.isEmpty() || item.isNull(key)) {
                continue;
            }
            String setterName = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
            for (Method method : clazz.getMethods()) {
                if (!method.getName().equals(setterName) || method.getParameterTypes().length != 1) {
                    continue;
                }
                Object value = convert(item, key, method.getParameterTypes()[0]);
                if (value != null) {
                    method.invoke(bean, value);
                    break;
                }
            }
        }
        return bean;
    }

    private static Object convert(JSONObject item, String key, Class<?> type) {
        try {
            if (type == String.class) {
                return item.getString(key);
            } else if (type == int.class || type == Integer.class) {
                return item.getInt(key);
            } else if (type == long.class || type == Long.class) {
                return item.getLong(key);
            } else if (type == float.class || type == Float.class) {
                return (float) item.getDouble(key);
            } else if (type == double.class || type == Double.class) {
                return item.getDouble(key);
            } else if (type == boolean.class || type == Boolean.class) {
                return item.getBoolean(key);
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }
}
