/*
 * Runs a tap counter for counting prayer beads, with three bead views, a running session count and
 * a lifetime total saved in preferences. Each count comes from a tap, a vertical fling or an
 * auto-play timer, and each goes through onCountTap, which plays a sound, updates both counters,
 * may show floating text and may vibrate. onResume reloads the settings every time and rebuilds
 * the bead view, the colours and the timer, so changes made on the settings screen show up on
 * return. onPause and onDestroy dispose of the timer, and the next onResume starts a new one.
 */
package cn.drabevex.nianzhu.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drabevex.adplus.AdPlusInterstitialFullActivity;
import cn.drabevex.adplus.AdPlusManager;
import cn.drabevex.easyandroid.EasyFragment;
import cn.drabevex.easyandroid.bind.ViewBindUtils;
import cn.drabevex.easyandroid.common.Logs;
import cn.drabevex.easyandroid.common.PreferencesUtils;
import cn.drabevex.easyandroid.dialog.EasyAlertDialogFragment;
import cn.drabevex.easyandroid.util.res.DensityUtils;
import cn.drabevex.easyandroid.util.res.ResourceUtils;
import cn.drabevex.nianzhu.R;
import cn.drabevex.nianzhu.ad.BannerAdParams;
import cn.drabevex.nianzhu.entitiy.NianZhuConfig;
import cn.drabevex.nianzhu.util.BackgroundStore;
import cn.drabevex.nianzhu.util.SoundPlayer;
import cn.drabevex.nianzhu.view.AnimationStateToggle;
import cn.drabevex.nianzhu.view.FloatTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class NianZhuFragment extends EasyFragment implements GestureDetector.OnGestureListener, View.OnClickListener, View.OnTouchListener {
    /**
     * Container for the floating-text views added by showFloatText, found in onViewCreated.
     */
    private FrameLayout tipsLayout;
    /**
     * The bead view that is visible now; onResume sets it again on every resume, so taps and the
     * timer always step the view picked by the current view mode.
     */
    private AnimationStateToggle beadView;
    private Disposable timerDisposable;
    /**
     * Count for this session only. It lives in memory, is never saved, and is set back to zero
     * only by the refresh dialog.
     */
    private Long clickCount = 0L;

    /**
     * Loaded again in onResume; onCountTap and showFloatText read it without a null check, so they
     * depend on onResume having run first.
     */
    private NianZhuConfig config;
    private GestureDetector gestureDetector;

    /**
     * Sets the arguments under fixed keys when the fragment is built, so they are there before it
     * is attached.
     */
    public NianZhuFragment() {
        super();
        putArgument("themeColor", "");
        putArgument("title", "");
        putArgument("showTitleBar", "1");
        putArgument("showBackAction", "1");
        putArgument("searchLayoutMode", "");
    }

    /**
     * Does nothing for empty text or when floating text is turned off. Otherwise it places a new
     * FloatTextView at a random spot, 50 to 300 dp from the left and 100 to 450 dp from the top,
     * and starts its float animation.
     */
    private void showFloatText(String text) {
        if(!TextUtils.isEmpty(text) && config.isShowFloatText()) {
            FloatTextView tipsText = new FloatTextView(activity);
            tipsText.setText(text);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = DensityUtils.dip2px(activity, BackgroundStore.randomInt(50, 300));
            params.topMargin = DensityUtils.dip2px(activity, BackgroundStore.randomInt(100, 450));
            tipsText.setLayoutParams(params);
            tipsLayout.addView(tipsText);
            tipsText.startFloating();
        }
    }

    /**
     * Picks the colour of the count text so it contrasts with the background: the deep colour for
     * backgrounds 02 and 04, and white for the rest, including unknown keys.
     */
    private int getBackgroundColor(String val) {
        if("nianzhu_background_default".equals(val)) {
            return getResources().getColor(R.color.white);
        }else if("nianzhu_background_01".equals(val)) {
            return getResources().getColor(R.color.white);
        }else if("nianzhu_background_02".equals(val)) {
            return getResources().getColor(R.color.text_tips_deep);
        }else if("nianzhu_background_03".equals(val)) {
            return getResources().getColor(R.color.white);
        }else if("nianzhu_background_04".equals(val)) {
            return getResources().getColor(R.color.text_tips_deep);
        }
        return getResources().getColor(R.color.white);
    }

    /**
     * Shared by clicks, flings and the timer. The lifetime total is read from preferences,
     * increased and written back on every tap, so it lasts across sessions and is not touched by
     * the refresh dialog.
     */
    private void onCountTap() {
        showFloatText(config.getFloatText());

        SoundPlayer.getInstance().play();
        clickCount++;
        ViewBindUtils.setText(getView(), R.id.count, clickCount + "");

        long totalCount = PreferencesUtils.getLong(activity, "nianzhu_total_count", 0);
        totalCount++;
        PreferencesUtils.putLong(activity, "nianzhu_total_count", totalCount);
        // The ",###" pattern adds grouping separators, so a total of 1234567 shows as "1,234,567".
        ViewBindUtils.setText(getView(), R.id.totalCount, String.format(getResources().getString(R.string.text_total_info), new DecimalFormat(",###").format(totalCount)));
        vibrate();
    }

    /**
     * Sets the text colour, the background drawable (falling back to the default drawable if the
     * name is unknown) and the button icons, using the deep icons on the 02 and 04 backgrounds.
     * For a key not listed here the icons stay as they were.
     */
    private void applyBackground(String val) {
        ViewBindUtils.setTextColor(getView(), R.id.count, getBackgroundColor(val));
        ViewBindUtils.setBackgroundResource(getView(), R.id.nianzhu_background, ResourceUtils.getDrawableId(activity, config.getBackground(), R.drawable.nianzhu_background_default));
        if("nianzhu_background_default".equals(val)) {
            ViewBindUtils.setImageResource(getView(), R.id.btn_setting, R.drawable.ic_action_setting);
            ViewBindUtils.setImageResource(getView(), R.id.btn_refresh, R.drawable.ic_action_refresh);
            // setBackgroundColor replaces the drawable set above, so with the default key the view
            // ends up transparent.
            ViewBindUtils.setBackgroundColor(getView(), R.id.nianzhu_background, getResources().getColor(R.color.zxing_transparent));
        }else if("nianzhu_background_01".equals(val)) {
            ViewBindUtils.setImageResource(getView(), R.id.btn_setting, R.drawable.ic_action_setting);
            ViewBindUtils.setImageResource(getView(), R.id.btn_refresh, R.drawable.ic_action_refresh);
        }else if("nianzhu_background_02".equals(val)) {
            ViewBindUtils.setImageResource(getView(), R.id.btn_setting, R.drawable.ic_action_setting_deep);
            ViewBindUtils.setImageResource(getView(), R.id.btn_refresh, R.drawable.ic_action_refresh_deep);
        }else if("nianzhu_background_03".equals(val)) {
            ViewBindUtils.setImageResource(getView(), R.id.btn_setting, R.drawable.ic_action_setting);
            ViewBindUtils.setImageResource(getView(), R.id.btn_refresh, R.drawable.ic_action_refresh);
        }else if("nianzhu_background_04".equals(val)) {
            ViewBindUtils.setImageResource(getView(), R.id.btn_setting, R.drawable.ic_action_setting_deep);
            ViewBindUtils.setImageResource(getView(), R.id.btn_refresh, R.drawable.ic_action_refresh_deep);
        }
    }

    /**
     * config can be null if a tap arrives before the first onResume, so this checks for it before
     * reading the vibrate setting.
     */
    private void vibrate() {
        if(config == null) {
            return;
        }
        if(config.isVibrate()) {
            BackgroundStore.vibrate(activity);
        }
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // first launch: store a default configuration
        if(PreferencesUtils.getBoolean(activity, "nianzhu_init", false) == false) {
            NianZhuConfig initConfig = new NianZhuConfig();
            initConfig.setFloatText(getResources().getString(R.string.text_default_flow_text));
            BackgroundStore.saveConfig(activity, initConfig);
            PreferencesUtils.putBoolean(activity, "nianzhu_init", true);
        }
    }

    @Override
    public void onClick(View v) {
        // Refresh asks first and then resets only the session count; the saved total stays.
        if(v.getId() == R.id.btn_refresh) {
            EasyAlertDialogFragment.newInstance().title(R.string.text_dialog_refresh_title).content(R.string.text_dialog_refresh_content).positiveButton(R.string.text_dialog_refresh_btn_confirm, new EasyAlertDialogFragment.OnClickListener() {
                @Override
                public void onClick(EasyAlertDialogFragment dialog, int which) {
                    clickCount = 0L;
                    ViewBindUtils.setText(getView(), R.id.count, clickCount + "");
                }
            }).negativeButton(R.string.text_dialog_refresh_btn_cancel, new EasyAlertDialogFragment.OnClickListener() {
                @Override
                public void onClick(EasyAlertDialogFragment dialog, int which) {
                }
            }).show(activity);
        }else if(v.getId() == R.id.btn_setting) {
            Intent intent = new Intent(activity, NianZhuSettingActivity.class);
            // Started from the host activity, so the result goes to the activity, not this
            // fragment. New settings reach this fragment through the reload in onResume.
            activity.startActivityForResult(intent, AdPlusInterstitialFullActivity.REQUEST_CODE);
        }else if(v.getId() == R.id.click_view) {
            // A plain tap steps the beads backward, the same direction as a downward fling and the
            // auto-play timer.
            beadView.previousStep();
            onCountTap();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nianzhu, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also disposed in onPause; the null check and the reset make a second dispose harmless.
        if(timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * Returning false leaves the down event to the view's own click handling, so taps still reach
     * onClick.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling counts only if it moves more than 50 px vertically; horizontal flings and short
        // vertical flings return false and count nothing. Returning true consumes the up event, so
        // a swipe is not also counted as a click.
        float startY = e1.getY();
        float endY = e2.getY();
        if((startY - endY) > 50 && Math.abs(velocityY) > 0) {//上滑动
            // Swiping up steps forward; all other counting paths step backward.
            beadView.nextStep();
            onCountTap();
            return true;
        } else if((endY-startY) > 50 && Math.abs(velocityY) > 0) {//下滑动
            beadView.previousStep();
            onCountTap();
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the timer here keeps auto-play from counting while the fragment is not showing;
        // onResume builds a new one.
        if(timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Override
    public void onResume() {
        Logs.debug("onResume");
        super.onResume();
        // Settings are loaded again on each resume, so everything below reflects the latest saved
        // settings.
        config = BackgroundStore.getConfig(activity);
        // Loads the selected tone, falling back to the first bundled audio when the name does not
        // resolve.
        SoundPlayer.getInstance().load(activity, ResourceUtils.getRawId(activity, config.getTone(), R.raw.nianzhu_audio_01));
        // Exactly one of the three bead views is left visible and bound to beadView. The circle
        // view gets three more beads than the setting, so a bead size of 18 gives 21, and any mode
        // other than "vertical" or "horizontal" uses the 3D view.
        if("vertical".equals(config.getViewMode())) {
            ViewBindUtils.setVisibility(getView(), R.id.nianzhuView_line, View.VISIBLE);
            ViewBindUtils.setVisibility(getView(), R.id.nianzhuView_circle, View.GONE);
            ViewBindUtils.setVisibility(getView(), R.id.nianzhuView_3d, View.GONE);
            beadView = (AnimationStateToggle) ViewBindUtils.findView(getView(), R.id.nianzhuView_line);
            beadView.setCount(config.getBeadSize());
        }else if("horizontal".equals(config.getViewMode())) {
            ViewBindUtils.setVisibility(getView(), R.id.nianzhuView_line, View.GONE);
            ViewBindUtils.setVisibility(getView(), R.id.nianzhuView_circle, View.VISIBLE);
            ViewBindUtils.setVisibility(getView(), R.id.nianzhuView_3d, View.GONE);
            beadView = (AnimationStateToggle) ViewBindUtils.findView(getView(), R.id.nianzhuView_circle);
            beadView.setCount(config.getBeadSize()+3);
        }else {
            ViewBindUtils.setVisibility(getView(), R.id.nianzhuView_3d, View.VISIBLE);
            ViewBindUtils.setVisibility(getView(), R.id.nianzhuView_line, View.GONE);
            ViewBindUtils.setVisibility(getView(), R.id.nianzhuView_circle, View.GONE);
            ViewBindUtils.setVisibility(getView(), R.id.nianzhuView_line, View.GONE);
            beadView = (AnimationStateToggle) ViewBindUtils.findView(getView(), R.id.nianzhuView_3d);
            beadView.setCount(config.getBeadSize());
        }
        // The skin name is resolved to a drawable, with the first bead image as the fallback.
        beadView.setIcon(ResourceUtils.getDrawableId(activity, config.getSkin(), R.drawable.nianzhu_01));

        applyBackground(config.getBackground());

        // The session and total counts are shown or hidden together.
        if(config.isShowCount()) {
            ViewBindUtils.setVisibility(getView(), R.id.count, View.VISIBLE);
            ViewBindUtils.setVisibility(getView(), R.id.totalCount, View.VISIBLE);
        }else {
            ViewBindUtils.setVisibility(getView(), R.id.count, View.GONE);
            ViewBindUtils.setVisibility(getView(), R.id.totalCount, View.GONE);
        }

        // The total is shown at once so it is correct before the first tap.
        long totalCount = PreferencesUtils.getLong(activity, "nianzhu_total_count", 0);
        ViewBindUtils.setText(getView(), R.id.totalCount, String.format(getResources().getString(R.string.text_total_info), new DecimalFormat(",###").format(totalCount)));

        // seconds to milliseconds
        config.setInterval(config.getInterval()*1000);
        // Any earlier timer is disposed before a new one is built, so two subscriptions never
        // count at the same time.
        if(config.isAutoPlay()) {
            if(timerDisposable != null) {
                timerDisposable.dispose();
            }
            // Read after the conversion above, so this value is already in milliseconds.
            int timerInterval = (int) config.getInterval();
            // Timer period in ms, starting 500 ms after subscribe. With deviation d > 0 the map
            // step below adds a random 0..interval*d/100 to each tick. Example: 5 s, d = 20 gives
            // a 5000 ms period plus 0..1000 ms, so taps land 4000..6000 ms apart, centred on 5000.
            Observable<Long> observable = Observable.interval(500, timerInterval, TimeUnit.MILLISECONDS);
            // Auto-stop needs both the flag and a positive limit. Stopping by time ends the stream
            // after that many seconds; stopping by count ends it after that many ticks, so a limit
            // of 108 gives 108 taps. Otherwise the timer runs until it is disposed.
            if(config.getStopMode() == NianZhuConfig.STOP_MODE_TIME && config.getStopModeTime() > 0 && config.isAutoStop()) {
                observable = observable.take(config.getStopModeTime(), TimeUnit.SECONDS);
                ViewBindUtils.setText(getView(), R.id.setting_info, String.format(getResources().getString(R.string.text_mode_info2), config.getStopModeTime()));
            }else if(config.getStopMode() == NianZhuConfig.STOP_MODE_COUNT && config.getStopModeCount() > 0 && config.isAutoStop()) {
                observable = observable.take(config.getStopModeCount());
                ViewBindUtils.setText(getView(), R.id.setting_info, String.format(getResources().getString(R.string.text_mode_info3), config.getStopModeCount()));
            }else {
                ViewBindUtils.setText(getView(), R.id.setting_info, getResources().getString(R.string.text_mode_info1));
            }
            // The random sleep in map runs before observeOn, so it never blocks the main thread;
            // only the tap itself is moved to the main thread.
            timerDisposable = observable.subscribeOn(Schedulers.io()).map(new Function<Long, Object>() {
                @Override
                public Object apply(Long aLong) throws Throwable {
                    // random extra delay within the configured deviation
                    int randTime = BackgroundStore.randomInt(0, (int) config.getInterval()*config.getIntervalDeviation()/100);
                    BackgroundStore.sleep(randTime);
                    // The returned delay is just passed along; the consumer ignores it and uses
                    // each item only as a signal.
                    return randTime;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    // Each tick does the same as a plain tap.
                    beadView.previousStep();
                    onCountTap();
                }
            });
        }else {
            // With auto-play off, no timer is started, and the info line shows the manual-mode
            // text.
            ViewBindUtils.setTextResource(getView(), R.id.setting_info, R.string.text_mode_info4);
        }
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning false here too lets a single tap fall through to onClick.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch on the click area goes to the detector first, and only what it leaves
        // unhandled reaches the view's click handling.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.tipsLayout = (FrameLayout) ViewBindUtils.findView(view, R.id.layout_tips);
        // Created before the listeners are attached so that onTouch never finds it null.
        gestureDetector = new GestureDetector(activity, this);
        // click_view gets both a touch and a click listener: flings are handled through the
        // detector and taps through onClick.
        ViewBindUtils.setOnTouchListener(getView(), R.id.click_view, this);
        ViewBindUtils.setOnClickListener(getView(), R.id.click_view, this);
        ViewBindUtils.setOnClickListener(getView(), R.id.btn_setting, this);
        ViewBindUtils.setOnClickListener(getView(), R.id.btn_refresh, this);

        AdPlusManager adManager = new AdPlusManager();
        // The banner container is looked up in the host activity, not in this fragment's view, and
        // the ad is loaded with a placement name for this screen.
        adManager.loadBanner(activity, (ViewGroup) ViewBindUtils.findView(activity, R.id.tool_vibrator_ad_layout), new BannerAdParams("NianZhuFragment_Banner"));
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }
}
