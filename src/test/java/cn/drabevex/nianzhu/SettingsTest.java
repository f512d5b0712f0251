/*
 * Drives the settings screen, the auto-tap settings screen, picking an own picture as skin or
 * background, and the file chooser, through real activities that Launcher starts and tracks. Most
 * tests reach settings the way a user does, through openSettings from the counting screen, and
 * then read choices back from the config that NianZhuUtil stores; many read it after a pause,
 * because pausing is when the screens store their state. VIP state comes from the PaidShadows.Vip
 * shadow, which is reset before each test and set only in the own-picture test. The file chooser
 * lists folders off the main thread, so waitShown and waitUntil poll with short sleeps and looper
 * idles until the path label shows the folder.
 */
package cn.drabevex.nianzhu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.drabevex.android.user.UserVipInfoActivity;
import cn.drabevex.buddha.common.util.ConfigValueUtils;
import cn.drabevex.buddha.common.util.SoundUtil;
import cn.drabevex.easyandroid.filechoose.FileChooseActivity;
import cn.drabevex.easyandroid.imageselector.ImageSelector;
import cn.drabevex.easyandroid.ui.EasySettingActivity;
import cn.drabevex.easyandroid.util.file.CacheUtils;
import cn.drabevex.nianzhu.entitiy.NianZhuConfig;
import cn.drabevex.nianzhu.ui.NianZhuAutoSettingActivity;
import cn.drabevex.nianzhu.ui.NianZhuSettingActivity;
import cn.drabevex.nianzhu.util.NianZhuUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaidShadows.Vip.class)
public class SettingsTest {

    @Before
    public void unpaid() {
        // The VIP flag is static, so without this reset a test that sets it would leave later
        // tests in this class paid.
        PaidShadows.reset();
    }
    /**
     * The same id is both the chooser's current-path label, found from the activity in waitShown,
     * and the name label inside each row, read in rowNames.
     */
    private static final int FC_PATH = cn.drabevex.android.R.id.file_choose_path;

    // ---- the settings screen ----

    @Test
    public void settingsScreenFromCountingScreenStoresChoices() {
        ActivityController<? extends Activity> c = openSettings();
        Activity s = c.get();
        assertTrue(Launcher.visibleTexts(s.findViewById(R.id.titlebar)).contains(s.getString(R.string.title_setting_activity)));

        // Each switch tap flips its stored default: vibrate becomes true and tap sound false, as
        // checked after the pause.
        s.findViewById(R.id.switch_vibrate).performClick();
        s.findViewById(R.id.switch_tap_sound).performClick();
        s.findViewById(R.id.radio_vertical).performClick();
        ((SeekBar) s.findViewById(R.id.bead_size)).setProgress(4);
        item(s, R.id.recyclerView_skin, 1, R.id.image_skin).performClick();
        assertEquals("nianzhu_01", NianZhuUtil.getSettingConfig(s).getSkin());
        item(s, R.id.recyclerView_tone, 2, R.id.radio_tone).performClick();
        Launcher.idle(300);
        // Reads SoundUtil's private SoundPool by reflection; the 300 ms idle before it lets the
        // chosen tone load and play.
        ShadowSoundPool pool = shadowOf((android.media.SoundPool) ReflectionHelpers.getField(SoundUtil.getInstance(), "mSoundPool"));
        assertTrue(pool.wasResourcePlayed(R.raw.nianzhu_audio_03));

        // Background position 1 stores background_01 at once, with no pause needed.
        item(s, R.id.recyclerView_background, 1, R.id.item_background).performClick();
        assertEquals("background_01", NianZhuUtil.getSettingConfig(s).getBackground());

        // Pausing stores the remaining choices; resuming afterwards lets the test go on tapping
        // the live screen.
        c.pause();
        NianZhuConfig stored = NianZhuUtil.getSettingConfig(s);
        assertEquals("nianzhu_02", stored.getSkin());
        assertEquals("nianzhu_audio_03", stored.getTone());
        assertTrue(stored.isVibrate());
        assertFalse(stored.isTapSound());
        assertEquals("vertical", stored.getViewMode());
        assertEquals(11, stored.getBeadSize());
        c.resume();

        s.findViewById(R.id.btn_more).performClick();
        assertEquals(EasySettingActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // Action 0 is the left title-bar view, which finishes the settings screen.
        titleAction(s, 0).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void lockedItemsToastAndOpenVipPageFreeOnesAreChosen() {
        Activity s = openSettings().get();
        String before = NianZhuUtil.getSettingConfig(s).getBackground();
        // Nine skins, of which position 8 is the last.
        assertEquals(9, ((RecyclerView) s.findViewById(R.id.recyclerView_skin)).getAdapter().getItemCount());
        // Each row lists the grid, the position of a locked item in it, and the view inside that
        // item that takes the tap.
        int[][] locked = {
                {R.id.recyclerView_skin, 8, R.id.image_skin},
                {R.id.recyclerView_background, 5, R.id.item_background},
                {R.id.recyclerView_tone, 4, R.id.radio_tone},
                {R.id.recyclerView_rzr_skin, 1, R.id.image_skin}};
        for (int[] l : locked) {
            // The RZR skin grid is shown only after RZR mode is chosen, so the mode is switched
            // before its item is used.
            if (l[0] == R.id.recyclerView_rzr_skin) {
                s.findViewById(R.id.radio_rzr).performClick();
                Launcher.idle(100);
            }
            // The lock icon is checked on every grid but the plain skin grid.
            if (l[0] != R.id.recyclerView_skin) {
                assertEquals(View.VISIBLE, item(s, l[0], l[1], R.id.image_lock).getVisibility());
            }
            // Each locked tap must toast the VIP tip and start the VIP page;
            // getNextStartedActivity takes that intent off the queue, so the free tap below can
            // expect none.
            ShadowToast.reset();
            item(s, l[0], l[1], l[2]).performClick();
            assertEquals(s.getString(cn.drabevex.buddha.common.R.string.text_background_vip_tips), ShadowToast.getTextOfLatestToast());
            assertEquals(UserVipInfoActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(before, NianZhuUtil.getSettingConfig(s).getBackground());

        // Position 2 has no lock: the tap starts nothing and stores background_02.
        assertEquals(View.GONE, item(s, R.id.recyclerView_background, 2, R.id.image_lock).getVisibility());
        item(s, R.id.recyclerView_background, 2, R.id.item_background).performClick();
        assertNull(shadowOf(s).getNextStartedActivity());
        assertEquals("background_02", NianZhuUtil.getSettingConfig(s).getBackground());
    }

    @Test
    public void viewModeSwitchesGridsAndBeadSizeIsThreePlusTwiceProgress() {
        ActivityController<? extends Activity> c = openSettings();
        Activity s = c.get();
        SeekBar size = s.findViewById(R.id.bead_size);
        // The default progress is 2, which is bead size 7 by the 3 + 2 × progress rule.
        assertEquals(2, size.getProgress());
        // RZR mode shows the RZR skin grid and hides the plain skin grid and the bead-size row;
        // horizontal mode reverses all three.
        s.findViewById(R.id.radio_rzr).performClick();
        Launcher.idle(100);
        assertEquals(View.VISIBLE, s.findViewById(R.id.recyclerView_rzr_skin).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.recyclerView_skin).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.layout_nianzhu_size).getVisibility());
        s.findViewById(R.id.radio_horizontal).performClick();
        assertEquals(View.GONE, s.findViewById(R.id.recyclerView_rzr_skin).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.recyclerView_skin).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.layout_nianzhu_size).getVisibility());
        // Progress 0 stores the smallest bead size, 3.
        size.setProgress(0);
        c.pause();
        assertEquals(3, NianZhuUtil.getSettingConfig(s).getBeadSize());
        assertEquals("horizontal", NianZhuUtil.getSettingConfig(s).getViewMode());
    }

    @Test
    public void floatTextDialogSetsTextAndEmptyShowsHint() {
        ActivityController<? extends Activity> c = openSettings();
        Activity s = c.get();
        TextView floatText = s.findViewById(R.id.float_text);
        assertEquals(s.getString(R.string.text_default_flow_text), floatText.getText().toString());
        // An empty text shows the tips_setting_float_text hint on screen but is stored as the
        // empty string; a non-empty text is shown and stored as entered.
        for (String text : new String[]{"", "善哉"}) {
            s.findViewById(R.id.btn_float_text_setting).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edit_value)).setText(text);
            dialog.findViewById(R.id.btn_ok).performClick();
            assertFalse(dialog.isShowing());
            // The dialog must close on OK, and the label updates at once, before the pause and
            // resume that store the text.
            assertEquals(text.isEmpty() ? s.getString(R.string.tips_setting_float_text) : text, floatText.getText().toString());
            c.pause().resume();
            assertEquals(text, NianZhuUtil.getSettingConfig(s).getFloatText());
        }
    }

    @Test
    public void recommendBlockShowsOnlyOnGoogleChannel() {
        // Without a channel entry the recommend block is hidden.
        assertEquals(View.GONE, openSettings().get().findViewById(R.id.recommend).getVisibility());
        String pkg = Launcher.context().getPackageName();
        // Changes the UMENG_CHANNEL metadata of the installed package; openSettings then starts a
        // fresh counting screen and settings screen, which show the block.
        shadowOf(Launcher.context().getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo.metaData.putString("UMENG_CHANNEL", "google");
        assertEquals(View.VISIBLE, openSettings().get().findViewById(R.id.recommend).getVisibility());
    }

    // ---- own picture as skin or background ----

    @Test
    public void vipPicksOwnPictureAsSkinAndBackground() throws IOException {
        // Set before the screen opens, so the background at position 5 and the tone at position 6
        // have no lock icon.
        PaidShadows.Vip.set();
        File root = storageRoot();
        File picture = write(new File(root, "own.png"), "picture");
        ActivityController<? extends Activity> c = openSettings();
        Activity s = c.get();
        assertEquals(View.GONE, item(s, R.id.recyclerView_background, 5, R.id.image_lock).getVisibility());
        assertEquals(View.GONE, item(s, R.id.recyclerView_tone, 6, R.id.image_lock).getVisibility());

        // Skin position 8 is the add tile; the picked file is copied into the cache image folder
        // as a .png with the same bytes, stored as the skin, and added to the unlocked skins.
        String skin = pick(s, R.id.recyclerView_skin, 8, R.id.image_skin, root);
        assertTrue(skin.startsWith(CacheUtils.getCacheImgDir(s)) && skin.endsWith(".png"));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(new File(skin).toPath()));
        assertEquals(skin, NianZhuUtil.getSettingConfig(s).getSkin());
        assertTrue(NianZhuUtil.getUnLockSkin(s).contains(skin));

        RecyclerView backgrounds = s.findViewById(R.id.recyclerView_background);
        // Background position 8 is the add tile too; the copy is stored as the background and
        // added to both the local and the unlocked backgrounds.
        String background = pick(s, R.id.recyclerView_background, 8, R.id.item_background, root);
        assertTrue(background.startsWith(CacheUtils.getCacheImgDir(s)) && new File(background).exists());
        assertEquals(background, NianZhuUtil.getSettingConfig(s).getBackground());
        assertTrue(ConfigValueUtils.getLocalBackground(s).contains(background));
        assertTrue(ConfigValueUtils.getUnLockBackground(s).contains(background));
        Launcher.idle(100);
        // The added picture makes 10 backgrounds, and position 8 must then carry the
        // selected-state drawable.
        assertEquals(10, backgrounds.getAdapter().getItemCount());
        View shown = backgrounds.findViewHolderForAdapterPosition(8).itemView;
        assertEquals(R.drawable.image_background_selected, shadowOf(shown.getBackground()).getCreatedFromResId());

        s.findViewById(R.id.radio_rzr).performClick();
        Launcher.idle(100);
        // RZR skin position 2 stores nianzhu_rzr_skin003 once settings are paused.
        item(s, R.id.recyclerView_rzr_skin, 2, R.id.image_skin).performClick();
        c.pause();
        assertEquals("nianzhu_rzr_skin003", NianZhuUtil.getSettingConfig(s).getRzrSkin());
    }

    /** Taps the add tile, checks the picker request, picks own.png in the chooser, hands the result back. */
    private static String pick(Activity s, int grid, int pos, int viewId, File root) {
        // getNextStartedActivityForResult takes the request off the queue; the chooser is launched
        // with that same intent, so its mimeTypes extra filters the list.
        item(s, grid, pos, viewId).performClick();
        ShadowActivity.IntentForResult request = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(ImageSelector.REQUEST_CODE, request.requestCode);
        assertEquals(FileChooseActivity.class.getName(), request.intent.getComponent().getClassName());
        assertTrue(request.intent.getStringExtra("mimeTypes").contains("image/png"));
        Activity chooser = Launcher.launch(request.intent);
        waitShown(chooser, root);
        row(chooser, "own.png").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // Hands the chooser's result intent to the settings screen's onActivityResult, matched by
        // the request intent.
        shadowOf(s).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // Reads back whichever of skin or background the given grid sets.
        return grid == R.id.recyclerView_skin ? NianZhuUtil.getSettingConfig(s).getSkin() : NianZhuUtil.getSettingConfig(s).getBackground();
    }

    // ---- auto tap settings ----

    @Test
    public void autoSettingsFromSettingsScreenStoredOnPause() {
        Activity s = openSettings().get();
        s.findViewById(R.id.btn_auto_setting).performClick();
        Intent intent = shadowOf(s).getNextStartedActivity();
        assertEquals(NianZhuAutoSettingActivity.class.getName(), intent.getComponent().getClassName());
        Activity a = Launcher.launch(intent);
        ActivityController<? extends Activity> c = Launcher.controller(a);
        assertTrue(Launcher.visibleTexts(a.findViewById(R.id.titlebar)).contains(a.getString(R.string.title_auto_tap_setting_activity)));
        // Time is the default stop mode.
        assertTrue(((android.widget.RadioButton) a.findViewById(R.id.radio_time)).isChecked());

        a.findViewById(R.id.switch_auto_stop).performClick();
        a.findViewById(R.id.radio_count).performClick();
        ((EditText) a.findViewById(R.id.edit_stop_value)).setText("108");
        ((SeekBar) a.findViewById(R.id.interval)).setProgress(3);
        ((SeekBar) a.findViewById(R.id.interval_deviation)).setProgress(20);
        assertEquals("1.5s", ((TextView) a.findViewById(R.id.interval_value)).getText().toString());
        assertEquals("20%", ((TextView) a.findViewById(R.id.interval_deviation_value)).getText().toString());
        c.pause();
        NianZhuConfig stored = NianZhuUtil.getSettingConfig(a);
        assertTrue(stored.isAutoStop());
        assertEquals(NianZhuConfig.STOP_MODE_COUNT, stored.getStopMode());
        assertEquals(108L, (long) stored.getStopModeCount());
        assertEquals(1.5F, stored.getInterval(), 0F);
        assertEquals(20, stored.getIntervalDeviation());
        c.resume();
        // Action 0, the left title-bar view, finishes the auto-tap screen.
        titleAction(a, 0).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void stopValueMustBeNumericAndIntervalHasHalfSecondMinimum() {
        // Built directly rather than through Launcher, so Launcher.controller does not know it;
        // the test keeps its own controller.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(NianZhuAutoSettingActivity.class).setup();
        Activity a = c.get();
        EditText value = a.findViewById(R.id.edit_stop_value);
        // In the default time mode, 45 is stored by the pause; count mode then shows its own
        // stored value, 0, and switching back to time shows 45 again, so each mode keeps its own
        // value.
        value.setText("45");
        c.pause().resume();
        a.findViewById(R.id.radio_count).performClick();
        assertEquals("0", value.getText().toString());
        a.findViewById(R.id.radio_time).performClick();
        assertEquals("45", value.getText().toString());

        ShadowToast.reset();
        // A non-integer entry is cleared at once and an error toast is shown.
        value.setText("4.5");
        assertEquals("", value.getText().toString());
        assertEquals(a.getString(R.string.text_error_input), ShadowToast.getTextOfLatestToast());

        SeekBar interval = a.findViewById(R.id.interval);
        // Progress 0 is raised to 1, so the shortest interval is 0.5 s.
        interval.setProgress(0);
        assertEquals(1, interval.getProgress());
        assertEquals("0.5s", ((TextView) a.findViewById(R.id.interval_value)).getText().toString());

        ShadowToast.reset();
        // Pausing with the field empty toasts the error and stores stop time 0, while the 0.5 s
        // interval is kept.
        c.pause();
        assertEquals(a.getString(R.string.text_error_input), ShadowToast.getTextOfLatestToast());
        assertEquals(0L, (long) NianZhuUtil.getSettingConfig(a).getStopModeTime());
        assertEquals(0.5F, NianZhuUtil.getSettingConfig(a).getInterval(), 0F);
    }

    // ---- file chooser ----

    @Test
    public void fileChooserListsFoldersThenTypedFilesAndReturnsPath() throws IOException {
        // storage that isn't there lists null: loading stops with a message
        assertTrue(Environment.getExternalStorageDirectory().delete());
        // With the storage folder deleted, listing fails: the chooser toasts file_choose_error and
        // hides the refresh layout's private progress bar.
        Activity missing = Launcher.launch(new Intent(Launcher.context(), FileChooseActivity.class));
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(missing.getString(cn.drabevex.android.R.string.file_choose_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ((View) ReflectionHelpers.getField(missing.findViewById(cn.drabevex.android.R.id.refresh_layout), "progressBar")).getVisibility());

        // storageRoot recreates the folder that the step above removed.
        File root = storageRoot();
        File dir = new File(root, "zdir");
        assertTrue(new File(dir, "sub").mkdirs());
        write(new File(dir, "inner.png"), "x");
        write(new File(root, "a.txt"), "text");
        write(new File(root, "b.png"), "png");
        // A zero-length .png, used to check that it is left out of the list.
        assertTrue(new File(root, "empty.png").createNewFile());

        Activity f = Launcher.launch(new Intent(Launcher.context(), FileChooseActivity.class).putExtra("mimeTypes", "image/png"));
        waitShown(f, root);
        // With image/png: folders come first, a.txt is left out by type, and the empty .png is
        // left out too.
        assertEquals(List.of("zdir", "b.png"), rowNames(f));
        row(f, "zdir").performClick();
        waitShown(f, dir);
        assertEquals(List.of("sub", "inner.png"), rowNames(f));
        // Back inside a subfolder goes up to the parent and does not finish the chooser.
        f.onBackPressed();
        waitShown(f, root);
        assertFalse(f.isFinishing());
        row(f, "b.png").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
        // Tapping a file returns RESULT_OK with its absolute path in the "path" extra.
        assertEquals(new File(root, "b.png").getAbsolutePath(), shadowOf(f).getResultIntent().getStringExtra("path"));

        Activity back = Launcher.launch(new Intent(Launcher.context(), FileChooseActivity.class));
        waitShown(back, root);
        // Back at the storage root finishes the chooser.
        back.onBackPressed();
        assertTrue(back.isFinishing());

        // With chooseDirectory set, only folders are listed, and the first right title-bar action
        // returns the folder being shown.
        Activity folders = Launcher.launch(new Intent(Launcher.context(), FileChooseActivity.class).putExtra("chooseDirectory", "1"));
        waitShown(folders, root);
        assertEquals(List.of("zdir"), rowNames(folders));
        row(folders, "zdir").performClick();
        waitShown(folders, dir);
        titleAction(folders, 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(folders).getResultCode());
        assertEquals(dir.getAbsolutePath(), shadowOf(folders).getResultIntent().getStringExtra("path"));
    }

    // ---- helpers ----

    /** Counting screen -> setting button -> policy dialog (agree) -> the settings screen it starts. */
    private static ActivityController<? extends Activity> openSettings() {
        Activity main = Launcher.startApp();
        main.findViewById(R.id.btn_setting).performClick();
        Dialog policy = ShadowDialog.getLatestDialog();
        // The policy dialog may or may not appear, so agree is tapped only when it is showing.
        if (policy != null && policy.isShowing()) {
            policy.findViewById(cn.drabevex.buddha.common.R.id.btn_agree).performClick();
        }
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(started);
        // Robolectric keeps started intents in one shared queue; clearing it keeps the settings
        // intent from being returned by later getNextStartedActivity calls in the tests.
        shadowOf(main).clearNextStartedActivities();
        assertEquals(NianZhuSettingActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity setting = Launcher.launch(started.intent);
        // Lets the settings screen's posted work run before its grids are read.
        Launcher.idle(100);
        return Launcher.controller(setting);
    }

    private static View item(Activity a, int recyclerId, int pos, int viewId) {
        RecyclerView rv = a.findViewById(recyclerId);
        // Only laid-out items have a holder; a position that is not laid out fails with the "no
        // item" message.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("no item " + pos, holder);
        return holder.itemView.findViewById(viewId);
    }

    /** Title bar action views: 0 the left one, 1 the first right one. */
    private static View titleAction(Activity a, int which) {
        // The title bar's first child is a group: its child 0 is the left action, and its child 2
        // is a group whose first child is the first right action.
        ViewGroup bar = (ViewGroup) ((ViewGroup) a.findViewById(R.id.titlebar)).getChildAt(0);
        return which == 0 ? bar.getChildAt(0) : ((ViewGroup) bar.getChildAt(2)).getChildAt(0);
    }

    private static File storageRoot() {
        File root = Environment.getExternalStorageDirectory();
        // The result is ignored, because the folder may already exist.
        root.mkdirs();
        return root;
    }

    private static File write(File file, String content) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes the text as UTF-8 bytes and returns the file, so callers can keep a reference
            // in one expression.
            out.write(content.getBytes("UTF-8"));
        }
        return file;
    }

    /** The chooser lists on an io thread and shows the folder on the main thread. */
    private static void waitShown(Activity f, File dir) {
        TextView path = f.findViewById(FC_PATH);
        // The assert after the wait turns a timeout into a clear failure; the 100 ms idle then
        // lets the rows bind.
        waitUntil(() -> dir.getAbsolutePath().equals(path.getText().toString()));
        assertEquals(dir.getAbsolutePath(), path.getText().toString());
        Launcher.idle(100);
    }

    private static void waitUntil(BooleanSupplier done) {
        // At most 250 rounds of a 20 ms sleep plus 20 ms of simulated time, about 5 s of real
        // time; it returns quietly, and callers assert afterwards.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
            Launcher.idle(20);
        }
    }

    private static List<String> rowNames(Activity f) {
        RecyclerView rv = f.findViewById(cn.drabevex.android.R.id.swipe_target);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Assumes every row is laid out, since a missing holder would throw here.
            names.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(FC_PATH)).getText().toString());
        }
        return names;
    }

    private static View row(Activity f, String name) {
        RecyclerView rv = f.findViewById(cn.drabevex.android.R.id.swipe_target);
        // A name that is not listed gives index −1, no holder, and a NullPointerException.
        return rv.findViewHolderForAdapterPosition(rowNames(f).indexOf(name)).itemView;
    }
}
