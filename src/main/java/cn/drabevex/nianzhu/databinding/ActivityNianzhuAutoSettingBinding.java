/*
 * Gives typed access to the views of the activity_nianzhu_auto_setting layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind can also be called directly on a tree that already exists. It finds each of the
 * twelve required child views by id, in a fixed order, and only then calls the private
 * constructor. Every public field of an instance is therefore non-null, and a layout lacking any
 * of these ids fails at once with a NullPointerException naming that id.
 */
package cn.drabevex.nianzhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.nianzhu.R;

public final class ActivityNianzhuAutoSettingBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the view it receives to RelativeLayout, so a root of any
     * other type throws ClassCastException before an instance exists.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editStopValue;

    @NonNull
    public final SeekBar interval;

    @NonNull
    public final SeekBar intervalDeviation;

    @NonNull
    public final TextView intervalDeviationValue;

    @NonNull
    public final TextView intervalValue;

    /**
     * radioCount and radioTime are looked up separately from radioStopMode. findViewById searches
     * the whole subtree under the root, so each button is found whether or not it sits inside that
     * group.
     */
    @NonNull
    public final RadioButton radioCount;

    @NonNull
    public final RadioGroup radioStopMode;

    @NonNull
    public final RadioButton radioTime;

    @NonNull
    public final Switch switchAutoStop;

    @NonNull
    public final Switch switchAutoStopSound;

    @NonNull
    public final TitleBar titlebar;

    @NonNull
    public final FrameLayout toolVibratorAdLayout;

    /**
     * Private, so instances only come from bind, directly or through inflate. bind passes a value
     * here only after checking it is non-null.
     */
    private ActivityNianzhuAutoSettingBinding(@NonNull RelativeLayout rootView,
                                              @NonNull EditText editStopValue,
                                              @NonNull SeekBar interval,
                                              @NonNull SeekBar intervalDeviation,
                                              @NonNull TextView intervalDeviationValue,
                                              @NonNull TextView intervalValue,
                                              @NonNull RadioButton radioCount,
                                              @NonNull RadioGroup radioStopMode,
                                              @NonNull RadioButton radioTime,
                                              @NonNull Switch switchAutoStop,
                                              @NonNull Switch switchAutoStopSound,
                                              @NonNull TitleBar titlebar,
                                              @NonNull FrameLayout toolVibratorAdLayout) {
        this.rootView = rootView;
        this.editStopValue = editStopValue;
        this.interval = interval;
        this.intervalDeviation = intervalDeviation;
        this.intervalDeviationValue = intervalDeviationValue;
        this.intervalValue = intervalValue;
        this.radioCount = radioCount;
        this.radioStopMode = radioStopMode;
        this.radioTime = radioTime;
        this.switchAutoStop = switchAutoStop;
        this.switchAutoStopSound = switchAutoStopSound;
        this.titlebar = titlebar;
        this.toolVibratorAdLayout = toolVibratorAdLayout;
    }

    /**
     * Returns the same view object given to bind, so changes made to it, or to where it is
     * attached, act on the bound tree itself.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The layout root's own layout_ attributes then cannot be turned into
     * LayoutParams, so the container the caller later adds it to supplies them.
     */
    @NonNull
    public static ActivityNianzhuAutoSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNianzhuAutoSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below. The parent is still given so the
        // inflater can build LayoutParams suited to it from the root's layout_ attributes.
        View root = inflater.inflate(R.layout.activity_nianzhu_auto_setting, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException. The view is added before bind runs, so if bind then throws, the
        // parent already holds the view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNianzhuAutoSettingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed. Each step assigns it just before calling findViewById.
        int id;
        // Any null lookup breaks out to the error path after the block; the return inside runs
        // only when all twelve lookups succeed. Lookups run in field order, so with several views
        // absent only the first is reported. For example, if edit_stop_value and interval are both
        // missing, the message names edit_stop_value.
        missingId: {
            id = R.id.edit_stop_value;
            EditText editStopValue = rootView.findViewById(id);
            if (editStopValue == null) {
                break missingId;
            }

            id = R.id.interval;
            SeekBar interval = rootView.findViewById(id);
            if (interval == null) {
                break missingId;
            }

            id = R.id.interval_deviation;
            SeekBar intervalDeviation = rootView.findViewById(id);
            if (intervalDeviation == null) {
                break missingId;
            }

            id = R.id.interval_deviation_value;
            TextView intervalDeviationValue = rootView.findViewById(id);
            if (intervalDeviationValue == null) {
                break missingId;
            }

            id = R.id.interval_value;
            TextView intervalValue = rootView.findViewById(id);
            if (intervalValue == null) {
                break missingId;
            }

            id = R.id.radio_count;
            RadioButton radioCount = rootView.findViewById(id);
            if (radioCount == null) {
                break missingId;
            }

            id = R.id.radio_stop_mode;
            RadioGroup radioStopMode = rootView.findViewById(id);
            if (radioStopMode == null) {
                break missingId;
            }

            id = R.id.radio_time;
            RadioButton radioTime = rootView.findViewById(id);
            if (radioTime == null) {
                break missingId;
            }

            id = R.id.switch_auto_stop;
            Switch switchAutoStop = rootView.findViewById(id);
            if (switchAutoStop == null) {
                break missingId;
            }

            id = R.id.switch_auto_stop_sound;
            Switch switchAutoStopSound = rootView.findViewById(id);
            if (switchAutoStopSound == null) {
                break missingId;
            }

            id = R.id.titlebar;
            TitleBar titlebar = rootView.findViewById(id);
            if (titlebar == null) {
                break missingId;
            }

            id = R.id.tool_vibrator_ad_layout;
            FrameLayout toolVibratorAdLayout = rootView.findViewById(id);
            if (toolVibratorAdLayout == null) {
                break missingId;
            }

            // The root itself is not looked up by id; this cast is the only check on it.
            return new ActivityNianzhuAutoSettingBinding((RelativeLayout) rootView, editStopValue,
                    interval, intervalDeviation, intervalDeviationValue, intervalValue, radioCount,
                    radioStopMode, radioTime, switchAutoStop, switchAutoStopSound,
                    titlebar, toolVibratorAdLayout);
        }
        // Turns the numeric id into its full resource name in package:type/entry form, so the
        // message names the id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull contract of bind and of both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
