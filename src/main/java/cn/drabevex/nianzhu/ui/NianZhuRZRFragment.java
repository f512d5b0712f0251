/*
 * Variant screen drawn with surface views. onResume starts the bead surface view with the freshly
 * loaded mConfig and a rotate listener that calls playSound for each bead turn, and it applies the
 * configured background to the background surface view. onPause pauses the bead view, and the next
 * onResume starts it again with a new listener.
 */
package cn.drabevex.nianzhu.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.nianzhu.R;
import cn.drabevex.nianzhu.view.NianZhuRZRBgSurfaceView;
import cn.drabevex.nianzhu.view.NianZhuRZRSurfaceView;

public class NianZhuRZRFragment extends NianZhuBaseFragment {

    /**
     * Bead surface view, found in onViewCreated and used in onPause and onResume.
     */
    private NianZhuRZRSurfaceView mNianZhuView;

    public NianZhuRZRFragment() {
        // 设置默认参数
        put("themeColor", "");
        put("title", "");
        put("showTitleBar", "1");
        put("showBackAction", "1");
        put("searchLayoutMode", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nianzhu_rzr, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mNianZhuView = ViewFindUtils.findView(view, R.id.nianzhuView_rzr);
        activity.setNavigationBar(0, ViewFindUtils.findView(view, R.id.tool_vibrator_ad_layout), null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the bead surface view whenever the fragment pauses.
        mNianZhuView.onPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, so the view receives the config reloaded on this resume.
        mNianZhuView.onResume(mConfig, new NianZhuRZRSurfaceView.OnBeadRotateListener() {
            @Override
            public void rotate() {
                playSound();
            }
        });
        NianZhuRZRBgSurfaceView bgView = ViewFindUtils.findView(view, R.id.nianzhu_bg_view);
        bgView.setBackground(mConfig.getBackground());
    }

    @Override
    public long getCount() {
        return mCount;
    }

}
