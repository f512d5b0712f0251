/*
 * Runs a bead counter widget laid out in a line. Its code matches NianZhuL3DWidget apart from the
 * class named in its component and intents. updateWidgetView builds the locked or the working view
 * and replaces every instance. onReceive handles the tap broadcast by playing the tone, reloading
 * the beads and raising the count, and handles the clear broadcast by zeroing the count and
 * rebuilding. The count key is shared with the other widgets, so every one of them reads and
 * writes one stored count.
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

public class NianZhuLineWidget extends AppWidgetProvider {
    /**
     * Shared with the other widgets, so they all advance and clear one stored long count.
     */
    public static final String KEY_WIDGET_CLICK_COUNT = "nianzhu_circle_widget_count";
    public static final String ACTION_NIANZHU_LINE_CLICK = "com.action.NIANZHU_LINE_CLICK";
    public static final String ACTION_NIANZHU_LINE_COUNT_CLEAR = "com.action.MUYU_COUNT_LINE_CLEAR";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // appWidgetIds is ignored; every instance is rebuilt.
        updateWidgetView(context);
    }

    public static void updateWidgetView(Context context){
        // Outer frame. updateAppWidget swaps in this whole view for each instance, which sets the
        // click handlers.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.nianzhu_line_widget);
        initData(context,views);
        ComponentName componentName = new ComponentName(context, NianZhuLineWidget.class);
        AppWidgetManager.getInstance(context).updateAppWidget(componentName,views);
    }

    private static void initData(Context context, RemoteViews views) {
        NianZhuConfig config = NianZhuUtil.getSettingConfig(context);
        RemoteViews view;
        // The locked layout is used only when ads are on, the user is not VIP and the package is
        // not cn.drabevex.buddha.
        if(EasyPreferences.isShowAD(context) && !UserBaseUtils.isVip(context) && !"cn.drabevex.buddha".equals(context.getPackageName())) {
            view = new RemoteViews(context.getPackageName(), R.layout.nianzhu_line_widget_no_vip);
            // Only when isStoreVerify is false does the open-VIP button get an activity intent.
            if (!EasyPreferences.isStoreVerify(context)) {
                view.setOnClickPendingIntent(R.id.btn_open_vip, PendingIntentUtils.getActivity(context, 1002, new Intent(context, NianZhuMainActivity.class).putExtra("openVip", "1"), PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }else{
            view = new RemoteViews(context.getPackageName(), R.layout.nianzhu_line_widget_content);
            // Same request code and flags as the clear intent; only the action tells the two
            // PendingIntents apart.
            view.setOnClickPendingIntent(R.id.layout_nianzhu, PendingIntentUtils.getBroadcast(context, 0, new Intent(context, NianZhuLineWidget.class).setAction(ACTION_NIANZHU_LINE_CLICK), 0));
            view.setOnClickPendingIntent(R.id.btn_refresh, PendingIntentUtils.getBroadcast(context, 0, new Intent(context, NianZhuLineWidget.class).setAction(ACTION_NIANZHU_LINE_COUNT_CLEAR), 0));
            // Android ignores extras when matching PendingIntents, so 1001 and 1002 stop
            // FLAG_UPDATE_CURRENT from mixing up the settings and VIP extras.
            view.setOnClickPendingIntent(R.id.btn_setting, PendingIntentUtils.getActivity(context, 1001, new Intent(context, NianZhuMainActivity.class).putExtra("openSetting", "1"), PendingIntent.FLAG_UPDATE_CURRENT));
            SoundUtil.getInstance().setSound(context, ResourceUtils.getRawId(context, config.getTone(), R.raw.nianzhu_audio_01));
            // Count from preferences, or 0 when unset.
            view.setTextViewText(R.id.text_count, "" + PreferencesUtils.get(context, KEY_WIDGET_CLICK_COUNT, 0L));
            setSkin(context, view, config);
        }
        // Empties widget_content before adding the chosen view, so only that view is shown.
        views.removeAllViews(R.id.widget_content);
        views.addView(R.id.widget_content, view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 接收广播，获取动作action
        super.onReceive(context, intent);
        if(ACTION_NIANZHU_LINE_CLICK.equals(intent.getAction())){
            //  实例化appwidget
            ComponentName componentName = new ComponentName(context, NianZhuLineWidget.class);
            // Sent through a partial update that merges only the new bead layout and count into
            // the current view, so the buttons keep their intents.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.nianzhu_line_widget);
            // 播放音效并重新加载念珠图片
            doAnimation(context, remoteViews);
            // Increments and saves the count; for example, 0 becomes 1 on the first tap after a
            // clear.
            long num = PreferencesUtils.get(context, KEY_WIDGET_CLICK_COUNT, 0L) + 1;
            PreferencesUtils.set(context, KEY_WIDGET_CLICK_COUNT, num);
            remoteViews.setTextViewText(R.id.text_count, "" + num);
            // 桌面更新
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(AppWidgetManager.getInstance(context).getAppWidgetIds(componentName), remoteViews);
        }else if(ACTION_NIANZHU_LINE_COUNT_CLEAR.equals(intent.getAction())){
            // Sets the count to 0, then rebuilds every instance in full so the text shows 0.
            PreferencesUtils.set(context, KEY_WIDGET_CLICK_COUNT, 0L);
            NianZhuLineWidget.updateWidgetView(context);
        }
    }

    // 播放音效并重新加载念珠图片布局
    private void doAnimation(Context context, RemoteViews remoteViews) {
        // The config is read on each tap, so tone or skin changes apply immediately.
        NianZhuConfig config = NianZhuUtil.getSettingConfig(context);
        SoundUtil.getInstance().play(context, ResourceUtils.getRawId(context, config.getTone(), R.raw.nianzhu_audio_01), false);
        remoteViews.removeAllViews(R.id.layout_nianzhu);
        RemoteViews views;
        // The same images layout every time, rebuilt with the current skin instead of cycling
        // frames.
        views = new RemoteViews(context.getPackageName(), R.layout.nianzhu_line_widget_images);
        setSkin(context, views, config);
        remoteViews.addView(R.id.layout_nianzhu,views);
    }

    private static void setSkin(Context context, RemoteViews views, NianZhuConfig config) {
        // One drawable, from the skin name with nianzhu_01 as the fallback, goes into image_01
        // through image_07, which the layout must contain.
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
