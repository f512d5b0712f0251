/*
 * Lists the audio tracks fetched from the server and saves the one the user picks. onCreate finds
 * the views and reads the currently saved track. onInitData requests the list; on code 0 it hands
 * the list and the saved track to an AudioAdapter, and any other code or a request error replaces
 * the loading indicator with a message. Picking a row stores the track, asks the application to
 * resetPlay so playback switches to it, and closes the screen.
 */
package cn.drabevex.buddha.common.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drabevex.buddha.common.AudioApplication;
import cn.drabevex.buddha.common.R;
import cn.drabevex.buddha.common.adapter.AudioAdapter;
import cn.drabevex.buddha.common.entity.AudioEntity;
import cn.drabevex.buddha.common.http.CommonHttpClient;
import cn.drabevex.buddha.common.util.ConfigValueUtils;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.eventbus.bean.EasyListEvent;
import cn.drabevex.easyandroid.view.loadinglayout.LoadingLayout;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioListActivity extends EasyActivity implements AudioAdapter.ValueChangeListener{

    private LoadingLayout mLoadingLayout;
    private RecyclerView mRecyclerView;
    /**
     * The saved track read in onCreate. It is passed to the adapter so the adapter can tell which
     * entry is current, and it is replaced on selection.
     */
    private AudioEntity mCurrentAudio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_list);

        TitleBar titleBar = (TitleBar) ViewFindUtils.findView(this,R.id.titlebar);
        titleBar.setTitle(R.string.activity_audio_list_title);
        titleBar.setLeftAction(new TitleBar.BackAction(activity));
        mRecyclerView = (RecyclerView) ViewFindUtils.findView(this,R.id.recyclerview);
        mLoadingLayout = (LoadingLayout) ViewFindUtils.findView(this.view,R.id.loading_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mCurrentAudio = ConfigValueUtils.getAudioEntity(activity);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // The loading text shows while the request is pending, so the list area is not blank.
        mLoadingLayout.showLoadingText(getString(cn.drabevex.android.R.string.loading));
        CommonHttpClient.audioList(activity).observeToEasyList(AudioEntity.class).subscribe(new Consumer<EasyListEvent<AudioEntity>>() {
            @Override
            public void accept(EasyListEvent<AudioEntity> event) throws Throwable {
                // Only code 0 counts as success. Any other code shows the server's message instead
                // of the list.
                if(event.code == 0){
                    mLoadingLayout.hide();
                    // The adapter is created only once data arrives. This activity is passed as
                    // its listener, so taps reach onValueChange.
                    mRecyclerView.setAdapter(new AudioAdapter(activity,event.list,mCurrentAudio,AudioListActivity.this));
                }else {
                    mLoadingLayout.showText(event.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // A request error shows the no-network message in place of the loading text.
                mLoadingLayout.showText(getString(cn.drabevex.android.R.string.tips_no_network));
            }
        });
    }

    @Override
    public void onValueChange(AudioEntity entity, int position) {
        mCurrentAudio = entity;
        // The choice must be saved before resetPlay, because resetPlay reads the URL back from the
        // saved config, not from this entity.
        ConfigValueUtils.setAudioEntity(activity,entity);
        AudioApplication.getInstance().resetPlay();
        finish();
    }

    /**
     * Builds entries from two parallel string arrays, pairing name i with URL i and leaving logo
     * and type empty. If the lengths differ, it returns an empty list rather than a partial one;
     * for example, 5 names and 4 URLs give no entries.
     */
    private List<AudioEntity> getAudioEntityList(){
        List<String> audioNameList = Arrays.asList(getResources().getStringArray(R.array.adudio_name_buddha));
        List<String> audioUrlList = Arrays.asList(getResources().getStringArray(R.array.adudio_url_buddha));
        List<AudioEntity> list = new ArrayList<>();
        if(audioNameList.size() != audioUrlList.size()){
            return list;
        }
        for (int i = 0; i < audioNameList.size(); i++) {
            AudioEntity entity = new AudioEntity();
            entity.setLogo("");
            entity.setName(audioNameList.get(i));
            entity.setType("");
            entity.setUrl(audioUrlList.get(i));
            list.add(entity);
        }
        return list;
    }
}
