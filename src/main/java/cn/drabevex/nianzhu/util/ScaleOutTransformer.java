package cn.drabevex.nianzhu.util;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScaleOutTransformer implements ViewPager2.PageTransformer {
    private final float minScale;
    private final float maxScale;

    // The argument is ignored; the scale range is fixed.
    public ScaleOutTransformer(float minScale) {
        this.minScale = 1f;
        this.maxScale = 1.2f;
    }

    // The centred page is scaled to maxScale, shrinking to minScale at positions -1 and 1.
    @Override
    public void transformPage(View view, float position) {
        // Pages more than one position away are left untouched and keep whatever scale they last
        // had.
        if(position < -1) {
        }else if(position > 1) {

        }else if(position < 0){
            // At position -0.5 the scale is 1 - (1 - 1.2) * 0.5 = 1.1, reaching 1.2 at the centre.
            final float scale = minScale - (minScale - maxScale) *( 1 + position);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }else if(position >= 0){
            final float scale = minScale - (minScale - maxScale) *(1 - position);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
