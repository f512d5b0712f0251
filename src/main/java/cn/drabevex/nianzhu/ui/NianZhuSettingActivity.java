/*
 * Settings screen for the bead counter: it loads a NianZhuConfig, shows its values in switches,
 * radio buttons, a seek bar and four selectable grids, and writes the user's changes back to the
 * config. The config is reloaded on every onResume. onInitData pushes its values into the widgets
 * and creates the grid adapters. onPause reads the switch and radio states back and saves the
 * whole config. Skin, rzr skin and tone picks update the config only in memory until that pause.
 * Background picks and image picks returned through onActivityResult are saved at once. The nested
 * GridDecoration spaces the grid cells evenly.
 */
package cn.drabevex.nianzhu.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.buddha.common.adapter.BackgroundAdapter;
import cn.drabevex.buddha.common.adapter.SettingBaseAdapter;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.ui.EasySettingActivity;
import cn.drabevex.easyandroid.util.res.DimenUtils;
import cn.drabevex.easyandroid.util.system.MarketUtils;
import cn.drabevex.easyandroid.util.system.PackageManagerUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.nianzhu.R;
import cn.drabevex.nianzhu.adapter.SkinAdapter;
import cn.drabevex.nianzhu.adapter.SkinRzrAdapter;
import cn.drabevex.nianzhu.adapter.ToneAdapter;
import cn.drabevex.nianzhu.entitiy.NianZhuConfig;
import cn.drabevex.nianzhu.listener.LogAdPlusListener;
import cn.drabevex.nianzhu.util.NianZhuUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own listener for the bead-style radio group, the bead-size seek bar and the six
 * buttons wired in onCreate, so each callback tells sources apart by view id.
 */
public class NianZhuSettingActivity extends EasyActivity implements RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener{
    private RecyclerView mRecylerViewSkin;
    private RecyclerView mRecylerViewRzrSkin;
    private RecyclerView mRecyclerViewBackground;
    private RecyclerView mRecyclerViewTone;
    /**
     * Both adapters are kept in fields because onResume and onActivityResult call their
     * image-chooser methods directly, which the generic RecyclerView adapter type does not offer.
     */
    private BackgroundAdapter mBackgroundAdapter;
    private SkinAdapter mSkinAdapter;

    /**
     * In-memory settings shared by every callback; null until the first onResume, assigned again
     * on each resume and persisted in onPause.
     */
    private NianZhuConfig mConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nianzhu_setting);
        // The scroll view is passed along with the background colour, presumably so the base class
        // can fit the scrolling content to the navigation bar.
        super.setNavigationBar(ContextCompat.getColor(activity, cn.drabevex.android.R.color.easy_activity_background), null, ViewFindUtils.findView(view, R.id.nianzhu_setting_scroll_view));

        mRecylerViewSkin = ViewFindUtils.findView(view, R.id.recyclerView_skin);
        mRecylerViewRzrSkin = ViewFindUtils.findView(view, R.id.recyclerView_rzr_skin);
        mRecyclerViewBackground = ViewFindUtils.findView(view, R.id.recyclerView_background);
        mRecyclerViewTone = ViewFindUtils.findView(view, R.id.recyclerView_tone);

        TitleBar titleBar = ViewFindUtils.findView(view, R.id.titlebar);
        titleBar.setTitle(R.string.title_setting_activity);
        titleBar.setLeftAction(new TitleBar.BackAction(activity, cn.drabevex.android.R.drawable.ic_action_back));
        titleBar.hideDividerLine();

        // Each grid gets a span count and a matching GridDecoration whose last argument repeats
        // that span, so edge detection lines up with the real columns; spacing is 5, 4, 6 and 8 dp
        // respectively.
        mRecylerViewSkin.setLayoutManager(new GridLayoutManager(activity, 6));
        mRecylerViewSkin.addItemDecoration(new GridDecoration(activity, 0, 5, 6));
        mRecylerViewRzrSkin.setLayoutManager(new GridLayoutManager(activity, 4));
        mRecylerViewRzrSkin.addItemDecoration(new GridDecoration(activity, 0, 4, 4));
        mRecyclerViewBackground.setLayoutManager(new GridLayoutManager(activity, 5));
        mRecyclerViewBackground.addItemDecoration(new GridDecoration(activity, 0, 6, 5));
        mRecyclerViewTone.setLayoutManager(new GridLayoutManager(activity, 5));
        mRecyclerViewTone.addItemDecoration(new GridDecoration(activity, 0, 8, 5));

        ViewFindUtils.setOnClickListener(view, R.id.btn_auto_setting, this);
        ViewFindUtils.setOnClickListener(view, R.id.btn_float_text_setting, this);
        ViewFindUtils.setOnClickListener(view, R.id.btn_more, this);
        ViewFindUtils.setOnClickListener(view, R.id.btn_ad_close, this);
        ViewFindUtils.setOnClickListener(view, R.id.btn_muyu, this);
        ViewFindUtils.setOnClickListener(view, R.id.btn_shangxiang, this);

        SeekBar seekBarSize = ViewFindUtils.findView(view, R.id.bead_size);
        seekBarSize.setOnSeekBarChangeListener(this);

        RadioGroup radioGroup = ViewFindUtils.findView(view, R.id.radio_bead_style);
        radioGroup.setOnCheckedChangeListener(this);

        // The banner is loaded into a container from the layout; the listener only carries a tag
        // naming this placement.
        new AdPlus().loadBannerAd(activity, ViewFindUtils.findView(view, R.id.tool_vibrator_ad_layout), new LogAdPlusListener("Setting_Banner"));

        // The recommend block stays only on the "google" channel, and not when the package is
        // cn.drabevex.buddha.
        String channel = PackageManagerUtils.getMetaDataValue(activity, "UMENG_CHANNEL");
        if(!"google".equalsIgnoreCase(channel) || "cn.drabevex.buddha".equals(activity.getPackageName())){
            ViewFindUtils.setVisibility(view, R.id.recommend, View.GONE);
        }

        // Runs after all views are looked up because it fetches the radio buttons from the
        // inflated layout.
        initView();
    }

    /**
     * Puts an icon above the text of each bead-style radio button.
     */
    private void initView() {
        Drawable vertical = getResources().getDrawable(R.drawable.ic_nianzhu_line);
        Drawable horizontal = getResources().getDrawable(R.drawable.ic_nianzhu_circle);
        Drawable threed = getResources().getDrawable(R.drawable.ic_nianzhu_3d);
        Drawable rzr = getResources().getDrawable(R.drawable.ic_nianzhu_rzr);
        // setCompoundDrawables draws with the drawable's own bounds rather than its intrinsic
        // size, so each icon is given a fixed 100 by 100 pixel box first; without bounds it would
        // not show.
        vertical.setBounds(0, 0, 100, 100);
        horizontal.setBounds(0, 0, 100, 100);
        threed.setBounds(0, 0, 100, 100);
        rzr.setBounds(0, 0, 100, 100);

        ((RadioButton)ViewFindUtils.findView(view, R.id.radio_vertical)).setCompoundDrawables(null, vertical, null, null);
        ((RadioButton)ViewFindUtils.findView(view, R.id.radio_horizontal)).setCompoundDrawables(null, horizontal, null, null);
        ((RadioButton)ViewFindUtils.findView(view, R.id.radio_3d)).setCompoundDrawables(null, threed, null, null);
        ((RadioButton)ViewFindUtils.findView(view, R.id.radio_rzr)).setCompoundDrawables(null, rzr, null, null);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_auto_setting){
            Intent intent = new Intent(activity, NianZhuAutoSettingActivity.class);
            startActivity(intent);
        }else if(v.getId() == R.id.btn_float_text_setting){
            showValueSettingDialog();
        }else if(v.getId() == R.id.btn_more){
            Intent intent = new Intent(activity, EasySettingActivity.class);
            startActivity(intent);
        }else if(v.getId() == R.id.btn_ad_close){
            // Hides the same recommend block that onCreate may already have hidden by channel; the
            // hiding lasts only for this activity instance.
            ViewFindUtils.setVisibility(activity, R.id.recommend, View.GONE);
        }else if(v.getId() == R.id.btn_muyu){
            MarketUtils.openAppDetail(activity, "cn.drabevex.muyu", false);
        }else if(v.getId() == R.id.btn_shangxiang){
            MarketUtils.openAppDetail(activity, "cn.drabevex.shaoxiang", false);
        }
    }

    /**
     * Copies mConfig into the widgets and builds the four grid adapters, so it relies on mConfig
     * having been loaded in onResume.
     */
    @Override
    public void onInitData() {
        ViewFindUtils.setChecked(view, R.id.switch_show_float_text, mConfig.isShowFloatText());
        // An empty float text shows a hint string instead of a blank label; the dialog's OK
        // handler repeats this same rule.
        if(TextUtils.isEmpty(mConfig.getFloatText())){
            ViewFindUtils.setText(view, R.id.float_text, R.string.tips_setting_float_text);
        }else {
            ViewFindUtils.setText(view, R.id.float_text, mConfig.getFloatText());
        }
        ViewFindUtils.setChecked(view, R.id.switch_auto_tap, mConfig.isAutoPlay());
        ViewFindUtils.setChecked(view, R.id.switch_show_statistics, mConfig.isShowCount());
        ViewFindUtils.setChecked(view, R.id.switch_vibrate, mConfig.isVibrate());
        ViewFindUtils.setChecked(view, R.id.switch_tap_sound, mConfig.isTapSound());
        // An empty or "vertical" mode selects vertical; any value other than the three named modes
        // falls through to the rzr button.
        if(TextUtils.isEmpty(mConfig.getViewMode()) || "vertical".equals(mConfig.getViewMode())){
            ViewFindUtils.setChecked(view, R.id.radio_vertical, true);
        }else if("horizontal".equals(mConfig.getViewMode())){
            ViewFindUtils.setChecked(view, R.id.radio_horizontal, true);
        }else if("3d".equals(mConfig.getViewMode())){
            ViewFindUtils.setChecked(view, R.id.radio_3d, true);
        }else{
            ViewFindUtils.setChecked(view, R.id.radio_rzr, true);
        }
        ((SeekBar) ViewFindUtils.findView(view, R.id.bead_size)).setProgress((mConfig.getBeadSize() - 3) / 2);
        // Only the rzr mode shows the rzr skin grid; every other mode shows the regular skin grid,
        // matching onCheckedChanged.
        if("rzr".equals(mConfig.getViewMode())) {
            mRecylerViewRzrSkin.setVisibility(View.VISIBLE);
            mRecylerViewSkin.setVisibility(View.GONE);
        }else{
            mRecylerViewRzrSkin.setVisibility(View.GONE);
            mRecylerViewSkin.setVisibility(View.VISIBLE);
        }

        // Skin picks only change mConfig here; they reach storage when onPause saves the config.
        mSkinAdapter = new SkinAdapter(activity, SkinAdapter.getSkinData(activity), mConfig.getSkin(), new SettingBaseAdapter.ValueChangeListener(){
            @Override
            public void onValueChange(String value) {
                mConfig.setSkin(value);
            }
        });
        mRecylerViewSkin.setAdapter(mSkinAdapter);

        List<String> rzrSkinData = Arrays.asList(getResources().getStringArray(R.array.nianzhu_rzr_skins));
        mRecylerViewRzrSkin.setAdapter(new SkinRzrAdapter(activity, rzrSkinData, mConfig.getRzrSkin(), new SettingBaseAdapter.ValueChangeListener() {
            @Override
            public void onValueChange(String value) {
                mConfig.setRzrSkin(value);
            }
        }));

        // Unlike the other grids, a background pick is saved as soon as it is made instead of
        // waiting for onPause.
        mBackgroundAdapter = new BackgroundAdapter(activity, mConfig.getBackground(), new SettingBaseAdapter.ValueChangeListener() {
            @Override
            public void onValueChange(String value) {
                mConfig.setBackground(value);
                NianZhuUtil.saveSettingConfig(activity, mConfig);
            }
        });
        mRecyclerViewBackground.setAdapter(mBackgroundAdapter);

        List<String> toneData = Arrays.asList(getResources().getStringArray(R.array.nianzhu_tones));
        mRecyclerViewTone.setAdapter(new ToneAdapter(activity, toneData, mConfig.getTone(), new SettingBaseAdapter.ValueChangeListener() {
            @Override
            public void onValueChange(String value) {
                mConfig.setTone(value);
            }
        }));
    }

    /**
     * Reloads the stored config each time the screen returns, so changes made on other screens,
     * such as the auto setting screen, are picked up.
     */
    @Override
    protected void onResume() {
        // Assigned before super.onResume() so any base-class work triggered from there finds a
        // loaded config instead of null.
        mConfig = NianZhuUtil.getSettingConfig(activity);
        super.onResume();
        // The adapters are null on the first resume if onInitData has not yet built them, hence
        // the checks.
        if(mBackgroundAdapter != null){
            mBackgroundAdapter.choseImage();
        }
        if(mSkinAdapter != null){
            mSkinAdapter.choseImage();
        }
        // Redraws the grids so their selection marks follow the freshly loaded values.
        if(mRecyclerViewTone.getAdapter() != null){
            mRecyclerViewTone.getAdapter().notifyDataSetChanged();
        }
        if(mRecyclerViewBackground.getAdapter() != null){
            mRecyclerViewBackground.getAdapter().notifyDataSetChanged();
        }
        if(mRecylerViewRzrSkin.getAdapter() != null){
            mRecylerViewRzrSkin.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Saves the widget states and the rest of mConfig whenever the screen loses focus; the skin,
     * rzr skin and tone picks and the float text from the dialog are persisted here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mConfig.setShowFloatText(((Switch)ViewFindUtils.findView(view, R.id.switch_show_float_text)).isChecked());
        mConfig.setAutoPlay(((Switch)ViewFindUtils.findView(view, R.id.switch_auto_tap)).isChecked());
        // The radio buttons are tested in order and rzr is the fallback, so exactly one of the
        // four mode strings is always stored.
        if(((RadioButton)ViewFindUtils.findView(view, R.id.radio_vertical)).isChecked()){
            mConfig.setViewMode("vertical");
        }else if(((RadioButton)ViewFindUtils.findView(view, R.id.radio_horizontal)).isChecked()){
            mConfig.setViewMode("horizontal");
        }else if(((RadioButton)ViewFindUtils.findView(view, R.id.radio_3d)).isChecked()){
            mConfig.setViewMode("3d");
        }else{
            mConfig.setViewMode("rzr");
        }
        mConfig.setShowCount(((Switch)ViewFindUtils.findView(view, R.id.switch_show_statistics)).isChecked());
        mConfig.setVibrate(((Switch)ViewFindUtils.findView(view, R.id.switch_vibrate)).isChecked());
        mConfig.setTapSound(((Switch)ViewFindUtils.findView(view, R.id.switch_tap_sound)).isChecked());
        NianZhuUtil.saveSettingConfig(activity, mConfig);
    }

    /**
     * Shows a centred, full-width dialog for editing the floating text, pre-filled with the
     * current value.
     */
    private void showValueSettingDialog(){
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.float_text_setting_dialog, null);
        final Dialog dialog = new Dialog(activity, cn.drabevex.buddha.common.R.style.BottomSheetDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(dialogView);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Applied after setContentView so the window stretches to the screen width while its
        // height follows the content.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        ViewFindUtils.setText(dialogView, R.id.edit_value, mConfig.getFloatText());
        ViewFindUtils.setOnClickListener(dialogView, R.id.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only OK writes the text back; closing the dialog any other way leaves mConfig
                // unchanged.
                String text = ((EditText)ViewFindUtils.findView(dialogView, R.id.edit_value)).getText().toString();
                // The text goes to mConfig only; it is saved with the rest of the config in
                // onPause.
                mConfig.setFloatText(text);

                if(TextUtils.isEmpty(mConfig.getFloatText())){
                    ViewFindUtils.setText(view, R.id.float_text, R.string.tips_setting_float_text);
                }else {
                    ViewFindUtils.setText(view, R.id.float_text, mConfig.getFloatText());
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Guards against progress callbacks that fire before onResume has loaded the config, such
        // as one raised while the seek bar is being set up.
        if(mConfig == null){
            return;
        }
        if(seekBar.getId() == R.id.bead_size){
            // Progress maps to odd bead sizes only: progress 0 gives 3 and progress 4 gives 3 + 4
            // * 2 = 11.
            int size = 3 + progress * 2;
            mConfig.setBeadSize(size);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Swaps the skin grids to match the chosen style and hides the bead-size row for rzr, whose
     * size the seek bar does not control.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.radio_rzr){
            mRecylerViewRzrSkin.setVisibility(View.VISIBLE);
            mRecylerViewSkin.setVisibility(View.GONE);
            ViewFindUtils.setVisible(view, R.id.layout_nianzhu_size, false);
        }else {
            mRecylerViewRzrSkin.setVisibility(View.GONE);
            mRecylerViewSkin.setVisibility(View.VISIBLE);
            ViewFindUtils.setVisible(view, R.id.layout_nianzhu_size, true);
        }
    }

    /**
     * Receives the image picked through a skin or background grid. The skin adapter is tested
     * first, so only one of the two takes the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(mSkinAdapter != null && mSkinAdapter.isChoseImage()){
            String path = mSkinAdapter.getChoseImageName(requestCode, resultCode, data);
            // An empty path, as for a cancelled pick, leaves the config untouched.
            if(!TextUtils.isEmpty(path)){
                mConfig.setSkin(path);
                NianZhuUtil.saveSettingConfig(activity, mConfig);
            }
        }else if(mBackgroundAdapter != null && mBackgroundAdapter.isChoseImage()){
            String path = mBackgroundAdapter.getChoseImageName(requestCode, resultCode, data);
            if(!TextUtils.isEmpty(path)){
                mConfig.setBackground(path);
                NianZhuUtil.saveSettingConfig(activity, mConfig);
            }
        }
    }

    /**
     * Gives grid cells equal gaps: outer edges get the padding, inner sides get half the space, so
     * two neighbours add up to one full space.
     */
    public static class GridDecoration extends RecyclerView.ItemDecoration {

        private final int spanCount;
        private final int padding;
        private final int space;

        public GridDecoration(Context context, int paddingDp, int spaceDp, int spanCount) {
            // Both sizes are given in dp and turned into pixels once, at construction.
            padding = DimenUtils.dp2px(context, paddingDp);
            space = DimenUtils.dp2px(context, spaceDp);
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int itemPosition = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            int totalCount = adapter == null ? 0 : adapter.getItemCount();
            // Position modulo span finds the column: with span 5, position 5 is in column 0, so
            // its left edge is outer; position 4 has (4 + 1) % 5 == 0, so its right edge is outer.
            boolean leftEdge = itemPosition % spanCount == 0;
            boolean rightEdge = (itemPosition + 1) % spanCount == 0;
            boolean topEdge = itemPosition < spanCount;
            // Every position in the last row counts as bottom, also when that row is short. For
            // example, with 7 items and span 5, positions 5 and 6 qualify.
            boolean bottomEdge = itemPosition >= (totalCount - 1) / spanCount * spanCount;

            // Example with span 5, space 6 dp and padding 0: an inner cell gets 3 dp on each inner
            // side, giving 6 dp between columns and rows and none at the outer rim.
            outRect.left = leftEdge ? padding : space / 2;
            outRect.right = rightEdge ? padding : space / 2;
            outRect.top = topEdge ? padding : space / 2;
            outRect.bottom = bottomEdge ? padding : (space / 2);
        }
    }
}
