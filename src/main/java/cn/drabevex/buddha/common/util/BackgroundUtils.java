/*
 * Applies a chosen background to a screen. A background is either a key such as "background_02",
 * naming a bundled drawable, or the path of an image file on the device. The many-argument
 * setBackground picks the text color, the image or drawable, the toolbar icon set and the status
 * bar mode for that value. It delegates file paths to the three-argument setBackground, which
 * loads them with Glide, and takes text colors from getTextColor. Values without a matching branch
 * get the same white text, standard icons and non-light status bar as the default.
 */
package cn.drabevex.buddha.common.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import cn.drabevex.buddha.common.R;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.util.image.GlideUtils;
import cn.drabevex.easyandroid.util.res.ResourceUtils;
import cn.drabevex.easyandroid.util.statusbar.StatusBarUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BackgroundUtils {

    /**
     * Returns true only when the path exists on disk and is not one of the names in
     * background_names. For example, an existing "/sdcard/x.jpg" gives true, while a missing file
     * gives false even if the path is well formed.
     */
    public static boolean isLocalFile(Context context, String background){
        List<String> backgroundNameList = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.background_names)));
        File file = new File(background);
        if(!file.exists()){
            return false;
        }
        if(!backgroundNameList.contains(background)){
            return true;
        }else {
            return false;
        }
    }

    public static void setBackground(Context context,String background,View view){
        // Both the error and the placeholder image are background_default, so the view shows the
        // default while loading or after a failed load. The result becomes the view's background,
        // scaled with centerInside.
        GlideUtils.with(context).error(R.drawable.background_default).placeholder(R.drawable.background_default).load(background).centerInside().intoTarget(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });

    }

    /**
     * Every id is looked up under rootView. textId gets the color from getTextColor. startTextId
     * and endTextId are recolored only for background_04. The four icon ids switch between the
     * standard and "_deep" drawables according to the key.
     */
    public static void setBackground(EasyActivity activity,String background, View rootView, int backgroundViewId,
                                            int textId, int startTextId,int endTextId,
                                            int settingId,int refreshId,int vipId,int rankingId){
        ViewFindUtils.setTextColor(rootView,textId,getTextColor(activity,background));
        // Only background_04 sets the start and end texts to a fixed grey. For any other value
        // these views keep whatever color they already had.
        if("background_04".equals(background)){
            ViewFindUtils.setTextColor(rootView,startTextId,Color.parseColor("#dfdcdc"));
            ViewFindUtils.setTextColor(rootView,endTextId,Color.parseColor("#dfdcdc"));
        }
        // A local file is loaded asynchronously through Glide. Otherwise the value is resolved as
        // a drawable resource name, with background_default passed as the fallback id.
        if(isLocalFile(activity,background)){
            BackgroundUtils.setBackground(activity,background,ViewFindUtils.findView(rootView,backgroundViewId));
        }else {
            ViewFindUtils.setBackgroundRes(rootView,backgroundViewId, ResourceUtils.getDrawableId(activity,background, R.drawable.background_default));
        }
        // Default, 01, 03 and any unmatched value use the standard icons with light mode off. The
        // keys 02, 04 and 05 use the deep icons with light mode on.
        if("background_default".equals(background)){
            ViewFindUtils.setImageResource(rootView,settingId,cn.drabevex.android.R.drawable.ic_action_setting);
            ViewFindUtils.setImageResource(rootView,refreshId,cn.drabevex.android.R.drawable.ic_action_refresh);
            ViewFindUtils.setImageResource(rootView,vipId,R.drawable.ic_vip);
            ViewFindUtils.setImageResource(rootView,rankingId,R.drawable.ic_ranking);
            StatusBarUtils.setLightMode(activity,false);
        } else if("background_01".equals(background)){
            ViewFindUtils.setImageResource(rootView,settingId,cn.drabevex.android.R.drawable.ic_action_setting);
            ViewFindUtils.setImageResource(rootView,refreshId,cn.drabevex.android.R.drawable.ic_action_refresh);
            ViewFindUtils.setImageResource(rootView,vipId,R.drawable.ic_vip);
            ViewFindUtils.setImageResource(rootView,rankingId,R.drawable.ic_ranking);
            StatusBarUtils.setLightMode(activity,false);
        } else if("background_02".equals(background)){
            ViewFindUtils.setImageResource(rootView,settingId,R.drawable.ic_action_setting_deep);
            ViewFindUtils.setImageResource(rootView,refreshId,R.drawable.ic_action_refresh_deep);
            ViewFindUtils.setImageResource(rootView,vipId,R.drawable.ic_vip_deep);
            ViewFindUtils.setImageResource(rootView,rankingId,R.drawable.ic_ranking_deep);
            StatusBarUtils.setLightMode(activity,true);
        }else if("background_03".equals(background)){
            ViewFindUtils.setImageResource(rootView,settingId,cn.drabevex.android.R.drawable.ic_action_setting);
            ViewFindUtils.setImageResource(rootView,refreshId,cn.drabevex.android.R.drawable.ic_action_refresh);
            ViewFindUtils.setImageResource(rootView,vipId,R.drawable.ic_vip);
            ViewFindUtils.setImageResource(rootView,rankingId,R.drawable.ic_ranking);
            StatusBarUtils.setLightMode(activity,false);
        }else if("background_04".equals(background)){
            ViewFindUtils.setImageResource(rootView,settingId,R.drawable.ic_action_setting_deep);
            ViewFindUtils.setImageResource(rootView,refreshId,R.drawable.ic_action_refresh_deep);
            ViewFindUtils.setImageResource(rootView,vipId,R.drawable.ic_vip_deep);
            ViewFindUtils.setImageResource(rootView,rankingId,R.drawable.ic_ranking_deep);
            StatusBarUtils.setLightMode(activity,true);
        }else if("background_05".equals(background)){
            ViewFindUtils.setImageResource(rootView,settingId,R.drawable.ic_action_setting_deep);
            ViewFindUtils.setImageResource(rootView,refreshId,R.drawable.ic_action_refresh_deep);
            ViewFindUtils.setImageResource(rootView,vipId,R.drawable.ic_vip_deep);
            ViewFindUtils.setImageResource(rootView,rankingId,R.drawable.ic_ranking_deep);
            StatusBarUtils.setLightMode(activity,true);
        }else {
            ViewFindUtils.setImageResource(rootView,settingId,cn.drabevex.android.R.drawable.ic_action_setting);
            ViewFindUtils.setImageResource(rootView,refreshId,cn.drabevex.android.R.drawable.ic_action_refresh);
            ViewFindUtils.setImageResource(rootView,vipId,R.drawable.ic_vip);
            ViewFindUtils.setImageResource(rootView,rankingId,R.drawable.ic_ranking);
            StatusBarUtils.setLightMode(activity,false);
        }
    }

    /**
     * Only background_02 and background_04 give the deep tip color. Every other key, file path or
     * unknown value gives white. Note that background_05 pairs white text with the deep icons
     * chosen in setBackground.
     */
    public static int getTextColor(Context context,String background){
        if("background_default".equals(background)){
            return context.getResources().getColor(cn.drabevex.android.R.color.white);
        }else if("background_01".equals(background)){
            return context.getResources().getColor(cn.drabevex.android.R.color.white);
        } else if("background_02".equals(background)){
            return context.getResources().getColor(R.color.text_tips_deep);
        }else if("background_03".equals(background)){
            return context.getResources().getColor(cn.drabevex.android.R.color.white);
        }else if("background_04".equals(background)){
            return context.getResources().getColor(R.color.text_tips_deep);
        }else if("background_05".equals(background)){
            return context.getResources().getColor(cn.drabevex.android.R.color.white);
        }else if("background_06".equals(background)){
            return context.getResources().getColor(cn.drabevex.android.R.color.white);
        }else if("background_07".equals(background)){
            return context.getResources().getColor(cn.drabevex.android.R.color.white);
        }else {
            return context.getResources().getColor(cn.drabevex.android.R.color.white);
        }
    }
}
