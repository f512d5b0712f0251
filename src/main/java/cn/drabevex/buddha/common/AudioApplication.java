package cn.drabevex.buddha.common;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.drabevex.buddha.common.service.AudioService;

/**
 * The application. It binds AudioService for the whole process (the bind itself loads the chosen
 * track and plays it when music is on), and resetPlay hands a new choice to that service.
 */
public class AudioApplication extends Application {
    private static AudioApplication mInstance;

    private AudioService mAudioService;
    private boolean isBinding = false;
    private boolean isResetPending = false;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isBinding = false;
            // Anything else than AudioService's binder (e.g. a test host's null) is ignored.
            if (service instanceof AudioService.AudioBinder) {
                mAudioService = ((AudioService.AudioBinder) service).getService();
                if (isResetPending) {
                    isResetPending = false;
                    mAudioService.resetPlay();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The service process died; the bind stays and reconnects by itself.
            mAudioService = null;
        }
    };

    public static AudioApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        bindAudioService();
    }

    private void bindAudioService() {
        if (isBinding || mAudioService != null) {
            return;
        }
        isBinding = bindService(new Intent(this, AudioService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Makes the service play the stored choice (ConfigValueUtils), or pause when music is off.
     * Before the service is connected the call waits for the connection.
     */
    public void resetPlay() {
        if (mAudioService != null && !mAudioService.isDestroy()) {
            mAudioService.resetPlay();
        } else {
            mAudioService = null;
            isResetPending = true;
            bindAudioService();
        }
    }
}
