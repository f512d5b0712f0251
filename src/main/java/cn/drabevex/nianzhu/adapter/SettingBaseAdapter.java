/*
 * Base for settings lists keyed by strings: it holds the current selection and the listener that
 * subclasses and their click handlers update and notify on each pick.
 */
package cn.drabevex.nianzhu.adapter;

import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.CommonAdapter;

import java.util.List;

public abstract class SettingBaseAdapter extends CommonAdapter<String> {
    protected OnSettingSelectListener listener;
    protected String selected;

    public SettingBaseAdapter(EasyActivity activity, int layoutRes, List data, String selected, OnSettingSelectListener listener){
        super(activity, layoutRes, data);
        this.selected = selected;
        this.listener = listener;
    }
}
