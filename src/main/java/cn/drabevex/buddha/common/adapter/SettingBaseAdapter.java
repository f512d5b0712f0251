package cn.drabevex.buddha.common.adapter;

import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.CommonAdapter;

import java.util.List;

/**
 * Base of the setting grids (skins, rzr skins, backgrounds, tones): rows of value names with the
 * current one marked; a choice goes to the listener.
 */
public abstract class SettingBaseAdapter extends CommonAdapter<String> {
    protected String mCurrentValue;
    protected ValueChangeListener mListener;

    public SettingBaseAdapter(EasyActivity activity, int layoutRes, List<String> items, String currentValue, ValueChangeListener listener) {
        super(activity, layoutRes, items);
        this.mCurrentValue = currentValue;
        this.mListener = listener;
    }

    public interface ValueChangeListener {
        void onValueChange(String value);
    }
}
