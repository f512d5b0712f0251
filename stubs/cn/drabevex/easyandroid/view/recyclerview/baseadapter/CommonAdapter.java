// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.view.recyclerview.baseadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.drabevex.easyandroid.EasyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout per item; subclasses fill each row in convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public EasyActivity activity;
    protected int mLayoutRes;
    protected List<T> mList;

    public CommonAdapter(EasyActivity activity, int layoutRes, List<T> list) {
        this.activity = activity;
        this.mLayoutRes = layoutRes;
        this.mList = list == null ? new ArrayList<T>() : list;
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    /**
     * Replaces the items (null clears them) and refreshes.
     */
    public void setItems(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(mLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
