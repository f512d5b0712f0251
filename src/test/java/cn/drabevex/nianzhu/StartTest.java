package cn.drabevex.nianzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(main.getString(R.string.text_total_info, "0"), ((TextView) main.findViewById(R.id.totalCount)).getText().toString());
    }
}
