package cn.drabevex.buddha.common.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import cn.drabevex.buddha.common.view.TipTextView;

/**
 * Builds the floating tip texts of the counting screen.
 */
public class TipFactory {
    private static TipFactory mInstance;

    public static synchronized TipFactory getInstance() {
        if (mInstance == null) {
            mInstance = new TipFactory();
        }
        return mInstance;
    }

    /**
     * A new tip each call (it removes itself from its parent when its float ends), wrapping its
     * text and centred when added to a FrameLayout.
     */
    public TipTextView getTipTextView(Context context, String text, int color) {
        TipTextView tipTextView = new TipTextView(context);
        tipTextView.setText(text);
        tipTextView.setTextColor(color);
        tipTextView.setGravity(Gravity.CENTER);
        tipTextView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return tipTextView;
    }
}
