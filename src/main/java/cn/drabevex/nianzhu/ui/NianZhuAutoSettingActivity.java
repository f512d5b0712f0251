/*
 * Edits the auto-tap settings. It loads the stored NianZhuConfig, shows it in a stop-mode radio
 * group, a stop-value field, two switches and two seek bars, and saves it again on pause. Radio
 * and seek-bar listeners change mConfig as the user acts. The switches and the typed stop value
 * are read only in onPause. Listeners are registered before mConfig is loaded, so each returns
 * early while it is null. The setChecked and setProgress calls in onInitData later fire those same
 * listeners.
 */
package cn.drabevex.nianzhu.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.util.ToastUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.nianzhu.R;
import cn.drabevex.nianzhu.entitiy.NianZhuConfig;
import cn.drabevex.nianzhu.util.NianZhuUtil;

import java.text.DecimalFormat;

import org.jsoup.internal.StringUtil;

public class NianZhuAutoSettingActivity extends EasyActivity implements RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Loaded in onInitData and saved in onPause; the listener callbacks edit it in place.
     */
    private NianZhuConfig mConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nianzhu_auto_setting);
        TitleBar titleBar = ViewFindUtils.findView(this.view, R.id.titlebar);
        titleBar.setTitle(R.string.title_auto_tap_setting_activity);
        titleBar.setLeftAction(new TitleBar.BackAction(activity, cn.drabevex.android.R.drawable.ic_action_back));
        titleBar.hideDividerLine();
        RadioGroup radioGroup = ViewFindUtils.findView(this.view, R.id.radio_stop_mode);
        radioGroup.setOnCheckedChangeListener(this);
        SeekBar intervalView = ViewFindUtils.findView(this.view, R.id.interval);
        intervalView.setOnSeekBarChangeListener(this);
        SeekBar intervalDeviationView = ViewFindUtils.findView(this.view, R.id.interval_deviation);
        intervalDeviationView.setOnSeekBarChangeListener(this);

        // ad
        new AdPlus().loadBannerAd(activity, ViewFindUtils.findView(this.view, R.id.tool_vibrator_ad_layout), null);

        EditText stopEditText = ViewFindUtils.findView(this.view, R.id.edit_stop_value);
        stopEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // jsoup's isNumeric accepts digits only, so text such as "-5" or "1.5" is cleared
                // with an error toast. Clearing re-enters this watcher with empty text, which
                // passes.
                if(!TextUtils.isEmpty(s.toString()) && !StringUtil.isNumeric(s.toString())) {
                    ViewFindUtils.setText(view, R.id.edit_stop_value, "");
                    ToastUtils.show(activity, R.string.text_error_input);
                }
            }
        });

    }

    @Override
    public void onInitData() {
        mConfig = NianZhuUtil.getSettingConfig(activity);
        ViewFindUtils.setChecked(this.view, R.id.switch_auto_stop, mConfig.isAutoStop());
        ViewFindUtils.setChecked(this.view, R.id.switch_auto_stop_sound, mConfig.isPlaySoundWhenAutoStop());
        // A stop mode matching neither constant leaves the radios and the field as the layout
        // defines them.
        if(mConfig.getStopMode() == NianZhuConfig.STOP_MODE_TIME) {
            // Checking the radio fires onCheckedChanged, which refills the field and requests
            // focus for it.
            ViewFindUtils.setChecked(this.view, R.id.radio_time, true);
            ViewFindUtils.setVisibility(this.view, R.id.edit_stop_value, View.VISIBLE);
            ViewFindUtils.setText(this.view, R.id.edit_stop_value, ""+mConfig.getStopModeTime());
            ((EditText) ViewFindUtils.findView(this.view, R.id.edit_stop_value)).setHint(R.string.hint_setting_stop_mode_time_text);
        } else if(mConfig.getStopMode() == NianZhuConfig.STOP_MODE_COUNT) {
            ViewFindUtils.setChecked(this.view, R.id.radio_count, true);
            ViewFindUtils.setVisibility(this.view, R.id.edit_stop_value, View.VISIBLE);
            ViewFindUtils.setText(this.view, R.id.edit_stop_value, ""+mConfig.getStopModeCount());
            ((EditText) ViewFindUtils.findView(this.view, R.id.edit_stop_value)).setHint(R.string.hint_setting_stop_mode_count_text);
        }
        SeekBar intervalView = ViewFindUtils.findView(this.view, R.id.interval);
        // Two steps per second, truncated: 0.5s gives progress 1 and 1.3s gives 2. If that moves
        // the bar, onProgressChanged then rewrites the interval as 1.0.
        intervalView.setProgress((int) (mConfig.getInterval() * 2));
        ViewFindUtils.setText(view, R.id.interval_value, mConfig.getInterval() + "s");
        SeekBar intervalDeviationView = ViewFindUtils.findView(this.view, R.id.interval_deviation);
        intervalDeviationView.setProgress(mConfig.getIntervalDeviation());
        ViewFindUtils.setText(view, R.id.interval_deviation_value, mConfig.getIntervalDeviation() + "%");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Switch states are read only here, not through listeners.
        mConfig.setAutoStop(((Switch) ViewFindUtils.findView(view, R.id.switch_auto_stop)).isChecked());
        mConfig.setPlaySoundWhenAutoStop(((Switch) ViewFindUtils.findView(view, R.id.switch_auto_stop_sound)).isChecked());
        String stopValue = ((EditText) ViewFindUtils.findView(view, R.id.edit_stop_value)).getText().toString();
        // Empty or non-digit text is reported and saved as 0.
        if(TextUtils.isEmpty(stopValue) || !StringUtil.isNumeric(stopValue)) {
            ToastUtils.show(activity, R.string.text_error_input);
            stopValue = "0";
        }
        // The value goes into the limit for whichever radio is checked, and the other mode's limit
        // keeps its previous value. stopMode itself was already set in onCheckedChanged.
        if(((RadioButton) ViewFindUtils.findView(view, R.id.radio_time)).isChecked()) {
            mConfig.setStopModeTime(NianZhuUtil.toLong(stopValue));
        } else if(((RadioButton) ViewFindUtils.findView(view, R.id.radio_count)).isChecked()) {
            mConfig.setStopModeCount(NianZhuUtil.toLong(stopValue));
        }
        NianZhuUtil.saveSettingConfig(activity, mConfig);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(mConfig == null) {
            return;
        }
        if(checkedId == R.id.radio_time) {
            mConfig.setStopMode(NianZhuConfig.STOP_MODE_TIME);
            // Switching modes replaces the field text with the new mode's stored limit, so a value
            // typed under the old mode and not yet saved is dropped.
            ViewFindUtils.findView(view, R.id.edit_stop_value).requestFocus();
            ViewFindUtils.setText(view, R.id.edit_stop_value, ""+mConfig.getStopModeTime());
            ((EditText) ViewFindUtils.findView(this.view, R.id.edit_stop_value)).setHint(R.string.hint_setting_stop_mode_time_text);
        } else if(checkedId == R.id.radio_count) {
            mConfig.setStopMode(NianZhuConfig.STOP_MODE_COUNT);
            ViewFindUtils.findView(view, R.id.edit_stop_value).requestFocus();
            ViewFindUtils.setText(view, R.id.edit_stop_value, ""+mConfig.getStopModeCount());
            ((EditText) ViewFindUtils.findView(this.view, R.id.edit_stop_value)).setHint(R.string.hint_setting_stop_mode_count_text);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(mConfig == null) {
            return;
        }
        if(seekBar.getId() == R.id.interval) {
            DecimalFormat df = new DecimalFormat("0.0");
            // Progress 0 is pushed back to 1, for a minimum of 0.5s. The nested setProgress
            // re-enters this method with 1 before this call carries on with the same value.
            if(progress == 0) {
                progress = 1;
                seekBar.setProgress(1);
            }
            ViewFindUtils.setText(view, R.id.interval_value, df.format(progress / 2F) + "s");
            // Storing the one-decimal formatted value keeps the interval on exact halves: progress
            // 3 gives "1.5" and 1.5s.
            mConfig.setInterval(NianZhuUtil.toFloat(df.format(progress / 2F)));
        } else if(seekBar.getId() == R.id.interval_deviation) {
            // Deviation is the raw progress, shown and stored as a percentage.
            ViewFindUtils.setText(view, R.id.interval_deviation_value, progress + "%");
            mConfig.setIntervalDeviation(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
