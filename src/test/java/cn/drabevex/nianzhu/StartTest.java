/*
 * Launches the app from its entry point under Robolectric and checks where it lands and how back
 * behaves there. The first test expects the main activity hosting the counting fragment, with both
 * counters at zero. The second test answers the exit question twice, first cancelling and then
 * confirming.
 */
package cn.drabevex.nianzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.drabevex.nianzhu.ui.NianZhuCommonFragment;
import cn.drabevex.nianzhu.ui.NianZhuMainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherEndsOnTheCountingScreen() {
        Activity main = Launcher.startApp();

        assertTrue(main instanceof NianZhuMainActivity);
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0) instanceof NianZhuCommonFragment);
        assertEquals("0", ((TextView) main.findViewById(R.id.count)).getText().toString());
        // The total is a formatted string resource, so it is compared with that resource filled
        // with "0" rather than with a literal.
        assertEquals(main.getString(R.string.text_total_info, "0"), ((TextView) main.findViewById(R.id.totalCount)).getText().toString());
    }

    @Test
    public void backAsksBeforeLeavingTheCountingScreen() {
        Activity main = Launcher.startApp();
        main.onBackPressed();
        Launcher.idle(0);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(cn.drabevex.android.R.string.easy_exit_tips), shadowOf(ask).getMessage().toString());
        // Cancel must close the dialog and leave the activity running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Launcher.idle(0);
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());

        // The cancelled dialog is gone, so a second back builds a new one and the latest dialog is
        // fetched again; confirming it must finish the activity.
        main.onBackPressed();
        Launcher.idle(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.idle(0);
        assertTrue(main.isFinishing());
    }
}
