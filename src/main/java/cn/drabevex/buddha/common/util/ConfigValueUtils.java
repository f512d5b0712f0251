package cn.drabevex.buddha.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.drabevex.buddha.common.entity.AudioEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stored values of the common module, in one SharedPreferences file: the chosen background track
 * (as JSON), whether it plays and at what volume, and the background unlock and local lists
 * (names each followed by ';').
 */
public class ConfigValueUtils {
    private static final String PREFS_NAME = "buddha_common_config";
    private static final String KEY_AUDIO_ENTITY = "audio_entity";
    private static final String KEY_AUDIO_PLAY = "audio_play";
    private static final String KEY_AUDIO_VOLUME = "audio_volume";
    private static final String KEY_UNLOCK_BACKGROUND = "unlock_background";
    private static final String KEY_LOCAL_BACKGROUND = "local_background";

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The chosen track; never null. Nothing chosen reads as an entity with empty fields.
     */
    public static AudioEntity getAudioEntity(Context context) {
        AudioEntity entity = new AudioEntity();
        String json = getPreferences(context).getString(KEY_AUDIO_ENTITY, null);
        if (TextUtils.isEmpty(json)) {
            return entity;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            entity.setName(jsonObject.optString("name", ""));
            entity.setUrl(jsonObject.optString("url", ""));
            entity.setLogo(jsonObject.optString("logo", ""));
            entity.setType(jsonObject.optString("type", ""));
            entity.setIsFree(jsonObject.optInt("isFree", 0));
        } catch (JSONException e) {
            return new AudioEntity();
        }
        return entity;
    }

    /**
     * Stores the track; choosing a track with a URL also switches the music on.
     */
    public static void setAudioEntity(Context context, AudioEntity entity) {
        if (entity == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", entity.getName());
            jsonObject.put("url", entity.getUrl());
            jsonObject.put("logo", entity.getLogo());
            jsonObject.put("type", entity.getType());
            jsonObject.put("isFree", entity.getIsFree());
            getPreferences(context).edit()
                    .putString(KEY_AUDIO_ENTITY, jsonObject.toString())
                    .putBoolean(KEY_AUDIO_PLAY, !TextUtils.isEmpty(entity.getUrl()))
                    .apply();
        } catch (JSONException e) {
            // put never fails for strings and ints.
        }
    }

    /**
     * false until a track has been chosen.
     */
    public static boolean isAudioPlay(Context context) {
        return getPreferences(context).getBoolean(KEY_AUDIO_PLAY, false);
    }

    /**
     * 0 to 1 for MediaPlayer.setVolume; full volume unless stored otherwise.
     */
    public static float getAudioVolume(Context context) {
        return getPreferences(context).getFloat(KEY_AUDIO_VOLUME, 1.0F);
    }

    /**
     * Unlocked background names, each followed by ';'; empty when none.
     */
    public static String getUnLockBackground(Context context) {
        return getPreferences(context).getString(KEY_UNLOCK_BACKGROUND, "");
    }

    public static void addUnLockBackground(Context context, String name) {
        appendValue(context, KEY_UNLOCK_BACKGROUND, name);
    }

    /**
     * Picked background files, each followed by ';'; empty when none.
     */
    public static String getLocalBackground(Context context) {
        return getPreferences(context).getString(KEY_LOCAL_BACKGROUND, "");
    }

    /**
     * Adds one picked file to the local list (the list keeps every file picked so far).
     */
    public static void setLocalBackground(Context context, String path) {
        appendValue(context, KEY_LOCAL_BACKGROUND, path);
    }

    /**
     * Appends value + ';' unless the value is empty or already listed.
     */
    private static synchronized void appendValue(Context context, String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        String values = getPreferences(context).getString(key, "");
        for (String item : values.split(";")) {
            if (item.equals(value)) {
                return;
            }
        }
        getPreferences(context).edit().putString(key, values + value + ";").apply();
    }
}
