/*
 * Tests the RZR counting mode with Robolectric in three ways: choosing it in settings and counting
 * notices while the surface is held, auto-play that stops after a number of notices or after a
 * time, and RZRAnimation's frame stepping on its own. The first two tests run the app's real
 * drawing thread, so they mix wall-clock sleeps with main-looper idling through runFor, and poll
 * the count label against a deadline instead of expecting exact timing. The third test shares the
 * frames list between the animation's listener thread and the test thread, and every read or write
 * of that list holds its lock.
 */
package cn.drabevex.nianzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.drabevex.easyandroid.util.PolicyAgreementUtils;
import cn.drabevex.nianzhu.entitiy.NianZhuConfig;
import cn.drabevex.nianzhu.ui.NianZhuRZRFragment;
import cn.drabevex.nianzhu.util.NianZhuUtil;
import cn.drabevex.nianzhu.util.RZRAnimation;

@RunWith(RobolectricTestRunner.class)
public class RzrTest {

    /**
     * Casts without a check, so the id must name a TextView or the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Down time and event time are both now, at point (10, 10) with meta state 0; the event goes
     * straight to the view, not through the window.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** Lets the drawing thread run for real time while the main looper handles its notices. */
    private static void runFor(long millis) throws InterruptedException {
        // The 10 ms sleep gives the drawing thread time to run; idle(0) then runs only what the
        // main looper already has due, without moving the simulated clock forward.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10);
            Launcher.idle(0);
        }
    }

    /** Waits, holding the list's lock, until it has that many entries (5 s at most). */
    private static void waitFor(List<Integer> list, int size) throws InterruptedException {
        // Must be called inside synchronized(list), because wait needs the monitor and releases it
        // while waiting, which lets the listener add and notifyAll. The 100 ms timeout re-checks
        // the deadline; on timeout it returns quietly and the caller's assertions fail on the
        // size.
        long end = System.currentTimeMillis() + 5000;
        while (list.size() < size && System.currentTimeMillis() < end) {
            list.wait(100);
        }
    }

    /**
     * Throws NumberFormatException if the count label holds anything but an integer.
     */
    private static int count(Activity activity) {
        return Integer.parseInt(text(activity, R.id.count));
    }

    @Test
    public void rzrChosenInSettingsCountsNoticesWhileTouched() throws InterruptedException {
        // Marks the policy agreement as given (value 1) before the app starts; commit writes
        // synchronously, so the value is in place at launch.
        PreferenceManager.getDefaultSharedPreferences(Launcher.context()).edit()
                .putInt(PolicyAgreementUtils.KEY_POLICY_AGREEMENT_ALLOW, 1).commit();
        Activity main = Launcher.startApp();
        // One tap on the counting view, then 1 s of simulated time, moves the count from nothing
        // to "1".
        main.findViewById(R.id.click_view).performClick();
        Launcher.idle(1000);
        assertEquals("1", text(main, R.id.count));

        main.findViewById(R.id.btn_setting).performClick();
        // Main is paused and stopped before settings is launched, and settings before main
        // restarts and resumes, in the order the system uses, so main picks up the new view mode
        // on resume.
        Launcher.controller(main).pause().stop();
        Activity setting = Launcher.next(main);
        setting.findViewById(R.id.radio_rzr).performClick();
        Launcher.controller(setting).pause().stop();
        Launcher.controller(main).restart().resume();
        Launcher.idle(200);

        // After the resume, the first fragment must be the RZR one, and the count from the earlier
        // tap must carry over into it.
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0) instanceof NianZhuRZRFragment);
        assertEquals("1", text(main, R.id.count));
        View surface = main.findViewById(R.id.nianzhuView_rzr);
        runFor(600);
        assertEquals("no notice before a touch", 1, count(main));

        // Holds the surface down until three notices are counted or 10 s of real time pass.
        touch(surface, MotionEvent.ACTION_DOWN);
        long end = System.currentTimeMillis() + 10000;
        while (count(main) < 3 && System.currentTimeMillis() < end) {
            runFor(20);
        }
        touch(surface, MotionEvent.ACTION_UP);
        // The 100 ms lets notices already posted reach the label before it is read; the total line
        // must show that same count through the text_total_info format, and 700 ms more must leave
        // it unchanged.
        runFor(100);
        int counted = count(main);
        assertTrue("counted " + counted, counted >= 3);
        assertEquals(main.getString(R.string.text_total_info, "" + counted), text(main, R.id.totalCount));
        runFor(700);
        assertEquals("touch up pauses", counted, count(main));
        Launcher.controller(main).pause();
    }

    @Test
    public void autoPlayStopsByCountAndByTime() throws InterruptedException {
        Activity main = Launcher.startApp();
        // This test skips the policy preference; it changes the stored config directly and applies
        // it by pausing and resuming main.
        NianZhuConfig config = NianZhuUtil.getSettingConfig(main);
        config.setViewMode(NianZhuConfig.VIEW_MODE_RZR);
        config.setAutoPlay(true);
        config.setAutoStop(true);
        config.setInterval(5.0F); // 5000 ms -> frames of 55 ms, a notice every 25 frames
        config.setStopMode(NianZhuConfig.STOP_MODE_COUNT);
        config.setStopModeCount(2L);
        NianZhuUtil.saveSettingConfig(main, config);
        Launcher.controller(main).pause().resume();
        Launcher.idle(200);

        // Waits up to 15 s for two notices, then 3 s more to prove that no third one comes.
        long end = System.currentTimeMillis() + 15000;
        while (count(main) < 2 && System.currentTimeMillis() < end) {
            runFor(20);
        }
        runFor(3000);
        assertEquals("stops after 2 notices", 2, count(main));

        // By time: 1 s of the main clock pauses the frames however long they ran.
        config.setStopMode(NianZhuConfig.STOP_MODE_TIME);
        config.setStopModeTime(1L);
        NianZhuUtil.saveSettingConfig(main, config);
        Launcher.controller(main).pause().resume();
        end = System.currentTimeMillis() + 15000;
        // Waits for one notice past the earlier stop, then moves only the simulated main clock by
        // 1000 ms; the stop time follows that clock, so the frames pause even though little real
        // time passed.
        while (count(main) < 3 && System.currentTimeMillis() < end) {
            runFor(20);
        }
        Launcher.idle(1000);
        runFor(100);
        int counted = count(main);
        runFor(3000);
        assertEquals("stops after 1 s", counted, count(main));

        // Paused and resumed before the stop time: the time counts from the resume
        config.setStopModeTime(4L);
        NianZhuUtil.saveSettingConfig(main, config);
        View surface = main.findViewById(R.id.nianzhuView_rzr);
        // With a 4 s limit: 3 s after the first resume, a pause and resume restarts the timing; 2
        // s later (5 s in all, 2 s since the resume) auto-play is still running, and after 2 s
        // more (4 s since the resume) the private isAutoPlayCompleted flag is true.
        Launcher.controller(main).pause().resume();
        Launcher.idle(3000);
        Launcher.controller(main).pause().resume();
        Launcher.idle(2000);
        assertFalse(ReflectionHelpers.<Boolean>getField(surface, "isAutoPlayCompleted"));
        Launcher.idle(2000);
        assertTrue(ReflectionHelpers.<Boolean>getField(surface, "isAutoPlayCompleted"));
        Launcher.controller(main).pause();
    }

    @Test
    public void framesStepForwardAndBackwardWithANoticeEveryNthFrame() throws InterruptedException {
        final List<Integer> frames = new ArrayList<>();
        // Built on a bare SurfaceView with no activity, with a notice on every 2nd shown frame.
        RZRAnimation animation = new RZRAnimation.Builder(new SurfaceView(Launcher.context()))
                .setFrameInterval(2).setScaleType(3).setSupportInBitmap(true).setNoticeFrameCount(2).build();
        animation.setAnimationStateListener(new RZRAnimation.AnimationStateListener() {
            @Override
            public void onNotice(int frame) {
                synchronized (frames) {
                    frames.add(frame);
                    frames.notifyAll();
                }
            }
        });
        animation.setImageResource("rzr_skin_002");
        animation.start();
        // The test waits while holding the lock and pauses the animation before releasing it, so
        // no notice can be added between the check and the pause.
        synchronized (frames) {
            waitFor(frames, 4);
            // Frames 0..5 of the folder, a notice on every 2nd: 1, 3, 5, 1.
            assertEquals(Arrays.asList(1, 3, 5, 1), frames.subList(0, 4));
            animation.setPaused(true);
        }
        // Gives the drawing thread time to take the pause before the list is cleared and the
        // direction reversed.
        Thread.sleep(50);
        synchronized (frames) {
            frames.clear();
            animation.setCCW(true);
            animation.setPaused(false);
            waitFor(frames, 4);
            animation.stop();
            // (prev + 4) % 6 is prev − 2 on a ring of 6 frames, e.g. 1 → 5 → 3 → 1.
            for (int i = 1; i < 4; i++) {
                assertEquals("backward by 2: " + frames, (frames.get(i - 1) + 4) % 6, (int) frames.get(i));
            }
        }
        animation.stop();
    }
}
