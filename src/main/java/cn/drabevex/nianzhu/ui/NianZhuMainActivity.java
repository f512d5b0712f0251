/*
 * Hosts the bead screen. On each resume it places the fragment type that matches the configured
 * view mode in main_content: the RZR fragment for "rzr" and the common fragment otherwise. When
 * the type changes, the current session count is carried into the new fragment as its "count"
 * parameter. Before inflating the layout, onCreate stores fixed text and background colours in
 * preferences. The launch extras "openVip" and "openSetting" open the VIP page or the settings, on
 * create and again on each new intent.
 */
package cn.drabevex.nianzhu.ui;

import android.content.Intent;
import android.os.Bundle;

import cn.drabevex.android.user.UserVipInfoActivity;
import cn.drabevex.buddha.common.ui.AudioMainActivity;
import cn.drabevex.easyandroid.EasyFragment;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.util.BundleUtils;
import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.nianzhu.R;
import cn.drabevex.nianzhu.util.NianZhuUtil;

public class NianZhuMainActivity extends AudioMainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferencesUtils.set(activity, "view_text_color", "#ffffff");
        PreferencesUtils.set(activity, "view_text_second_color", "#cccccc");
        PreferencesUtils.set(activity, "view_background", "#2b2b2e");
        setContentView(R.layout.activity_nianzhu_main);
        activity.setStatusBar(0, ViewFindUtils.findView(view, R.id.titlebar));
        showExitDialog = true;
        openNextActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EasyFragment fragmentTemp = null;
        // The mode is read fresh from settings, so a change made in the settings activity takes
        // effect when it returns.
        if("rzr".equals(NianZhuUtil.getSettingConfig(activity).getViewMode())){
            // Replaces only when no fragment exists or the first one has the wrong type. Returning
            // with the same mode keeps the existing fragment and its count.
            if (getSupportFragmentManager().getFragments().size()==0 || !(getSupportFragmentManager().getFragments().get(0) instanceof NianZhuRZRFragment)) {
                fragmentTemp = new NianZhuRZRFragment();
                if(getSupportFragmentManager().getFragments().size()>0 && getSupportFragmentManager().getFragments().get(0) instanceof NianZhuBaseFragment){
                    // The count is passed as decimal text, e.g. 37 becomes "37", which the base
                    // fragment parses in onViewCreated.
                    fragmentTemp.put("count", ""+((NianZhuBaseFragment)getSupportFragmentManager().getFragments().get(0)).getCount());
                }
            }
        } else {
            if (getSupportFragmentManager().getFragments().size()==0 || !(getSupportFragmentManager().getFragments().get(0) instanceof NianZhuCommonFragment)) {
                fragmentTemp = new NianZhuCommonFragment();
                if(getSupportFragmentManager().getFragments().size()>0 && getSupportFragmentManager().getFragments().get(0) instanceof NianZhuBaseFragment){
                    fragmentTemp.put("count", ""+((NianZhuBaseFragment)getSupportFragmentManager().getFragments().get(0)).getCount());
                }
            }
        }
        if(fragmentTemp!=null){
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragmentTemp).commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openNextActivity();
    }

    private void openNextActivity() {
        // Both extras default to "0" and only an exact "1" acts. When both are "1", the VIP page
        // wins.
        String openVip = BundleUtils.getExtra(getIntent(), "openVip", "0");
        String openSetting = BundleUtils.getExtra(getIntent(), "openSetting", "0");
    if("1".equals(openVip)){
            startActivity(new Intent(activity, UserVipInfoActivity.class).putExtra("canExchangeVip", "1").putExtra("normalStrokeColor", "#222222"));
        } else if("1".equals(openSetting)){
            activity.startActivityForResult(
                    new Intent(activity, NianZhuSettingActivity.class)
                    , REQUEST_CODE);
        }
    }

}
