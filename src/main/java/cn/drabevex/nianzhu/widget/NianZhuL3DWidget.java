/*
 * Runs a bead counter widget laid out in a line, with the same flow as the circle widget but no
 * frame rotation. updateWidgetView picks the locked or the working content view and replaces every
 * instance. Tap broadcasts reach onReceive, which plays the tone, reloads the bead layout and
 * raises the stored count. The count key matches the circle widget's, so all widgets share one
 * count. The action strings and layouts match NianZhuLineWidget's, but each PendingIntent names
 * this class, so its broadcasts return here.
 */
package cn.drabevex.nianzhu.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.buddha.common.util.PendingIntentUtils;
import cn.drabevex.buddha.common.util.SoundUtil;
import cn.drabevex.easyandroid.EasyPreferences;
import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.easyandroid.util.res.ResourceUtils;
import cn.drabevex.nianzhu.R;
import cn.drabevex.nianzhu.entitiy.NianZhuConfig;
import cn.drabevex.nianzhu.ui.NianZhuMainActivity;
import cn.drabevex.nianzhu.util.NianZhuUtil;

public class NianZhuL3DWidget extends AppWidgetProvider {
    /**
     * Same string as the circle widget's count key, so a tap on any of these widgets raises one
     * shared stored long.
     */
    public static final String KEY_WIDGET_CLICK_COUNT = "nianzhu_circle_widget_count";
    public static final String ACTION_NIANZHU_LINE_CLICK = "com.action.NIANZHU_LINE_CLICK";
    public static final String ACTION_NIANZHU_LINE_COUNT_CLEAR = "com.action.MUYU_COUNT_LINE_CLEAR";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Refreshes every instance of this provider, not only the ids passed in.
        updateWidgetView(context);
    }

    public static void updateWidgetView(Context context){
        // Outer frame layout. updateAppWidget replaces each instance's whole view with it, and
        // that installs the click handlers set in initData.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.nianzhu_line_widget);
        initData(context,views);
        ComponentName componentName = new ComponentName(context, NianZhuL3DWidget.class);
        AppWidgetManager.getInstance(context).updateAppWidget(componentName,views);
    }

    private static void initData(Context context, RemoteViews views) {
        NianZhuConfig config = NianZhuUtil.getSettingConfig(context);
        RemoteViews view;
        // The locked layout appears only when ads are on, the user is not VIP and the package is
        // not cn.drabevex.buddha.
        if(EasyPreferences.isShowAD(context) && !UserBaseUtils.isVip(context) && !"cn.drabevex.buddha".equals(context.getPackageName())) {
            view = new RemoteViews(context.getPackageName(), R.layout.nianzhu_line_widget_no_vip);
            // The open-VIP button gets a click target only when isStoreVerify is false.
            if (!EasyPreferences.isStoreVerify(context)) {
                view.setOnClickPendingIntent(R.id.btn_open_vip, PendingIntentUtils.getActivity(context, 1002, new Intent(context, NianZhuMainActivity.class).putExtra("openVip", "1"), PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }else{
            view = new RemoteViews(context.getPackageName(), R.layout.nianzhu_line_widget_content);
            // Both broadcasts use request code 0 and flags 0. Their different actions keep them as
            // separate PendingIntents.
            view.setOnClickPendingIntent(R.id.layout_nianzhu, PendingIntentUtils.getBroadcast(context, 0, new Intent(context, NianZhuL3DWidget.class).setAction(ACTION_NIANZHU_LINE_CLICK), 0));
            view.setOnClickPendingIntent(R.id.btn_refresh, PendingIntentUtils.getBroadcast(context, 0, new Intent(context, NianZhuL3DWidget.class).setAction(ACTION_NIANZHU_LINE_COUNT_CLEAR), 0));
            // Extras are ignored when Android matches PendingIntents. Distinct request codes keep
            // the openSetting and openVip intents from overwriting each other under
            // FLAG_UPDATE_CURRENT.
            view.setOnClickPendingIntent(R.id.btn_setting, PendingIntentUtils.getActivity(context, 1001, new Intent(context, NianZhuMainActivity.class).putExtra("openSetting", "1"), PendingIntent.FLAG_UPDATE_CURRENT));
            SoundUtil.getInstance().setSound(context, ResourceUtils.getRawId(context, config.getTone(), R.raw.nianzhu_audio_01));
            // The stored count, or 0 if none has been saved.
            view.setTextViewText(R.id.text_count, "" + PreferencesUtils.get(context, KEY_WIDGET_CLICK_COUNT, 0L));
            setSkin(context, view, config);
        }
        // Empties widget_content before adding the chosen view, so it holds only that one content
        // view.
        views.removeAllViews(R.id.widget_content);
        views.addView(R.id.widget_content, view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 接收广播，获取动作action
        super.onReceive(context, intent);
        if(ACTION_NIANZHU_LINE_CLICK.equals(intent.getAction())){
            //  实例化appwidget
            ComponentName componentName = new ComponentName(context, NianZhuL3DWidget.class);
            // A partial update merges only these actions into the current view, so the click
            // handlers from initData survive.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.nianzhu_line_widget);
            // 播放音效并重新加载念珠图片
            doAnimation(context, remoteViews);
            // Adds one to the shared count and saves it; for example, a stored 7 becomes 8 and is
            // shown.
            long num = PreferencesUtils.get(context, KEY_WIDGET_CLICK_COUNT, 0L) + 1;
            PreferencesUtils.set(context, KEY_WIDGET_CLICK_COUNT, num);
            remoteViews.setTextViewText(R.id.text_count, "" + num);
            // 桌面更新
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(AppWidgetManager.getInstance(context).getAppWidgetIds(componentName), remoteViews);
        }else if(ACTION_NIANZHU_LINE_COUNT_CLEAR.equals(intent.getAction())){
            // Sets the count to 0 and rebuilds every instance in full. This widget has no frame
            // angle to reset.
            PreferencesUtils.set(context, KEY_WIDGET_CLICK_COUNT, 0L);
            NianZhuL3DWidget.updateWidgetView(context);
        }
    }

    // 播放音效并重新加载念珠图片布局
    private void doAnimation(Context context, RemoteViews remoteViews) {
        // Reads the config on every tap, so a new tone or skin takes effect at once.
        NianZhuConfig config = NianZhuUtil.getSettingConfig(context);
        SoundUtil.getInstance().play(context, ResourceUtils.getRawId(context, config.getTone(), R.raw.nianzhu_audio_01), false);
        remoteViews.removeAllViews(R.id.layout_nianzhu);
        RemoteViews views;
        // Always builds the same images layout. Each tap swaps in a fresh copy with the current
        // skin instead of stepping through frames.
        views = new RemoteViews(context.getPackageName(), R.layout.nianzhu_line_widget_images);
        setSkin(context, views, config);
        remoteViews.addView(R.id.layout_nianzhu,views);
    }

    private static void setSkin(Context context, RemoteViews views, NianZhuConfig config) {
        // Puts the skin drawable, or nianzhu_01 as the fallback, into all seven images; the layout
        // must contain image_01 through image_07.
        int drawableId = ResourceUtils.getDrawableId(context, config.getSkin(), R.drawable.nianzhu_01);
        views.setImageViewResource(R.id.image_01, drawableId);
        views.setImageViewResource(R.id.image_02, drawableId);
        views.setImageViewResource(R.id.image_03, drawableId);
        views.setImageViewResource(R.id.image_04, drawableId);
        views.setImageViewResource(R.id.image_05, drawableId);
        views.setImageViewResource(R.id.image_06, drawableId);
        views.setImageViewResource(R.id.image_07, drawableId);
    }

    /**
     * 最后一个桌面Widget清理
     *
     * @param context
     */
    @Override
    public void onDisabled(Context context) {

    }

    /**
     * 第一个桌面Widget被创建时
     *
     * @param context
     */
    @Override
    public void onEnabled(Context context) {

    }
}
