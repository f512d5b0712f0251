// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.view.recyclerview.baseadapter.wrapper;

import android.content.Context;

import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.CommonAdapter;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.ViewHolder;

/**
 * One layout per item, items set later; subclasses fill each row in bindData.
 */
public abstract class CommonHeaderFooterAdapter<T> extends CommonAdapter<T> {

    public CommonHeaderFooterAdapter(Context context, int layoutRes) {
        super((EasyActivity) context, layoutRes, null);
    }

    public abstract void bindData(ViewHolder holder, T t, int position);

    @Override
    public void convert(ViewHolder holder, T t, int position) {
        bindData(holder, t, position);
    }
}
