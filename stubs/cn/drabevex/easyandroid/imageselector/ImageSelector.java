// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.drabevex.easyandroid.filechoose.FileChooseActivity;

import java.util.ArrayList;

/**
 * Picks one image through FileChooseActivity. The result comes back to the starting activity's
 * onActivityResult with REQUEST_CODE.
 */
public class ImageSelector {
    public static final int REQUEST_CODE = 10041;
    /** Matched by FileChooseActivity with contains() */
    public static final String IMAGE_MIME_TYPES = "image/jpeg,image/png,image/gif,image/webp,image/bmp";

    public static ImageSelector create() {
        return new ImageSelector();
    }

    /**
     * Opens the file chooser in file mode for image types.
     */
    public void start(Activity activity) {
        Intent intent = new Intent(activity, FileChooseActivity.class)
                .putExtra("chooseDirectory", "0")
                .putExtra("mimeTypes", IMAGE_MIME_TYPES);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The chosen path (the result's "path" extra) as a one-item list, or an empty list.
     */
    public static ArrayList<String> getSelectFilePathList(Intent data) {
        ArrayList<String> list = new ArrayList<>();
        String path = data == null ? null : data.getStringExtra("path");
        if (!TextUtils.isEmpty(path)) {
            list.add(path);
        }
        return list;
    }
}
