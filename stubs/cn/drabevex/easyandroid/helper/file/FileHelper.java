// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.helper.file;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * File sizes and types for display.
 */
public class FileHelper {

    /**
     * Bytes as B, KB, MB or GB with up to two decimals, e.g. 1536 gives "1.5 KB".
     */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("#.##").format(value) + " " + units[unit];
    }

    /**
     * The MIME type from the file's extension, or null when unknown. Falls back to Java's own
     * table when MimeTypeMap has no entry.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return null;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = URLConnection.guessContentTypeFromName("file." + extension);
        }
        return mimeType;
    }
}
