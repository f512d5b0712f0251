// Stand-in for the toolkit's "more settings" screen: a title bar and one line of text.
package cn.drabevex.easyandroid.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.util.res.DimenUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

public class EasySettingActivity extends EasyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle(R.string.text_setting_more);
        titleBar.setLeftAction(new TitleBar.BackAction(this));
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        int padding = DimenUtils.dp2px(this, 16);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(R.string.easy_setting_empty);
        root.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }
}
