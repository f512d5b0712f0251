/*
 * Plays a Lottie bead animation whose empty image slot is filled with an icon chosen at runtime.
 * Construction reads the up and down animation JSON from assets. setIcon scales the icon's bitmap,
 * encodes it as base64 PNG, splices it into both JSON texts and parses each once per resource id
 * into a cache. switchToUp and switchToDown swap between the cached compositions and play them,
 * with currentState recording which one is loaded. setIcon must run before either switch call,
 * because they read the cache entry it creates.
 */
package cn.drabevex.nianzhu.view;

import android.animation.ValueAnimator;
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

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class NianZhu3DView_Lottie extends LottieAnimationView implements AnimationStateToggle {
    private static final int UP_STATE = 1;
    private static final int DOWN_STATE = 2;

    private String upAnimationJson;
    private String downAnimationJson;
    private int iconResId;
    /**
     * Starts as UP to match loadCompositions, which always loads the "up" composition.
     */
    private int currentState = UP_STATE;
    /**
     * Keyed by icon resource id; each inner map holds exactly the keys "up" and "down". Entries
     * are never removed, so each icon is encoded and parsed only once per view.
     */
    private HashMap<Integer, Map<String, LottieComposition>> compositionCache = new HashMap<>();

    public NianZhu3DView_Lottie(Context context) {
        super(context);
        initAnimations();
    }

    public NianZhu3DView_Lottie(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations();
    }

    public NianZhu3DView_Lottie(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimations();
    }

    private String readAssetText(String fileName) {
        StringBuilder buffer = new StringBuilder();
        AssetManager assetManager = getContext().getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"));
            String line;
            // readLine strips line terminators, so the returned text is the file's lines joined
            // with no separators.
            while ((line = bf.readLine()) != null) {
                buffer.append(line);
            }
            return buffer.toString();
        } catch (Exception e) {
            LogUtils.logException(e, e.getMessage());
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when opening or reading the asset threw.
        return "";
    }

    private String encodeIconToBase64(int resId) {
        Bitmap offlineBitmapOrg = BitmapFactory.decodeResource(getResources(), resId);
        int width = offlineBitmapOrg.getWidth();
        int height = offlineBitmapOrg.getHeight();
        // Width and height are scaled independently, so any source ends up 702 by 702. For
        // example, a 351 by 234 bitmap gets factors 2.0 and 3.0, changing its aspect ratio.
        float scaleWidth = 702.0f / width;
        float scaleHeight = 702.0f / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap offlineBitmap = Bitmap.createBitmap(offlineBitmapOrg, 0, 0, width, height, matrix, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        offlineBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] byteArray = baos.toByteArray();
        String base64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        // Both bitmaps are recycled here because only the base64 string outlives this method.
        offlineBitmapOrg.recycle();
        offlineBitmap.recycle();
        return base64;
    }

    private String injectImageData(String jsonContent, String base64) {
        // Only the exact text "p": "" with a single space after the colon matches. Every
        // occurrence is replaced, so every empty image path gets this same icon.
        return jsonContent.replace("\"p\": \"\"", "\"p\": \"data:image/png;base64," + base64 + "\"");
    }

    private void initAnimations() {
        setRepeatMode(ValueAnimator.REVERSE);
        upAnimationJson = readAssetText("lottie_anim_3d_bean_up.json");
        downAnimationJson = readAssetText("lottie_anim_3d_bean_down.json");
    }

    private void loadCompositions() {
        if (!compositionCache.containsKey(iconResId)) {
            Map<String, LottieComposition> map = new HashMap<>();
            String base64 = encodeIconToBase64(iconResId);

            String upJson = injectImageData(upAnimationJson, base64);
            String downJson = injectImageData(downAnimationJson, base64);

            // The second argument is Lottie's cache key, kept distinct per icon and direction so
            // the two compositions don't collide.
            map.put("up", LottieCompositionFactory.fromJsonStringSync(upJson, iconResId + "_up").getValue());
            map.put("down", LottieCompositionFactory.fromJsonStringSync(downJson, iconResId + "_down").getValue());
            compositionCache.put(iconResId, map);
        }
        // Every setIcon shows the icon's "up" composition, cached or new, and the state follows.
        setComposition(Objects.requireNonNull(compositionCache.get(iconResId).get("up")));
        currentState = UP_STATE;
    }

    @Override
    public void setIcon(int resId) {
        this.iconResId = resId;
        LogUtils.log(this.getResources().getResourceEntryName(this.iconResId));
        loadCompositions();
    }

    @Override
    public void setCount(int count) {
        // 该视图不显示数字
    }

    @Override
    public void switchToDown() {
        // The composition is replaced only on an actual state change; calling this again while
        // already down just replays the loaded animation.
        if (currentState != DOWN_STATE) {
            setComposition(Objects.requireNonNull(compositionCache.get(iconResId).get("down")));
        }
        playAnimation();
        // The state is updated after playback starts, so the check above compares against the
        // previous call.
        currentState = DOWN_STATE;
    }

    @Override
    public void switchToUp() {
        // Same pattern as switchToDown, reading the "up" entry of the current icon.
        if (currentState != UP_STATE) {
            setComposition(Objects.requireNonNull(compositionCache.get(iconResId).get("up")));
        }
        playAnimation();
        currentState = UP_STATE;
    }
}
