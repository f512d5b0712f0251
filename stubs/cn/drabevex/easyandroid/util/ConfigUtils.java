// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * App config values, read from the asset easy_config.properties.
 */
public class ConfigUtils {
    public static final String CONFIG_ASSET = "easy_config.properties";

    /**
     * The value for key, or null when the asset or the key is missing.
     */
    public static String getConfig(Context context, String key) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(CONFIG_ASSET)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.e(e, "ConfigUtils: cannot read " + CONFIG_ASSET);
            return null;
        }
        return properties.getProperty(key);
    }
}
