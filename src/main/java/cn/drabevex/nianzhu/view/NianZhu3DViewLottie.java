/*
 * Shows the beads through two Lottie animations, one for up and one for down, with the bead image
 * replaced at run time. Both animation JSON assets are read once at construction. setIcon turns
 * the chosen drawable into a base64 PNG, writes it into both JSON strings and parses them into
 * compositions cached per drawable id. up() and down() switch composition only when the direction
 * changes, then play it. setIcon must run before up() or down(), because those look up the cache
 * entry for the current drawable id.
 */
package cn.drabevex.nianzhu.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Base64;

import cn.drabevex.easyandroid.util.LogUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class NianZhu3DViewLottie extends LottieAnimationView implements NianZhuView {
    private static final int MODE_UP = 1;
    private static final int MODE_DOWN = 2;

    /**
     * Tracks which composition is loaded so up() and down() can skip reloading it when the
     * direction repeats.
     */
    private int mLastModeType = MODE_UP;

    private String mUpJson;
    private String mDownJson;

    /**
     * Maps drawable id to its "up" and "down" compositions, so each icon is encoded and parsed
     * only once.
     */
    private HashMap<Integer, Map<String, LottieComposition>> mCache = new HashMap<>();
    private int mDrawableId;

    public NianZhu3DViewLottie(Context context) {
        super(context);
        initView();
    }

    public NianZhu3DViewLottie(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NianZhu3DViewLottie(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With REVERSE, any repeats play back and forth rather than restarting from the first
        // frame.
        setRepeatMode(LottieDrawable.REVERSE);
        mUpJson = getAnimationJson("lottie_anim_3d_bean_up.json");
        mDownJson = getAnimationJson("lottie_anim_3d_bean_down.json");

    }

    private void resetView() {
        // Builds both compositions for a new drawable synchronously on the calling thread; the
        // cache key passed to Lottie is the id plus "_up" or "_down".
        if (!mCache.containsKey(mDrawableId)) {
            Map<String, LottieComposition> data = new HashMap<>();
            String beanBase64 = getBase64FromRes(mDrawableId);
            String newUpJson = getDrawableJson(mUpJson, beanBase64);
            String newDownJson = getDrawableJson(mDownJson, beanBase64);
            data.put("up", LottieCompositionFactory.fromJsonStringSync(newUpJson, mDrawableId + "_up").getValue());
            data.put("down", LottieCompositionFactory.fromJsonStringSync(newDownJson, mDrawableId + "_down").getValue());
            mCache.put(mDrawableId, data);
        }
        // Every setIcon shows the icon's "up" composition, cached or new, and the mode follows.
        setComposition(Objects.requireNonNull(mCache.get(mDrawableId).get("up")));
        mLastModeType = MODE_UP;
    }

    @Override
    public void up() {
        // A second up() in a row replays the loaded composition without calling setComposition
        // again.
        if (mLastModeType != MODE_UP) {
            setComposition(Objects.requireNonNull(mCache.get(mDrawableId).get("up")));
        }
        playAnimation();
        mLastModeType = MODE_UP;
    }

    @Override
    public void down() {
        if (mLastModeType != MODE_DOWN) {
            setComposition(Objects.requireNonNull(mCache.get(mDrawableId).get("down")));
        }
        playAnimation();
        mLastModeType = MODE_DOWN;
    }

    @Override
    public void setIcon(int resId) {
        mDrawableId =  resId;
        // Logs the resource entry name; getResourceEntryName throws if the id is not a resource.
        LogUtils.e(getResources().getResourceEntryName(mDrawableId));
        resetView();
    }

    public void setCount(int count) {

    }

    private String getAnimationJson(String fileName) {
        // Lines are joined with no separator, which is fine for JSON; any read failure is logged
        // and an empty string returned.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = this.getContext().getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            LogUtils.e(e, e.getMessage());
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    private String getDrawableJson(String json, String base64Drawable) {
        // Fills every image asset whose path is exactly "p": "" (one space after the colon) with a
        // data URI; other spacing is left unchanged.
        return json.replace("\"p\": \"\"",  "\"p\": \"data:image/png;base64," + base64Drawable + "\"");
    }

    private String getBase64FromRes(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Scales the drawable to 702 × 702 px (234 × 3) before encoding, whatever its original
        // aspect ratio.
        matrix.postScale(234 * 3F / w, 234 * 3F / h);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        newBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        String base64 = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        bitmap.recycle();
        newBitmap.recycle();
        return base64;
    }
}
