package cn.drabevex.nianzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.drabevex.android.user.UserVipInfoActivity;
import cn.drabevex.buddha.common.R;
import cn.drabevex.buddha.common.entity.AudioEntity;
import cn.drabevex.buddha.common.service.AudioService;
import cn.drabevex.buddha.common.ui.AudioListActivity;
import cn.drabevex.buddha.common.util.ConfigValueUtils;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import server.AudioServer;

/**
 * The background music list, loaded from the replacement server at the app's configured address
 * (127.0.0.1:18090, string server_url), and a choice played by AudioService.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioListTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void listFromServerChoicePlaysInAudioService() throws Exception {
        server = AudioServer.start(AudioServer.DEFAULT_PORT, Paths.get("stubs", "server", "audio_list.json"));
        // Robolectric starts no service for bindService: the host hands the app's bind a real
        // AudioService, whose MediaPlayer (a shadow) knows every data source as 2 s of audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        ShadowMediaPlayer.setCreateListener(null);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(Launcher.context(), AudioService.class), service.onBind(new Intent()));

        Activity list = Launcher.launch(new Intent(Launcher.context(), AudioListActivity.class));
        // (RecyclerView stays out of this class's signatures: surefire's own class loader lacks
        // the AARs' classes.)
        ViewGroup recycler = list.findViewById(R.id.recyclerview);
        View loading = list.findViewById(R.id.loading_layout);
        await(() -> loading.getVisibility() == View.GONE);
        Launcher.idle(100);
        assertEquals(Arrays.asList("大悲咒", "心经", "六字大明咒", "药师咒"), Launcher.visibleTexts(recycler));
        // Ads on and not VIP: the two tracks with isFree 0 carry the lock.
        boolean[] locked = new boolean[4];
        for (int i = 0; i < 4; i++) {
            locked[i] = row(recycler, i).findViewById(R.id.image_lock).getVisibility() == View.VISIBLE;
            assertEquals(R.drawable.ic_audio, logo(recycler, i));
        }
        assertTrue(Arrays.equals(new boolean[]{false, false, true, true}, locked));

        // A locked track: toast, VIP page, nothing chosen.
        row(recycler, 2).performClick();
        assertEquals(list.getString(R.string.text_background_vip_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(UserVipInfoActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", ConfigValueUtils.getAudioEntity(list).getName());
        assertFalse(list.isFinishing());

        // A free track: saved, played by the service (looping, stored volume), screen closed.
        row(recycler, 1).performClick();
        String url = "http://127.0.0.1:18090/audio/xinjing.wav";
        AudioEntity chosen = ConfigValueUtils.getAudioEntity(list);
        assertEquals("心经", chosen.getName());
        assertEquals(url, chosen.getUrl());
        assertEquals(1, chosen.getIsFree());
        assertTrue(ConfigValueUtils.isAudioPlay(list));
        assertTrue(list.isFinishing());
        Launcher.idle(100);
        assertEquals(DataSource.toDataSource(url), shadowOf(player[0]).getDataSource());
        assertTrue(player[0].isPlaying());
        assertTrue(player[0].isLooping());
        assertEquals(ConfigValueUtils.getAudioVolume(list), shadowOf(player[0]).getLeftVolume(), 0f);

        // Opened again, the stored choice equals the server's entry: its row shows as selected.
        ViewGroup again = Launcher.launch(new Intent(Launcher.context(), AudioListActivity.class)).findViewById(R.id.recyclerview);
        await(() -> again.getChildCount() == 4);
        assertEquals(R.drawable.ic_audio, logo(again, 0));
        assertEquals(R.drawable.ic_audio_selected, logo(again, 1));
    }

    @Test
    public void nonZeroCodeShowsServerMessage_failedRequestShowsNoNetwork() throws Exception {
        Path data = Files.createTempFile("audio_list", ".json");
        Files.write(data, "{\"code\":3,\"message\":\"服务维护中\",\"list\":[]}".getBytes(StandardCharsets.UTF_8));
        server = AudioServer.start(AudioServer.DEFAULT_PORT, data);
        Activity list = Launcher.launch(new Intent(Launcher.context(), AudioListActivity.class));
        View loading = list.findViewById(R.id.loading_layout);
        await(() -> Launcher.visibleTexts(loading).contains("服务维护中"));
        assertEquals(0, ((ViewGroup) list.findViewById(R.id.recyclerview)).getChildCount());

        // No server at the address: the request fails and the no-network message shows.
        server.stop(0);
        server = null;
        Activity failed = Launcher.launch(new Intent(Launcher.context(), AudioListActivity.class));
        View failedLoading = failed.findViewById(R.id.loading_layout);
        await(() -> Launcher.visibleTexts(failedLoading).contains(failed.getString(cn.drabevex.android.R.string.tips_no_network)));
        assertEquals(0, ((ViewGroup) failed.findViewById(R.id.recyclerview)).getChildCount());
    }

    private static View row(ViewGroup recycler, int i) {
        return recycler.getChildAt(i).findViewById(R.id.layout_item);
    }

    private static int logo(ViewGroup recycler, int i) {
        return shadowOf(((ImageView) row(recycler, i).findViewById(R.id.item_logo)).getDrawable()).getCreatedFromResId();
    }

    /** Lets the main looper run until the reply of the request thread has been handled. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            Launcher.idle(0);
        }
    }
}
