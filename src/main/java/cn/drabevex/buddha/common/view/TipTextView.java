package cn.drabevex.buddha.common.view;

import android.content.Context;

import cn.drabevex.nianzhu.view.NianZhuFloatTextView;

/**
 * The common module's name for the floating tip: the app's NianZhuFloatTextView (showTips,
 * isUsed).
 */
public class TipTextView extends NianZhuFloatTextView {

    public TipTextView(Context context) {
        super(context);
    }
}
