/*
 * Robolectric checks of the counting screen, each starting it through Launcher and reading the
 * result from its views, the stored preferences, the SoundPool and vibrator shadows, the latest
 * dialog, and private fields of the bead views read by reflection. A setting is changed by saving
 * an edited NianZhuConfig through NianZhuUtil and launching again (startWith). Before each test,
 * Rx computation time is replaced by one TestScheduler, so auto play only moves when advance turns
 * that clock and then runs the main looper. After each test, the default Rx schedulers come back.
 * The other helpers build gestures, store the policy consent, and compare bead images by their
 * centre pixel.
 */
package cn.drabevex.nianzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import cn.drabevex.buddha.common.util.SoundUtil;
import cn.drabevex.buddha.common.view.TipTextView;
import cn.drabevex.easyandroid.util.PolicyAgreementUtils;
import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.nianzhu.entitiy.NianZhuConfig;
import cn.drabevex.nianzhu.util.NianZhuUtil;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** Counting screen: taps, flings, view modes, auto play, reset and the policy dialog. */
@RunWith(RobolectricTestRunner.class)
public class CountingScreenTest {
    /**
     * Values of the bead views' private mode field: a tap or a downward fling leaves MODE_DOWN, an
     * upward fling leaves MODE_UP.
     */
    private static final int MODE_UP = 1;
    private static final int MODE_DOWN = 2;
    /** Auto play's clock: Observable.interval and take(time) run on it. */
    private final TestScheduler clock = new TestScheduler();

    /**
     * Runs before every test, ahead of any launch, so the app's first Rx subscriptions already see
     * the replaced schedulers.
     */
    @Before
    public void controlRxTime() {
        // Every computation-scheduler request gets the same TestScheduler, so intervals and
        // take(time) fire only when advance moves it, never on real threads.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Work the app puts on the IO scheduler runs at once on the calling thread, so it is done
        // before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Restores the default scheduler handlers so the replaced clock does not carry over to
        // other test classes in the same JVM.
        RxJavaPlugins.reset();
    }

    // ---- what the screen does ----

    @Test
    @Config(qualifiers = "xhdpi")
    public void tapMovesBeadsCountsAndPlaysToneVibrationAndTip() {
        Activity main = startWith(c -> {
            c.setVibrate(true);
            c.setTone("nianzhu_audio_03");
        });
        // Drops the sounds played while launching, so the checks below see only the tap's sound.
        shadowOf(pool()).clearPlayed();
        View beads = main.findViewById(R.id.nianzhuView_3d);
        // With 999 stored, one tap brings the total to 1000, which shows in the total line with a
        // grouping separator as "1,000".
        PreferencesUtils.set(main, "nianzhu_total_count", 999L);

        main.findViewById(R.id.click_view).performClick();

        // The tap starts the 3D beads' animation and turns them downward.
        assertTrue(ReflectionHelpers.getField(beads, "isAniming"));
        assertEquals(MODE_DOWN, (int) ReflectionHelpers.getField(beads, "mode"));
        assertEquals("1", text(main, R.id.count));
        assertEquals(1000L, storedTotal());
        assertEquals(main.getString(R.string.text_total_info, "1,000"), text(main, R.id.totalCount));
        assertTrue(shadowOf(pool()).wasResourcePlayed(R.raw.nianzhu_audio_03));
        assertFalse(shadowOf(pool()).wasResourcePlayed(R.raw.nianzhu_audio_01));
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow vibrator records the length of the last vibration: 50 ms per tap.
        assertEquals(50L, shadowOf(vibrator).getMilliseconds());
        ViewGroup tips = main.findViewById(R.id.layout_tips);
        assertEquals(1, tips.getChildCount());
        TipTextView tip = (TipTextView) tips.getChildAt(0);
        assertEquals(main.getString(R.string.text_default_flow_text), tip.getText().toString());
        assertTrue(tip.isUsed());
        // Under the xhdpi qualifier, the tip's text size has to match the easy_sp_7 dimension,
        // within 0.01 px.
        assertEquals(main.getResources().getDimension(cn.drabevex.android.R.dimen.easy_sp_7), tip.getTextSize(), 0.01f);
        // Runs 1.5 s of main-looper time, enough for the tip's delayed removal to run.
        Launcher.idle(1500);
        assertEquals(0, tips.getChildCount());
    }

    @Test
    public void verticalFlingsCountAndTurnTheBeadsTheirWay() {
        Activity main = Launcher.startApp();
        View click = main.findViewById(R.id.click_view);
        View beads = main.findViewById(R.id.nianzhuView_3d);

        // From y 250 up to y 50 is 200 px upward, far past the threshold, so it counts and turns
        // the beads up.
        fling(click, 160, 250, 160, 50);
        assertEquals("1", text(main, R.id.count));
        assertEquals(MODE_UP, (int) ReflectionHelpers.getField(beads, "mode"));

        // Ends below the view, so only the fling can count it
        fling(click, 160, 100, 160, 400);
        assertEquals("2", text(main, R.id.count));
        assertEquals(MODE_DOWN, (int) ReflectionHelpers.getField(beads, "mode"));
        assertEquals(2L, storedTotal());
    }

    @Test
    public void viewModeSkinStatisticsAndBackgroundFollowTheConfig() {
        Activity main = startWith(c -> {
            c.setViewMode(NianZhuConfig.VIEW_MODE_VERTICAL);
            c.setBeadSize(9);
            c.setSkin("nianzhu_05");
            c.setShowCount(false);
            c.setBackground("background_02");
        });
        View line = main.findViewById(R.id.nianzhuView_line);
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nianzhuView_circle).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nianzhuView_3d).getVisibility());
        // In the vertical mode the line view keeps bead size 9 as it is. The horizontal mode turns
        // the same 9 into 12, as tested below.
        assertEquals(9, (int) ReflectionHelpers.getField(line, "mCount"));
        assertEquals(centreColour(main, R.drawable.nianzhu_05), shownSkin(line));
        // Guards the first check: if the two skins shared a centre colour, matching nianzhu_05
        // would prove nothing.
        assertNotEquals(centreColour(main, R.drawable.nianzhu_01), shownSkin(line));
        // Drawing must run without error for this skin and bead count.
        draw(line);
        assertEquals(View.GONE, main.findViewById(R.id.count).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.totalCount).getVisibility());
        assertEquals(main.getString(R.string.text_mode_info4), text(main, R.id.setting_info));
        // With background_02, both the count text and the setting icon use the deep variant.
        int deep = main.getResources().getColor(cn.drabevex.buddha.common.R.color.text_tips_deep);
        assertEquals(deep, ((TextView) main.findViewById(R.id.count)).getCurrentTextColor());
        assertEquals(cn.drabevex.buddha.common.R.drawable.background_02, shadowOf(main.findViewById(R.id.nianzhu_background).getBackground()).getCreatedFromResId());
        assertEquals(cn.drabevex.buddha.common.R.drawable.ic_action_setting_deep, shadowOf(((ImageView) main.findViewById(R.id.btn_setting)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void autoPlayTicksEveryIntervalDespiteDeviationAndPauseStopsIt() {
        Activity main = startWith(c -> {
            c.setAutoPlay(true);
            c.setInterval(0.5F);
            c.setIntervalDeviation(20);
        });
        assertEquals(main.getString(R.string.text_mode_info1), text(main, R.id.setting_info));
        // Interval 0.5 s is 500 ms. After 499 ms of virtual time no tick has fired yet; one more
        // millisecond gives the first.
        advance(499);
        assertEquals("0", text(main, R.id.count));
        advance(1);
        assertEquals("1", text(main, R.id.count));
        // the period stays 500 ms; the deviation only adds a random sleep of up to 100 ms
        advance(499);
        assertEquals("1", text(main, R.id.count));
        advance(1);
        assertEquals("2", text(main, R.id.count));

        // After the pause, 5 s of clock time adds no tick, and the stored total matches the two
        // counted.
        pause(main);
        advance(5000);
        assertEquals("2", text(main, R.id.count));
        assertEquals(2L, storedTotal());
    }

    @Test
    public void resetOkWithBoxClearsSessionAndStoredTotal() {
        // With consent already stored, the refresh button opens the reset dialog directly instead
        // of the policy dialog.
        agreePolicy();
        Activity main = Launcher.startApp();
        tap(main, 2);

        main.findViewById(R.id.btn_refresh).performClick();
        View dialog = dialogView();
        ((CheckBox) dialog.findViewById(R.id.dialog_checkbox)).setChecked(true);
        dialog.findViewById(R.id.btn_ok).performClick();

        assertEquals("0", text(main, R.id.count));
        assertEquals(0L, storedTotal());
        assertEquals(main.getString(R.string.text_total_info, "0"), text(main, R.id.totalCount));
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
        // The cleared total is still a long: counting goes on from it
        tap(main, 1);
        assertEquals(1L, storedTotal());
    }

    @Test
    public void policyAgreeStoresConsentStartsSdksThenOpensReset() {
        // No consent is stored yet, so the refresh button opens the policy dialog first.
        Activity main = Launcher.startApp();
        main.findViewById(R.id.btn_refresh).performClick();
        Dialog policy = ShadowDialog.getLatestDialog();
        dialogView().findViewById(cn.drabevex.buddha.common.R.id.btn_agree).performClick();

        assertEquals(1, PolicyAgreementUtils.getPolicyAgreementAllow(main));
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two notification channels, named after the package and the package plus ".update", are
        // the visible sign that the SDKs started.
        assertNotNull(notifications.getNotificationChannel(main.getPackageName()));
        assertNotNull(notifications.getNotificationChannel(main.getPackageName() + ".update"));
        assertTrue(shadowOf(policy).hasBeenDismissed());
        // Agreeing goes on to a new dialog, which the check below identifies as the reset dialog
        // by its checkbox.
        assertNotEquals(policy, ShadowDialog.getLatestDialog());
        assertTrue(dialogView().findViewById(R.id.dialog_checkbox) instanceof CheckBox);
    }

    @Test
    public void firstLaunchStoresDefaultFloatTextAndLaterLaunchesKeepSettings() {
        Activity main = Launcher.startApp();
        assertEquals(main.getString(R.string.text_default_flow_text), NianZhuUtil.getSettingConfig(main).getFloatText());

        NianZhuConfig config = NianZhuUtil.getSettingConfig(main);
        config.setFloatText("om");
        NianZhuUtil.saveSettingConfig(main, config);
        // The second launch must not overwrite a float text that is already stored.
        Activity again = Launcher.startApp();
        assertEquals("om", NianZhuUtil.getSettingConfig(again).getFloatText());
    }

    // ---- the rules behind it ----

    @Test
    public void flingCountsOnlyOverFiftyVerticalPixels() {
        Activity main = Launcher.startApp();
        View click = main.findViewById(R.id.click_view);
        // Each gesture ends outside the view, so it can never fall back to a tap
        fling(click, 160, 10, 160, -40);
        fling(click, 160, 285, 160, 335);
        fling(click, 20, 150, 420, 150);
        assertEquals("0", text(main, R.id.count));
        // 51 px up and 51 px down both count, so the vertical distance must be strictly over 50.
        fling(click, 160, 10, 160, -41);
        fling(click, 160, 285, 160, 336);
        assertEquals("2", text(main, R.id.count));
    }

    @Test
    public void viewModesPickTheirBeadViewAndBeadCount() {
        Activity main = startWith(c -> {
            c.setViewMode(NianZhuConfig.VIEW_MODE_HORIZONTAL);
            c.setBeadSize(9);
        });
        View circle = main.findViewById(R.id.nianzhuView_circle);
        assertEquals(View.VISIBLE, circle.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nianzhuView_line).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nianzhuView_3d).getVisibility());
        // In the horizontal mode, bead size 9 gives a circle of 12 beads.
        assertEquals(12, (int) ReflectionHelpers.getField(circle, "mCount"));
        assertEquals(centreColour(main, R.drawable.nianzhu_01), shownSkin(circle));
        draw(circle);
        // bead 1 of 12 turns 90° + 30°, so its image's box grows by sin 30° + cos 30°
        int bead = ReflectionHelpers.getField(circle, "mWidth");
        // Entry 1 of the circle's image map is the first bead's rotated image. A tolerance of 1 px
        // allows for rounding the box to whole pixels.
        Bitmap first = ReflectionHelpers.<Map<Integer, Bitmap>>getField(circle, "mBitMapData").get(1);
        assertEquals(bead * (0.5 + Math.sqrt(3) / 2), first.getWidth(), 1.0);

        // The current screen is paused before the next launch, as startWith does with its first
        // one.
        pause(main);
        main = startWith(c -> {
            // An unknown view mode falls back to the 3D bead view.
            c.setViewMode("something else");
            c.setBeadSize(11);
        });
        View threeD = main.findViewById(R.id.nianzhuView_3d);
        assertEquals(View.VISIBLE, threeD.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nianzhuView_line).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nianzhuView_circle).getVisibility());
        assertEquals(20, (int) ReflectionHelpers.getField(threeD, "tempWidth"));
        assertEquals(centreColour(main, R.drawable.nianzhu_01), shownSkin(threeD));
        draw(threeD);
        // A tap on the fallback 3D view turns its beads downward, as in the default mode.
        main.findViewById(R.id.click_view).performClick();
        assertEquals(MODE_DOWN, (int) ReflectionHelpers.getField(threeD, "mode"));
    }

    @Test
    public void autoStopByTimeOrCountEndsWithTheEndSoundWhenSet() {
        // Mode 2: ticks at 0.5, 2 and 3.5 s, stopped at 4 s
        Activity main = startWith(c -> autoStop(c, NianZhuConfig.STOP_MODE_TIME, true));
        assertEquals(main.getString(R.string.text_mode_info2, "4"), text(main, R.id.setting_info));
        shadowOf(pool()).clearPlayed();
        // Ten seconds are advanced in one step. The ticks and the time stop all fire in order on
        // the test clock.
        advance(10000);
        assertEquals("3", text(main, R.id.count));
        // Lets the main looper handle what the stop posted, including the end sound.
        Launcher.idle(500);
        assertTrue(shadowOf(pool()).wasResourcePlayed(cn.drabevex.buddha.common.R.raw.end));
        pause(main);

        // Mode 3: two ticks, no end sound
        main = startWith(c -> autoStop(c, NianZhuConfig.STOP_MODE_COUNT, false));
        assertEquals(main.getString(R.string.text_mode_info3, "2"), text(main, R.id.setting_info));
        shadowOf(pool()).clearPlayed();
        advance(10000);
        assertEquals("2", text(main, R.id.count));
        Launcher.idle(500);
        assertFalse(shadowOf(pool()).wasResourcePlayed(cn.drabevex.buddha.common.R.raw.end));
        pause(main);

        // Auto stop off: the stop mode is ignored
        main = startWith(c -> {
            autoStop(c, NianZhuConfig.STOP_MODE_COUNT, true);
            c.setAutoStop(false);
        });
        assertEquals(main.getString(R.string.text_mode_info1), text(main, R.id.setting_info));
        advance(10000);
        // Auto play is left running at 1.5 s: ticks at 0.5, 2.0 … 9.5 s within 10 s make (9.5 −
        // 0.5) / 1.5 + 1 = 7.
        assertEquals("7", text(main, R.id.count));
    }

    @Test
    public void resetOkWithoutBoxKeepsTotalAndCancelChangesNothing() {
        agreePolicy();
        Activity main = Launcher.startApp();
        tap(main, 3);

        main.findViewById(R.id.btn_refresh).performClick();
        // Cancel closes the reset dialog and leaves both the session count and the stored total
        // unchanged.
        dialogView().findViewById(R.id.btn_cancel).performClick();
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
        assertEquals("3", text(main, R.id.count));
        assertEquals(3L, storedTotal());

        main.findViewById(R.id.btn_refresh).performClick();
        // OK without ticking the box clears only the session count. The stored total stays at 3
        // and is still shown.
        dialogView().findViewById(R.id.btn_ok).performClick();
        assertEquals("0", text(main, R.id.count));
        assertEquals(3L, storedTotal());
        assertEquals(main.getString(R.string.text_total_info, "3"), text(main, R.id.totalCount));
    }

    @Test
    public void policyDeclineStoresNothingAndLinksOpenTheConfiguredPages() {
        Activity main = Launcher.startApp();
        main.findViewById(R.id.btn_refresh).performClick();
        Dialog policy = ShadowDialog.getLatestDialog();
        TextView content = dialogView().findViewById(cn.drabevex.buddha.common.R.id.content);
        // The policy text carries two links: the first opens the agreement page, the second the
        // policy page, both at the configured address with the package name.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        assertEquals("http://127.0.0.1:18090/agreement?pkgname=cn.drabevex.nianzhu", startedUrl(main));
        links[1].onClick(content);
        assertEquals("http://127.0.0.1:18090/policy?pkgname=cn.drabevex.nianzhu", startedUrl(main));

        // Declining stores no consent and opens no further dialog, so the next refresh shows the
        // policy dialog again.
        dialogView().findViewById(R.id.btn_cancel).performClick();
        assertTrue(shadowOf(policy).hasBeenDismissed());
        assertEquals(0, PolicyAgreementUtils.getPolicyAgreementAllow(main));
        assertEquals(policy, ShadowDialog.getLatestDialog());

        main.findViewById(R.id.btn_refresh).performClick();
        assertNotNull(dialogView().findViewById(cn.drabevex.buddha.common.R.id.btn_agree));
    }

    @Test
    public void configRoundTripsAndAMissingOneReadsAsNew() {
        Context context = Launcher.context();
        // With nothing stored, the read config must equal a newly constructed one. This relies on
        // NianZhuConfig's equals.
        assertEquals(new NianZhuConfig(), NianZhuUtil.getSettingConfig(context));
        NianZhuConfig config = new NianZhuConfig();
        config.setFloatText("x");
        config.setStopMode(NianZhuConfig.STOP_MODE_COUNT);
        // A null stop time has to survive the save and read as null.
        config.setStopModeTime(null);
        config.setStopModeCount(108L);
        config.setInterval(1.5F);
        config.setIntervalDeviation(30);
        config.setSkin("nianzhu_28");
        config.setRzrSkin("nianzhu_rzr_skin003");
        config.setTone("nianzhu_audio_07");
        config.setBackground("background_07");
        config.setBeadSize(11);
        config.setVertical(false);
        config.setShowFloatText(false);
        config.setAutoPlay(true);
        config.setAutoStop(true);
        config.setShowCount(false);
        config.setVibrate(true);
        config.setViewMode(NianZhuConfig.VIEW_MODE_RZR);
        config.setTapSound(false);
        config.setPlaySoundWhenAutoStop(false);
        NianZhuUtil.saveSettingConfig(context, config);

        NianZhuConfig back = NianZhuUtil.getSettingConfig(context);
        // The whole object must match. The lines below single out the fields most likely to be
        // lost: a null, strings other than the defaults, and false flags.
        assertEquals(config, back);
        assertNull(back.getStopModeTime());
        assertEquals("nianzhu_rzr_skin003", back.getRzrSkin());
        assertEquals("nianzhu_audio_07", back.getTone());
        assertEquals(NianZhuConfig.VIEW_MODE_RZR, back.getViewMode());
        assertFalse(back.isTapSound());
        assertFalse(back.isPlaySoundWhenAutoStop());
    }

    // ---- helpers ----

    /** Launches once (the first run stores its defaults), stores the changed config, launches again. */
    private Activity startWith(Consumer<NianZhuConfig> change) {
        // The first launch stores the defaults, so the change edits the stored config instead of a
        // blank one.
        Activity first = Launcher.startApp();
        NianZhuConfig config = NianZhuUtil.getSettingConfig(first);
        change.accept(config);
        NianZhuUtil.saveSettingConfig(first, config);
        // The first screen is paused before the second launch, which then reads the changed
        // config.
        pause(first);
        return Launcher.startApp();
    }

    /**
     * Zero deviation keeps the tick times exact. Both a 4 s time and a count of 2 are set, so only
     * the stop mode decides which one applies.
     */
    private static void autoStop(NianZhuConfig c, int mode, boolean endSound) {
        c.setAutoPlay(true);
        c.setAutoStop(true);
        c.setInterval(1.5F);
        c.setIntervalDeviation(0);
        c.setStopMode(mode);
        c.setStopModeTime(4L);
        c.setStopModeCount(2L);
        c.setPlaySoundWhenAutoStop(endSound);
    }

    private void advance(long millis) {
        // Fires every Rx event due within the advanced time, then runs the main looper so that
        // results posted to the main thread are shown.
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        Launcher.idle(0);
    }

    private static void pause(Activity activity) {
        // Goes through the instrumentation so the activity's own onPause runs, which the tests use
        // to stop its auto play.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
    }

    private static void agreePolicy() {
        // commit writes synchronously, so the consent is stored before the next launch reads it.
        PreferenceManager.getDefaultSharedPreferences(Launcher.context()).edit()
                .putInt(PolicyAgreementUtils.KEY_POLICY_AGREEMENT_ALLOW, 1).commit();
    }

    private static void tap(Activity main, int times) {
        for (int i = 0; i < times; i++) {
            main.findViewById(R.id.click_view).performClick();
        }
    }

    /**
     * Sends a down, four evenly spaced moves 10 ms apart and an up at 50 ms. For example, 160,250
     * to 160,50 moves 50 px up at each step.
     */
    private static void fling(View view, float x0, float y0, float x1, float y1) {
        long t = 1000;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static long storedTotal() {
        // A missing total reads as -1, so it cannot be taken for a cleared 0. A value not stored
        // as a long would make getLong fail.
        return PreferenceManager.getDefaultSharedPreferences(Launcher.context()).getLong("nianzhu_total_count", -1L);
    }

    private static SoundPool pool() {
        // SoundUtil is a singleton, and its private pool is the one the screen plays taps and the
        // end sound on.
        return ReflectionHelpers.getField(SoundUtil.getInstance(), "mSoundPool");
    }

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String startedUrl(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call gives the next
        // activity started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** Runs the view's own drawing (layout and beads) on a bitmap of its size. */
    private static void draw(View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Centre colour of the bead image the view holds. */
    private static int shownSkin(View beads) {
        Bitmap bitmap = ReflectionHelpers.getField(beads, "mBitmap");
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int centreColour(Activity activity, int drawable) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), drawable);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
