/*
 * Gives typed access to the twenty-eight required child views of the activity_nianzhu_setting
 * layout. Both inflate overloads build the tree and pass it to bind. bind can also be called on an
 * existing tree. It looks up each child by id in the same order the fields are declared and
 * constructs an instance only when all are present, so every public field is non-null. If any id
 * is absent, bind throws a NullPointerException naming the first missing id in that order, and no
 * partial binding is returned.
 */
package cn.drabevex.nianzhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.nianzhu.R;

public final class ActivityNianzhuSettingBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is the view passed to bind, cast to RelativeLayout, not one found
     * by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A SeekBar with id bead_size. This class sets no range, progress or listener on it; callers
     * do that.
     */
    @NonNull
    public final SeekBar beadSize;

    @NonNull
    public final ImageView btnAdClose;

    /**
     * btnAutoSetting and btnFloatTextSetting are typed as LinearLayout, not Button, despite the
     * prefix. Only LinearLayout and View methods are available on them without a cast.
     */
    @NonNull
    public final LinearLayout btnAutoSetting;

    @NonNull
    public final LinearLayout btnFloatTextSetting;

    /**
     * btnMore, btnMuyu and btnShangxiang are typed as TextView. A change of their type in the
     * layout must be matched here, or the assignment from findViewById fails with
     * ClassCastException at bind time.
     */
    @NonNull
    public final TextView btnMore;

    @NonNull
    public final TextView btnMuyu;

    @NonNull
    public final TextView btnShangxiang;

    @NonNull
    public final TextView floatText;

    @NonNull
    public final ImageView imageMuyu;

    @NonNull
    public final ImageView imageShaoxiang;

    @NonNull
    public final LinearLayout layoutNianzhuSize;

    /**
     * The four RadioButton fields are found through the whole subtree under the root, so each is
     * bound whether or not it sits inside radioBeadStyle.
     */
    @NonNull
    public final RadioButton radio3d;

    @NonNull
    public final RadioGroup radioBeadStyle;

    @NonNull
    public final RadioButton radioHorizontal;

    @NonNull
    public final RadioButton radioRzr;

    @NonNull
    public final RadioButton radioVertical;

    /**
     * A RelativeLayout found by the id recommend. It is separate from the root field unless the
     * root itself carries that id, since findViewById also checks the view it is called on.
     */
    @NonNull
    public final RelativeLayout recommend;

    /**
     * The four RecyclerView fields are bound as found. No adapter or layout manager is set here,
     * so they show nothing until callers configure them.
     */
    @NonNull
    public final RecyclerView recyclerViewBackground;

    @NonNull
    public final RecyclerView recyclerViewRzrSkin;

    @NonNull
    public final RecyclerView recyclerViewSkin;

    @NonNull
    public final RecyclerView recyclerViewTone;

    /**
     * Five Switch fields. This class reads and changes none of their state; it only holds the
     * references.
     */
    @NonNull
    public final Switch switchAutoTap;

    @NonNull
    public final Switch switchShowFloatText;

    @NonNull
    public final Switch switchShowStatistics;

    @NonNull
    public final Switch switchTapSound;

    @NonNull
    public final Switch switchVibrate;

    @NonNull
    public final TitleBar titlebar;

    @NonNull
    public final FrameLayout toolVibratorAdLayout;

    /**
     * Parameter order matches both the lookup order in bind and the assignments below. Many
     * parameters share a type, such as the five Switches and four RecyclerViews. Swapping two of
     * the same type would still compile but wire the fields to the wrong views.
     */
    private ActivityNianzhuSettingBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar beadSize,
                                          @NonNull ImageView btnAdClose,
                                          @NonNull LinearLayout btnAutoSetting,
                                          @NonNull LinearLayout btnFloatTextSetting, @NonNull TextView btnMore, @NonNull TextView btnMuyu,
                                          @NonNull TextView btnShangxiang, @NonNull TextView floatText, @NonNull ImageView imageMuyu,
                                          @NonNull ImageView imageShaoxiang,
                                          @NonNull LinearLayout layoutNianzhuSize,
                                          @NonNull RadioButton radio3d, @NonNull RadioGroup radioBeadStyle,
                                          @NonNull RadioButton radioHorizontal, @NonNull RadioButton radioRzr, @NonNull RadioButton radioVertical,
                                          @NonNull RelativeLayout recommend, @NonNull RecyclerView recyclerViewBackground,
                                          @NonNull RecyclerView recyclerViewRzrSkin, @NonNull RecyclerView recyclerViewSkin,
                                          @NonNull RecyclerView recyclerViewTone,
                                          @NonNull Switch switchAutoTap, @NonNull Switch switchShowFloatText, @NonNull Switch switchShowStatistics,
                                          @NonNull Switch switchTapSound, @NonNull Switch switchVibrate, @NonNull TitleBar titlebar,
                                          @NonNull FrameLayout toolVibratorAdLayout) {
        this.rootView = rootView;
        this.beadSize = beadSize;
        this.btnAdClose = btnAdClose;
        this.btnAutoSetting = btnAutoSetting;
        this.btnFloatTextSetting = btnFloatTextSetting;
        this.btnMore = btnMore;
        this.btnMuyu = btnMuyu;
        this.btnShangxiang = btnShangxiang;
        this.floatText = floatText;
        this.imageMuyu = imageMuyu;
        this.imageShaoxiang = imageShaoxiang;
        this.layoutNianzhuSize = layoutNianzhuSize;
        this.radio3d = radio3d;
        this.radioBeadStyle = radioBeadStyle;
        this.radioHorizontal = radioHorizontal;
        this.radioRzr = radioRzr;
        this.radioVertical = radioVertical;
        this.recommend = recommend;
        this.recyclerViewBackground = recyclerViewBackground;
        this.recyclerViewRzrSkin = recyclerViewRzrSkin;
        this.recyclerViewSkin = recyclerViewSkin;
        this.recyclerViewTone = recyclerViewTone;
        this.switchAutoTap = switchAutoTap;
        this.switchShowFloatText = switchShowFloatText;
        this.switchShowStatistics = switchShowStatistics;
        this.switchTapSound = switchTapSound;
        this.switchVibrate = switchVibrate;
        this.titlebar = titlebar;
        this.toolVibratorAdLayout = toolVibratorAdLayout;
    }

    /**
     * Returns the view given to bind, not a copy.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root's layout_
     * attributes produce no LayoutParams until a container supplies them.
     */
    @NonNull
    public static ActivityNianzhuSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNianzhuSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed on purpose and attaching is done below. The parent, if given, lets the
        // inflater build LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_nianzhu_setting, parent, false);
        // A true value with a null parent throws a NullPointerException at addView. Because
        // attaching precedes bind, a later bind failure leaves the view already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNianzhuSettingBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Each of the twenty-eight lookups breaks out on null. Only the return at the end of the
        // block produces an instance, and any break falls through to the throw below. For example,
        // if bead_size and titlebar were both absent, the message would name bead_size, since it
        // is checked first.
        missingId: {
            id = R.id.bead_size;
            SeekBar beadSize = rootView.findViewById(id);
            if (beadSize == null) {
                break missingId;
            }

            id = R.id.btn_ad_close;
            ImageView btnAdClose = rootView.findViewById(id);
            if (btnAdClose == null) {
                break missingId;
            }

            id = R.id.btn_auto_setting;
            LinearLayout btnAutoSetting = rootView.findViewById(id);
            if (btnAutoSetting == null) {
                break missingId;
            }

            id = R.id.btn_float_text_setting;
            LinearLayout btnFloatTextSetting = rootView.findViewById(id);
            if (btnFloatTextSetting == null) {
                break missingId;
            }

            id = R.id.btn_more;
            TextView btnMore = rootView.findViewById(id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btn_muyu;
            TextView btnMuyu = rootView.findViewById(id);
            if (btnMuyu == null) {
                break missingId;
            }

            id = R.id.btn_shangxiang;
            TextView btnShangxiang = rootView.findViewById(id);
            if (btnShangxiang == null) {
                break missingId;
            }

            id = R.id.float_text;
            TextView floatText = rootView.findViewById(id);
            if (floatText == null) {
                break missingId;
            }

            id = R.id.image_muyu;
            ImageView imageMuyu = rootView.findViewById(id);
            if (imageMuyu == null) {
                break missingId;
            }

            id = R.id.image_shaoxiang;
            ImageView imageShaoxiang = rootView.findViewById(id);
            if (imageShaoxiang == null) {
                break missingId;
            }

            id = R.id.layout_nianzhu_size;
            LinearLayout layoutNianzhuSize = rootView.findViewById(id);
            if (layoutNianzhuSize == null) {
                break missingId;
            }

            id = R.id.radio_3d;
            RadioButton radio3d = rootView.findViewById(id);
            if (radio3d == null) {
                break missingId;
            }

            id = R.id.radio_bead_style;
            RadioGroup radioBeadStyle = rootView.findViewById(id);
            if (radioBeadStyle == null) {
                break missingId;
            }

            id = R.id.radio_horizontal;
            RadioButton radioHorizontal = rootView.findViewById(id);
            if (radioHorizontal == null) {
                break missingId;
            }

            id = R.id.radio_rzr;
            RadioButton radioRzr = rootView.findViewById(id);
            if (radioRzr == null) {
                break missingId;
            }

            id = R.id.radio_vertical;
            RadioButton radioVertical = rootView.findViewById(id);
            if (radioVertical == null) {
                break missingId;
            }

            id = R.id.recommend;
            RelativeLayout recommend = rootView.findViewById(id);
            if (recommend == null) {
                break missingId;
            }

            // The R.id constant names match the layout's id names exactly, including mixed styles
            // such as recyclerView_background beside bead_size. Renaming an id in the layout means
            // renaming it here too.
            id = R.id.recyclerView_background;
            RecyclerView recyclerViewBackground = rootView.findViewById(id);
            if (recyclerViewBackground == null) {
                break missingId;
            }

            id = R.id.recyclerView_rzr_skin;
            RecyclerView recyclerViewRzrSkin = rootView.findViewById(id);
            if (recyclerViewRzrSkin == null) {
                break missingId;
            }

            id = R.id.recyclerView_skin;
            RecyclerView recyclerViewSkin = rootView.findViewById(id);
            if (recyclerViewSkin == null) {
                break missingId;
            }

            id = R.id.recyclerView_tone;
            RecyclerView recyclerViewTone = rootView.findViewById(id);
            if (recyclerViewTone == null) {
                break missingId;
            }

            id = R.id.switch_auto_tap;
            Switch switchAutoTap = rootView.findViewById(id);
            if (switchAutoTap == null) {
                break missingId;
            }

            id = R.id.switch_show_float_text;
            Switch switchShowFloatText = rootView.findViewById(id);
            if (switchShowFloatText == null) {
                break missingId;
            }

            id = R.id.switch_show_statistics;
            Switch switchShowStatistics = rootView.findViewById(id);
            if (switchShowStatistics == null) {
                break missingId;
            }

            id = R.id.switch_tap_sound;
            Switch switchTapSound = rootView.findViewById(id);
            if (switchTapSound == null) {
                break missingId;
            }

            id = R.id.switch_vibrate;
            Switch switchVibrate = rootView.findViewById(id);
            if (switchVibrate == null) {
                break missingId;
            }

            // titlebar and tool_vibrator_ad_layout are the same R.id constants the auto-setting
            // binding uses. An id name maps to one integer across layouts, but each lookup only
            // searches this binding's own tree.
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

            // The root is cast here rather than looked up. A layout whose root is not a
            // RelativeLayout fails with ClassCastException even when every child was found.
            return new ActivityNianzhuSettingBinding((RelativeLayout) rootView, beadSize, btnAdClose,
                    btnAutoSetting, btnFloatTextSetting, btnMore, btnMuyu, btnShangxiang, floatText,
                    imageMuyu, imageShaoxiang, layoutNianzhuSize, radio3d, radioBeadStyle,
                    radioHorizontal, radioRzr, radioVertical, recommend, recyclerViewBackground,
                    recyclerViewRzrSkin, recyclerViewSkin, recyclerViewTone,
                    switchAutoTap, switchShowFloatText, switchShowStatistics, switchTapSound,
                    switchVibrate, titlebar, toolVibratorAdLayout);
        }
        // Converts the failing id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull return contract; callers never receive a binding with
        // missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
