/*
 * Scales pages by distance from the centre, from full size at position 0 down to 0.8 one page
 * away.
 */
package cn.drabevex.nianzhu.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {

    private static final float MAX_SCALE= 1.0f;
    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position <= 1){
            // Linear in |position|: 0 gives 1.0, ±0.5 gives 0.9 and ±1 gives 0.8.
            float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1- Math.abs(position));
            view.setScaleX(scaleFactor);
            if (position > 0){
                // Nudges side pages about two pixels toward the centre, so 0.5 gives -1.8.
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0){
                view.setTranslationX(scaleFactor * 2);
            }
            view.setScaleY(scaleFactor);
        } else {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
