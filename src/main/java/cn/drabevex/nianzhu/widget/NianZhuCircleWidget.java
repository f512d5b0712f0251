/*
 * Runs a home-screen bead counter whose beads appear to turn one step per tap. updateWidgetView
 * builds the full layout, picks either a locked view or the working counter view, and replaces
 * every instance of this widget. Taps come back as broadcasts to onReceive, which plays the tone,
 * lets doAnimation pick the next of nine bead frames, and raises a count kept in preferences. Two
 * preference values are shared state: the count under KEY_WIDGET_CLICK_COUNT, whose key string the
 * two line widgets also use, and the frame angle under KEY_START_DEGREES, which a full refresh
 * resets to 0.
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
import cn.drabevex.easyandroid.util.LogUtils;
import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.easyandroid.util.res.ResourceUtils;
import cn.drabevex.nianzhu.R;
import cn.drabevex.nianzhu.entitiy.NianZhuConfig;
import cn.drabevex.nianzhu.ui.NianZhuMainActivity;
import cn.drabevex.nianzhu.util.NianZhuUtil;

public class NianZhuCircleWidget extends AppWidgetProvider {
    /**
     * Preference key for the tap count, stored as a long. The other widget classes here use the
     * same string, so all of them read and write one shared count.
     */
    public static final String KEY_WIDGET_CLICK_COUNT = "nianzhu_circle_widget_count";
    /**
     * Preference key for the angle of the next bead frame. doAnimation and initData only ever
     * write a multiple of 40 from 0 to 320 here.
     */
    public static final String KEY_START_DEGREES = "nianzhu_circle_widget_start_degrees";
    public static final String ACTION_NIANZHU_CIRCLE_CLICK = "com.action.NIANZHU_CIRCLE_CLICK";
    public static final String ACTION_NIANZHU_CIRCLE_COUNT_CLEAR = "com.action.MUYU_CIRCLE_COUNT_CLEAR";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // appWidgetIds is not used. Every instance of this provider is refreshed through
        // updateWidgetView.
        updateWidgetView(context);
    }

    public static void updateWidgetView(Context context){
        // Outer frame layout. initData fills its widget_content container, then updateAppWidget
        // replaces the whole view of every instance, and that is what installs the click handlers.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.nianzhu_circle_widget);
        initData(context,views);
        ComponentName componentName = new ComponentName(context, NianZhuCircleWidget.class);
        AppWidgetManager.getInstance(context).updateAppWidget(componentName,views);
    }

    private static void initData(Context context, RemoteViews views) {
        NianZhuConfig config = NianZhuUtil.getSettingConfig(context);
        RemoteViews view;
        // The locked layout is shown only when ads are on, the user is not VIP and the package is
        // not cn.drabevex.buddha. Otherwise the full counter is wired up.
        if(EasyPreferences.isShowAD(context) && !UserBaseUtils.isVip(context) && !"cn.drabevex.buddha".equals(context.getPackageName())) {
            view = new RemoteViews(context.getPackageName(), R.layout.nianzhu_circle_widget_no_vip);
            // The open-VIP button gets a target only when isStoreVerify is false; otherwise it has
            // no click intent.
            if (!EasyPreferences.isStoreVerify(context)) {
                view.setOnClickPendingIntent(R.id.btn_open_vip, PendingIntentUtils.getActivity(context, 1002, new Intent(context, NianZhuMainActivity.class).putExtra("openVip", "1"), PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }else{
            view = new RemoteViews(context.getPackageName(), R.layout.nianzhu_circle_widget_content);
            // The tap and clear broadcasts both use request code 0 and flags 0. They differ only
            // in action, and that is enough for Android to keep them as separate PendingIntents.
            view.setOnClickPendingIntent(R.id.layout_nianzhu, PendingIntentUtils.getBroadcast(context, 0, new Intent(context, NianZhuCircleWidget.class).setAction(ACTION_NIANZHU_CIRCLE_CLICK), 0));
            view.setOnClickPendingIntent(R.id.btn_refresh, PendingIntentUtils.getBroadcast(context, 0, new Intent(context, NianZhuCircleWidget.class).setAction(ACTION_NIANZHU_CIRCLE_COUNT_CLEAR), 0));
            // Extras do not count when Android matches PendingIntents. The separate request codes
            // 1001 and 1002 stop FLAG_UPDATE_CURRENT from overwriting the openSetting extra with
            // openVip, or the reverse.
            view.setOnClickPendingIntent(R.id.btn_setting, PendingIntentUtils.getActivity(context, 1001, new Intent(context, NianZhuMainActivity.class).putExtra("openSetting", "1"), PendingIntent.FLAG_UPDATE_CURRENT));
            // Gives SoundUtil the raw id looked up from the configured tone name, with
            // nianzhu_audio_01 passed as the fallback. doAnimation later plays this same id.
            SoundUtil.getInstance().setSound(context, ResourceUtils.getRawId(context, config.getTone(), R.raw.nianzhu_audio_01));
            // Shows the stored count, or 0 when nothing has been saved yet.
            view.setTextViewText(R.id.text_count, "" + PreferencesUtils.get(context, KEY_WIDGET_CLICK_COUNT, 0L));
            setSkin(context, view, config);
            // Resets the angle so the first tap after a full refresh shows images_0.
            PreferencesUtils.set(context, KEY_START_DEGREES, 0);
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
        if(ACTION_NIANZHU_CIRCLE_CLICK.equals(intent.getAction())){
            //  实例化appwidget
            ComponentName componentName = new ComponentName(context, NianZhuCircleWidget.class);
            // Only this bare outer view is sent, through a partial update that merges these
            // actions into each instance's current view. The click handlers set by initData
            // therefore stay in place.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.nianzhu_circle_widget);
            // 播放音效并切换念珠图片
            doAnimation(context, remoteViews);
            // Reads the count, adds one, saves it and shows it; for example, a stored 41 becomes
            // 42.
            long num = PreferencesUtils.get(context, KEY_WIDGET_CLICK_COUNT, 0L) + 1;
            PreferencesUtils.set(context, KEY_WIDGET_CLICK_COUNT, num);
            remoteViews.setTextViewText(R.id.text_count, "" + num);
            // 桌面更新
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(AppWidgetManager.getInstance(context).getAppWidgetIds(componentName), remoteViews);
        }else if(ACTION_NIANZHU_CIRCLE_COUNT_CLEAR.equals(intent.getAction())){
            // Clear path: sets the count to 0, then rebuilds every instance in full, which also
            // resets the frame angle to 0.
            PreferencesUtils.set(context, KEY_WIDGET_CLICK_COUNT, 0L);
            NianZhuCircleWidget.updateWidgetView(context);
        }
    }

    // 播放音效，并按当前角度选择念珠图片布局，角度每次加40度
    private void doAnimation(Context context, RemoteViews remoteViews) {
        // Reads the config again on each tap, so a tone or skin chosen in settings applies from
        // the next tap on.
        NianZhuConfig config = NianZhuUtil.getSettingConfig(context);
        SoundUtil.getInstance().play(context, ResourceUtils.getRawId(context, config.getTone(), R.raw.nianzhu_audio_01), false);
        // Removes the previous frame before adding the new one, so layout_nianzhu shows a single
        // frame.
        remoteViews.removeAllViews(R.id.layout_nianzhu);
        RemoteViews views;
        // Picks the frame from the stored angle: 0, 40 … 280 select images_0 to images_7, and any
        // other value, in practice 320, selects images_8.
        int startDegrees = PreferencesUtils.get(context, KEY_START_DEGREES, 0);
        LogUtils.e(startDegrees + "");
        if(startDegrees == 0){
            views = new RemoteViews(context.getPackageName(), R.layout.nianzhu_circle_widget_images_0);
        }else if(startDegrees == 40){
            views = new RemoteViews(context.getPackageName(), R.layout.nianzhu_circle_widget_images_1);
        }else if(startDegrees == 80){
            views = new RemoteViews(context.getPackageName(), R.layout.nianzhu_circle_widget_images_2);
        }else if(startDegrees == 120){
            views = new RemoteViews(context.getPackageName(), R.layout.nianzhu_circle_widget_images_3);
        }else if(startDegrees == 160){
            views = new RemoteViews(context.getPackageName(), R.layout.nianzhu_circle_widget_images_4);
        }else if(startDegrees == 200){
            views = new RemoteViews(context.getPackageName(), R.layout.nianzhu_circle_widget_images_5);
        }else if(startDegrees == 240){
            views = new RemoteViews(context.getPackageName(), R.layout.nianzhu_circle_widget_images_6);
        }else if(startDegrees == 280){
            views = new RemoteViews(context.getPackageName(), R.layout.nianzhu_circle_widget_images_7);
        }else{
            views = new RemoteViews(context.getPackageName(), R.layout.nianzhu_circle_widget_images_8);
        }
        // Steps by 40 and wraps 360 to 0, so taps cycle through nine frames; for example, a stored
        // 280 shows images_7 and saves 320, and 320 shows images_8 and saves 0.
        startDegrees = startDegrees + 40;
        PreferencesUtils.set(context, KEY_START_DEGREES, startDegrees == 360 ? 0 : startDegrees);
        // The skin is set per layout, so this newly built frame needs it too.
        setSkin(context, views, config);
        remoteViews.addView(R.id.layout_nianzhu,views);
    }

    private static void setSkin(Context context, RemoteViews views, NianZhuConfig config) {
        // Turns the skin name from the config into a drawable id, with nianzhu_01 as the fallback,
        // and puts that single drawable into all nine images. The layout passed in must contain
        // image_01 through image_09.
        int drawableId = ResourceUtils.getDrawableId(context, config.getSkin(), R.drawable.nianzhu_01);
        views.setImageViewResource(R.id.image_01, drawableId);
        views.setImageViewResource(R.id.image_02, drawableId);
        views.setImageViewResource(R.id.image_03, drawableId);
        views.setImageViewResource(R.id.image_04, drawableId);
        views.setImageViewResource(R.id.image_05, drawableId);
        views.setImageViewResource(R.id.image_06, drawableId);
        views.setImageViewResource(R.id.image_07, drawableId);
        views.setImageViewResource(R.id.image_08, drawableId);
        views.setImageViewResource(R.id.image_09, drawableId);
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
