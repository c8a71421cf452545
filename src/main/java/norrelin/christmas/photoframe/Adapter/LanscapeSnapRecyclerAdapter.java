/*
 * Shows sticker drawables given as an array of drawable resource ids. Tapping one adds a
 * DrawableSticker for it to the landscape editor's stickerView and then hides sticker_list. The
 * adapter uses the activity both to load the drawable and to reach the views it changes. It keeps
 * the id array as passed in, so getItemCount follows that array's length.
 */
package norrelin.christmas.photoframe.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xiaopo.flying.sticker.DrawableSticker;

import norrelin.christmas.photoframe.Activity.Frame.LanscapeEditorActivity;
import norrelin.christmas.photoframe.R;

public class LanscapeSnapRecyclerAdapter extends RecyclerView.Adapter<LanscapeSnapRecyclerAdapter.ReyclerViewHolder> {
    private LayoutInflater layoutInflater;
    /**
     * Drawable resource ids, one per row, in display order.
     */
    private int[] items;
    final LanscapeEditorActivity activity;

    public LanscapeSnapRecyclerAdapter(LanscapeEditorActivity activity, Context context, int[] items) {
        this.activity = activity;
        this.layoutInflater = LayoutInflater.from(context);
        this.items = items;
    }

    public int getItemCount() {
        return this.items.length;
    }

    public void onBindViewHolder(ReyclerViewHolder holder, final int position) {
        // The row displays the drawable whose id is at this position.
        holder.Imgsticker.setImageResource(this.items[position]);
        holder.Imgsticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap loads the drawable through ContextCompat with the activity as context
                // and wraps it in a new DrawableSticker, so repeated taps add separate stickers.
                activity.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(activity, items[position])));
                // GONE both hides the list and removes it from layout once a sticker is picked.
                activity.sticker_list.setVisibility(View.GONE);
            }
        });
    }

    public ReyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ReyclerViewHolder(this.layoutInflater.inflate(R.layout.stickerlistitem, viewGroup, false));
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView Imgsticker;

        private ReyclerViewHolder(View view) {
            super(view);
            // The sticker image is looked up under the id app_name in stickerlistitem.
            this.Imgsticker = view.findViewById(R.id.app_name);
        }
    }

}
