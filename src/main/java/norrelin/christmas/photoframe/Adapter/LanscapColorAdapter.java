/*
 * Supplies the cells of a color-picker grid for the landscape editor. Each cell is a CircleView
 * sized to the inherited size and filled with the color of the ColorModel at its position. Rows
 * are recycled through a ViewHolder kept in the view's tag. Tapping a cell stores the color in
 * textcolor and applies it to etName's text color on the object held in lanscapeEditorActivity.
 */
package norrelin.christmas.photoframe.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;

import norrelin.christmas.photoframe.Activity.Frame.LanscapeEditorActivity;
import norrelin.christmas.photoframe.Model.ColorModel;
import norrelin.christmas.photoframe.R;
import norrelin.christmas.photoframe.Utils.CircleView;

public class LanscapColorAdapter extends ColorGenericAdapter<ColorModel> {
    private LanscapeEditorActivity lanscapeEditorActivity;

    /**
     * Cached in the row's tag, so a reused row skips findViewById.
     */
    static class ViewHolder {
        public CircleView imageView;

        private ViewHolder() {
        }
    }

    public LanscapColorAdapter(Activity activity, ArrayList<ColorModel> arrayList) {
        super(activity, arrayList);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means nothing can be recycled, so a new row is inflated with no parent.
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.color_gridrow, null);
            lanscapeEditorActivity = new LanscapeEditorActivity();
            viewHolder = new ViewHolder();
            viewHolder.imageView = view.findViewById(R.id.color_view_image);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Width and height both come from ColorGenericAdapter's size, keeping the circle square.
        // They are reapplied on every call, so reused rows are resized too.
        ViewGroup.LayoutParams layoutParams = viewHolder.imageView.getLayoutParams();
        layoutParams.width = this.size;
        viewHolder.imageView.getLayoutParams().height = this.size;
        viewHolder.imageView.setCircleColor(arrayList.get(position).getColor());
        // A fresh listener replaces the one from the row's previous position, so the captured
        // position always matches the color drawn.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(activity, "click in colorAdapter", Toast.LENGTH_SHORT).show();
                lanscapeEditorActivity.textcolor = arrayList.get(position).getColor();
                lanscapeEditorActivity.etName.setTextColor(arrayList.get(position).getColor());
            }
        });
        return view;
    }
}
