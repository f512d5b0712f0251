/*
 * Exercises the three home-screen widget providers against a shadowed widget service. Each test
 * binds widget ids with place, sends the update broadcast with update, then reads the inflated
 * views or taps them through their click handlers. Counts, skin and tone persist through the app's
 * stored settings, so taps and later updates agree. The VIP, ad and store-verification switches
 * decide whether a widget shows the counter or a locked button. The last tests start the main
 * screen with extras, or move it to the background, and check which activity it starts and whether
 * it has created its interstitial manager.
 */
package cn.drabevex.nianzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import cn.drabevex.adplus.AdPlusInterstitialFullActivity;
import cn.drabevex.adplus.AdPlusManager;
import cn.drabevex.android.user.UserVipInfoActivity;
import cn.drabevex.buddha.common.util.SoundUtil;
import cn.drabevex.easyandroid.EasyPreferences;
import cn.drabevex.nianzhu.entitiy.NianZhuConfig;
import cn.drabevex.nianzhu.ui.NianZhuMainActivity;
import cn.drabevex.nianzhu.ui.NianZhuSettingActivity;
import cn.drabevex.nianzhu.util.NianZhuUtil;
import cn.drabevex.nianzhu.widget.NianZhuCircleWidget;
import cn.drabevex.nianzhu.widget.NianZhuL3DWidget;
import cn.drabevex.nianzhu.widget.NianZhuLineWidget;

/** The home-screen widgets, the main screen's extras and interstitial, the VIP page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WidgetTest.ProviderUpdates.class, PaidShadows.Vip.class, PaidShadows.AdsOff.class})
public class WidgetTest {

    @Before
    public void unpaid() {
        // Resets the paid shadows before every test, so each one starts unpaid unless it sets VIP
        // or ads-off itself.
        PaidShadows.reset();
        // as on a device, a full update replaces the widget's views
        widgets().setAlwaysRecreateViewsDuringUpdate(true);
    }

    /**
     * The system's widget service: an update for a provider reaches each widget bound to it; a
     * partial update changes the views the widget shows.
     */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Routes a provider-wide update to every id bound to that provider. The views a test
            // finds through getViewFor therefore change too.
            updateAppWidget(getAppWidgetIds(provider), views);
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int[] ids, RemoteViews views) {
            for (int id : ids) {
                // Reapplies onto the view that is already shown instead of replacing it. The
                // earlier full update must therefore have created that view.
                views.reapply(app(), getViewFor(id));
            }
        }
    }

    // Never reset, so ids keep rising across tests within the same class loader, and no id is
    // bound twice.
    private static int nextId = 1;

    private static Application app() {
        return (Application) Launcher.context();
    }

    private static ShadowAppWidgetManager widgets() {
        return shadowOf(AppWidgetManager.getInstance(app()));
    }

    private static void pref(String key, boolean value) {
        // commit writes synchronously, so the value is stored before the next update reads it.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean(key, value).commit();
    }

    /** Places a widget of the provider on the home screen, as a launcher binds it. */
    private static int place(Class<?> provider) {
        int id = nextId++;
        widgets().bindAppWidgetId(id, new ComponentName(app(), provider));
        return id;
    }

    /** The launcher's update broadcast to the provider for the given widget. */
    private static void update(Class<?> provider, int id) {
        // The explicit component delivers the broadcast to this provider alone, for the single id
        // given.
        app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app(), provider))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        Launcher.idle(0);
    }

    private static View find(int widgetId, int viewId) {
        View widget = widgets().getViewFor(widgetId);
        // Returns null when the widget has no view yet or the view is absent from its layout. The
        // tests assert null to mean "not shown".
        return widget == null ? null : widget.findViewById(viewId);
    }

    /** A tap on the widget's view, which sends the PendingIntent the widget set on it. */
    private static void tap(int widgetId, int viewId) {
        // performClick returns true only when a click handler ran. A widget view without a
        // PendingIntent therefore fails here with a message instead of silently doing nothing.
        assertTrue("no click action", find(widgetId, viewId).performClick());
        Launcher.idle(0);
    }

    private static String count(int widgetId) {
        return ((TextView) find(widgetId, R.id.text_count)).getText().toString();
    }

    private static int drawable(int widgetId, int imageId) {
        // Gives the resource id the image's drawable was loaded from, so the shown skin can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) find(widgetId, imageId)).getDrawable()).getCreatedFromResId();
    }

    private static Intent nextStarted() {
        // Takes the next recorded start from the application's queue, so each call consumes one
        // start.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    /** The interstitial manager that the main screen creates when it asks for an interstitial. */
    private static AdPlusManager interstitial(Activity main) {
        // Reads the main screen's private field by reflection; it stays null until the screen asks
        // for an interstitial.
        return ReflectionHelpers.getField(main, "adHelper");
    }

    @Test
    public void circleWidgetCountsTurnsItsNineLayoutsAndResets() {
        PaidShadows.Vip.set();
        NianZhuConfig config = NianZhuUtil.getSettingConfig(app());
        config.setSkin("nianzhu_05");
        config.setTone("nianzhu_audio_03");
        NianZhuUtil.saveSettingConfig(app(), config);
        int id = place(NianZhuCircleWidget.class);
        update(NianZhuCircleWidget.class, id);
        assertEquals("0", count(id));
        assertEquals(R.drawable.nianzhu_05, drawable(id, R.id.image_09));

        // Clears the sound pool's played list before the taps, so the check after the loop sees
        // only sounds the taps played.
        ShadowSoundPool sound = shadowOf((android.media.SoundPool) ReflectionHelpers.getField(SoundUtil.getInstance(), "mSoundPool"));
        sound.clearPlayed();
        for (int tap = 0; tap < 10; tap++) {
            tap(id, R.id.layout_nianzhu);
            ViewGroup beads = (ViewGroup) find(id, R.id.layout_nianzhu);
            assertEquals(1, beads.getChildCount());
            // The rotation follows the count. The tap that makes the count n shows ((n − 1) % 9) ×
            // 40 degrees: count 9 gives 320, count 10 wraps back to 0.
            assertEquals((tap % 9) * 40f, beads.getChildAt(0).getRotation(), 0f);
            assertEquals(R.drawable.nianzhu_05, drawable(id, R.id.image_01));
            assertEquals("" + (tap + 1), count(id));
        }
        assertTrue(sound.wasResourcePlayed(R.raw.nianzhu_audio_03));
        // the count is stored: a new update shows it again
        update(NianZhuCircleWidget.class, id);
        // A fresh update rebuilds the views from stored data, so "10" here proves the count was
        // saved, not just shown.
        assertEquals("10", count(id));

        tap(id, R.id.btn_refresh);
        assertEquals("0", count(id));
        tap(id, R.id.layout_nianzhu);
        assertEquals("1", count(id));
        // After refresh the count restarts at 1, and the rotation restarts at 0 with it.
        assertEquals(0f, ((ViewGroup) find(id, R.id.layout_nianzhu)).getChildAt(0).getRotation(), 0f);
    }

    @Test
    public void lineWidgetsShareTheCountAndEachTapReachesOnlyItsOwnProvider() {
        PaidShadows.Vip.set();
        int line = place(NianZhuLineWidget.class);
        int l3d = place(NianZhuL3DWidget.class);
        update(NianZhuLineWidget.class, line);
        update(NianZhuL3DWidget.class, l3d);
        tap(line, R.id.layout_nianzhu);
        tap(line, R.id.layout_nianzhu);
        assertEquals("2", count(line));
        // The other widget still shows 0 because no tap or update has reached its provider yet.
        assertEquals("0", count(l3d));
        tap(l3d, R.id.layout_nianzhu);
        // One tap on the second widget gives 3, not 1, so both providers read the same stored
        // count.
        assertEquals("3", count(l3d));
        // The second widget's bead group holds seven children.
        assertEquals(7, ((ViewGroup) ((ViewGroup) find(l3d, R.id.layout_nianzhu)).getChildAt(0)).getChildCount());
        tap(l3d, R.id.btn_refresh);
        assertEquals("0", count(l3d));
        update(NianZhuLineWidget.class, line);
        // Refreshing the second widget cleared the shared count, which the first widget picks up
        // on its next update.
        assertEquals("0", count(line));
    }

    @Test
    public void lockedWidgetOpensTheVipPageThroughTheMainScreen() {
        int line = place(NianZhuLineWidget.class);
        int circle = place(NianZhuCircleWidget.class);
        // the counting screen's resume refreshes the placed widgets
        Launcher.startApp();
        // Without VIP the circle widget shows the locked button in place of the counter.
        assertNull(find(circle, R.id.text_count));
        assertNotNull(find(circle, R.id.btn_open_vip));
        assertNull(find(line, R.id.text_count));
        // Drops the starts recorded while launching, so nextStarted sees only what the tap starts.
        shadowOf(app()).clearNextStartedActivities();

        tap(line, R.id.btn_open_vip);
        Intent open = nextStarted();
        assertEquals(NianZhuMainActivity.class.getName(), open.getComponent().getClassName());
        // The locked button goes through the main screen, which then starts the VIP page.
        Activity vip = Launcher.next(Launcher.launch(open));
        assertTrue(vip instanceof UserVipInfoActivity);
        assertTrue(Launcher.visibleTexts(vip.findViewById(android.R.id.content)).contains(vip.getString(cn.drabevex.android.R.string.user_vip_text_user_type)));
        // The VIP page shows the user type text, and its buy section is hidden.
        assertEquals(View.GONE, vip.findViewById(R.id.user_vip_buy_now_layout).getVisibility());
    }

    @Test
    public void lockRuleFollowsAdsVipAndStoreVerification() {
        // store verification: the locked layout's button does nothing
        pref(EasyPreferences.KEY_STORE_VERIFY, true);
        int circle = place(NianZhuCircleWidget.class);
        update(NianZhuCircleWidget.class, circle);
        // With store verification on, the locked button is still shown but has no click action.
        assertFalse(find(circle, R.id.btn_open_vip).performClick());
        // ads off: the counter shows without VIP
        PaidShadows.AdsOff.set();
        update(NianZhuCircleWidget.class, circle);
        // The full update recreates the views, so the locked button must disappear once ads are
        // off.
        assertNull(find(circle, R.id.btn_open_vip));
        assertEquals("0", count(circle));
    }

    @Test
    public void settingButtonOpensSettingsWithRequestCodeAndInterstitial() {
        PaidShadows.Vip.set();
        int id = place(NianZhuL3DWidget.class);
        update(NianZhuL3DWidget.class, id);
        tap(id, R.id.btn_setting);
        Intent open = nextStarted();
        // The settings tap starts the main screen with this string extra.
        assertEquals("1", open.getStringExtra("openSetting"));
        Activity main = Launcher.launch(open);
        ShadowActivity.IntentForResult setting = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(NianZhuSettingActivity.class.getName(), setting.intent.getComponent().getClassName());
        // The settings screen is started for result with the interstitial activity's request code.
        assertEquals(AdPlusInterstitialFullActivity.REQUEST_CODE, setting.requestCode);
        assertNotNull(interstitial(main));
    }

    @Test
    public void goingToTheBackgroundAsksForAnInterstitial() {
        Activity main = Launcher.launch(new Intent(app(), NianZhuMainActivity.class));
        assertNull(interstitial(main));
        // Pausing and stopping the only started activity puts the app in the background; only
        // after that stop must the interstitial manager exist.
        Launcher.controller(main).pause().stop();
        assertNotNull(interstitial(main));
    }

    @Test
    public void extrasOnANewIntentToTheRunningMainScreenAreHonoured() {
        Activity main = Launcher.startApp();
        // Forgets starts recorded during launch, so the checks below see only starts caused by the
        // new intents.
        shadowOf(app()).clearNextStartedActivities();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
                new Intent(app(), NianZhuMainActivity.class).putExtra("openSetting", "1"));
        // getNextStartedActivityForResult takes one entry, so this call consumes the settings
        // start before the second intent arrives.
        ShadowActivity.IntentForResult setting = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(setting);
        assertEquals(AdPlusInterstitialFullActivity.REQUEST_CODE, setting.requestCode);
        // both extras: only the VIP page opens
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
                new Intent(app(), NianZhuMainActivity.class).putExtra("openSetting", "1").putExtra("openVip", "1"));
        ShadowActivity.IntentForResult vip = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UserVipInfoActivity.class.getName(), vip.intent.getComponent().getClassName());
        // Nothing else was started for result, so the settings screen did not open alongside the
        // VIP page.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }
}
