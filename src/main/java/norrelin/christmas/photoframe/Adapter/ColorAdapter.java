/*
 * Supplies the cells of a color-picker grid. Each cell is a CircleView, sized to the inherited
 * size and filled with the color of the ColorModel at its position. Rows are recycled through a
 * ViewHolder kept in the view's tag. Tapping a cell writes that color to textcolor and to etName's
 * text color on the object held in portraitEditorActivity.
 */
package norrelin.christmas.photoframe.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import norrelin.christmas.photoframe.Activity.Frame.PortraitEditorActivity;
import norrelin.christmas.photoframe.Model.ColorModel;
import norrelin.christmas.photoframe.R;
import norrelin.christmas.photoframe.Utils.CircleView;

public class ColorAdapter extends ColorGenericAdapter<ColorModel> {
    private PortraitEditorActivity portraitEditorActivity;

    /**
     * Cached in the row's tag, so a recycled row skips findViewById.
     */
    static class ViewHolder {
        public CircleView imageView;

        private ViewHolder() {
        }
    }

    public ColorAdapter(Activity activity, ArrayList<ColorModel> arrayList) {
        super(activity, arrayList);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to reuse, so a new one is inflated with no parent.
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.color_gridrow, null);
            portraitEditorActivity = new PortraitEditorActivity();
            viewHolder = new ViewHolder();
            viewHolder.imageView = view.findViewById(R.id.color_view_image);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Width and height both take size from ColorGenericAdapter, which keeps every circle
        // square. They are reset on every call, so recycled rows match too.
        ViewGroup.LayoutParams layoutParams = viewHolder.imageView.getLayoutParams();
        layoutParams.width = this.size;
        viewHolder.imageView.getLayoutParams().height = this.size;
        viewHolder.imageView.setCircleColor(arrayList.get(position).getColor());
        // A new listener is attached on every call, replacing the one from the row's previous
        // position. The captured position therefore always matches the color drawn.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                portraitEditorActivity.textcolor = arrayList.get(position).getColor();
                portraitEditorActivity.etName.setTextColor(arrayList.get(position).getColor());
            }
        });
        return view;
    }
}
