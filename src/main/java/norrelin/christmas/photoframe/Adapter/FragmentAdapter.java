/*
 * Pages through a list of ModelCake items with a FragmentStatePagerAdapter, creating a
 * FragmentViewImage per position. Each fragment gets the item, the context, the callback, its
 * position and the isgoogleads flag. Because getItemPosition returns POSITION_NONE, every
 * notifyDataSetChanged makes the pager discard its existing pages and rebuild them from the
 * current list.
 */
package norrelin.christmas.photoframe.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import norrelin.christmas.photoframe.Data.ModelCake;
import norrelin.christmas.photoframe.Fragment.FragmentViewImage;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    private Context context;
    ArrayList<ModelCake> List;
    FragmentViewImage.Callback callback;

    boolean isgoogleads;

    public FragmentAdapter(FragmentManager fm, Context context, ArrayList<ModelCake> list, FragmentViewImage.Callback callback, boolean isgoogleads) {
        super(fm);
        this.context = context;
        this.List = list;
        this.callback = callback;
        this.isgoogleads = isgoogleads;
    }

    @Override
    public int getItemPosition(Object object) {
        // With POSITION_NONE no page is kept across a data change. This works even when items are
        // inserted or removed, at the cost of recreating all visible fragments.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return (this.List == null) ? 0 : this.List.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches a view only when the fragment's root view is that view. A null object
        // never matches.
        return object != null && ((Fragment) object).getView() == view;
    }

    public Fragment getItem(int position) {
        // The base class calls this only when it has no fragment for the position yet, so the list
        // must still hold that index at that moment.
        return FragmentViewImage.newInstance(List.get(position), this.context, this.callback, position, isgoogleads);
    }


}
