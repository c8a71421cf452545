package norrelin.christmas.photoframe.Adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Base of the colour grid adapters: holds the activity, the items and the cell size in pixels
 * that subclasses apply in getView.
 */
public abstract class ColorGenericAdapter<T> extends BaseAdapter {
    protected Activity activity;
    protected ArrayList<T> arrayList;
    protected int size;

    public ColorGenericAdapter(Activity activity, ArrayList<T> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    public void setLayoutParams(int size) {
        this.size = size;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public T getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
