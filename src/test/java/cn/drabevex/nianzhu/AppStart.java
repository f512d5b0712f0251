package cn.drabevex.nianzhu;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import server.AudioServer;

/**
 * The start command (README): starts the launcher activity under Robolectric, lets the splash go
 * on to the main screen and prints what that screen shows. The replacement track-list server runs
 * beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = AudioServer.start(AudioServer.DEFAULT_PORT, Paths.get("stubs/server/audio_list.json"));
        try {
            Activity main = Launcher.startApp();
            System.out.println("Screen: " + main.getClass().getName());
            for (String text : Launcher.visibleTexts(main.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        } finally {
            server.stop(0);
        }
    }
}
