package cn.drabevex.nianzhu;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the launcher activity under Robolectric, lets the splash go
 * on to the main screen and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity main = Launcher.startApp();
        System.out.println("Screen: " + main.getClass().getName());
        for (String text : Launcher.visibleTexts(main.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
