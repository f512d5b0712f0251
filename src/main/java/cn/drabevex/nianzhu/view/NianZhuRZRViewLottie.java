/*
 * Plays a looping Lottie animation whose template is read from an asset and can be reskinned with
 * a drawable. The constructors load the template into mUpJson and start playback, so setIcon can
 * patch it later. setIcon decodes the resource, scales it to 702x702 and PNG-encodes it as base64.
 * It splices that text into the template's empty image path and caches the parsed compositions per
 * resource id. up() resumes playback and, 500 ms later, records the frame and pauses again.
 */
package cn.drabevex.nianzhu.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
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

public class NianZhuRZRViewLottie extends LottieAnimationView implements NianZhuView {
    private static final int MODE_UP = 1;
    private static final int MODE_DOWN = 2;

    private int mLastModeType = MODE_UP;
    /**
     * Keyed by drawable resource id, each entry holding compositions under "up" and "down";
     * entries are only added, never removed.
     */
    private HashMap<Integer, Map<String, LottieComposition>> mCache = new HashMap<>();
    /**
     * Captured when up() pauses, and only logged by the following up() call.
     */
    private int mCurrentFrame = 0;
    /**
     * Stays 0 until setIcon runs, so initView's cache key is "0_up".
     */
    private int mDrawableId;
    private String mUpJson;
    private String mDownJson;

    public NianZhuRZRViewLottie(Context context) {
        super(context);
        initView();
    }

    public NianZhuRZRViewLottie(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NianZhuRZRViewLottie(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * With infinite repeats, playback stops only through pauseAnimation in up(); the unpatched
     * asset text is kept in mUpJson as the template resetView patches later.
     */
    private void initView() {
        setRepeatCount(LottieDrawable.INFINITE);
        mUpJson = getAnimationJson("21.json");
        setComposition(LottieCompositionFactory.fromJsonStringSync(mUpJson, mDrawableId + "_up").getValue());
        playAnimation();
    }

    private void resetView() {
        // Compositions are built only the first time an id is seen; the id's "up" one is shown
        // every time.
        if (!mCache.containsKey(mDrawableId)) {
            Map<String, LottieComposition> map = new HashMap<>();
            // One encoded image is shared by both templates, so each resource is decoded and
            // scaled once per id.
            String base64Img = getBase64FromRes(mDrawableId);
            String upJson = getDrawableJson(mUpJson, base64Img);
            String downJson = getDrawableJson(mDownJson, base64Img);
            map.put("up", LottieCompositionFactory.fromJsonStringSync(upJson, mDrawableId + "_up").getValue());
            map.put("down", LottieCompositionFactory.fromJsonStringSync(downJson, mDrawableId + "_down").getValue());
            mCache.put(mDrawableId, map);
        }
        // requireNonNull throws if the stored composition is null, instead of handing null to
        // setComposition.
        setComposition(Objects.requireNonNull(mCache.get(mDrawableId).get("up")));
    }

    @Override
    public void up() {
        // Prints 0 on the first call, then the frame stored by the previous call's delayed task.
        LogUtils.e(mCurrentFrame + "");
        resumeAnimation();
        // A Handler built without a looper posts to the calling thread's looper, so the pause runs
        // on that thread about half a second after playback resumes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mCurrentFrame = getFrame();
                pauseAnimation();
            }
        }, 500);
    }

    @Override
    public void down() {

    }

    @Override
    public void setCount(int count) {

    }

    @Override
    public void setIcon(int resId) {
        // The id must be stored first, because resetView both decodes and caches by mDrawableId.
        mDrawableId = resId;
        LogUtils.e(getResources().getResourceEntryName(resId));
        resetView();
    }

    /**
     * 读取assets中的json文件内容
     */
    private String getAnimationJson(String assetsJsonName) {
        StringBuilder builder = new StringBuilder();
        AssetManager assetManager = getContext().getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(assetsJsonName), "utf-8"));
            String line;
            // readLine drops line terminators, so the lines are joined with no newlines, which
            // still parses as JSON.
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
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
        // Reached only after an exception, so a missing or unreadable asset yields an empty
        // string.
        return "";
    }

    /**
     * 替换json图片
     */
    private String getDrawableJson(String animationJson, String drawableBase64) {
        // String.replace swaps every exact match, so only a "p" key with one space and an empty
        // value becomes a PNG data URI; other spacing is left unchanged.
        return animationJson
                .replace("\"p\": \"\"", "\"p\": \"data:image/png;base64," + drawableBase64 + "\"");
    }

    /**
     * 图片转base64 img
     */
    private String getBase64FromRes(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 设置想要的大小
        int newWidth = 702;
        int newHeight = 702;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The quality argument has no effect for lossless PNG; NO_WRAP keeps the base64 on one
        // line so it stays a valid JSON string.
        newbm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        String base64 = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        // Both bitmaps are recycled only after their bytes are encoded, since the returned string
        // is all that is kept.
        bitmap.recycle();
        newbm.recycle();
        return base64;
    }
}
