/*
 * Lists the font files named in fontName for the landscape editor. Each row shows the file name
 * without its extension, drawn in that font loaded from assets under "font/". Rows are created and
 * bound as FontListAdapter.ViewHolder, which sends taps and long presses to the listener set at
 * bind time. That listener reloads the font, applies it to LanscapeEditorActivity's static etName
 * and stores it in the static defaultFont. The choice is therefore shared through static state on
 * that activity.
 */
package norrelin.christmas.photoframe.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import norrelin.christmas.photoframe.Activity.Frame.LanscapeEditorActivity;
import norrelin.christmas.photoframe.Listener.ItemClickListener;
import norrelin.christmas.photoframe.R;

public class LanscapFontlistAdapter extends RecyclerView.Adapter<FontListAdapter.ViewHolder> {
    ArrayList<String> fontName;
    ArrayList<Integer> font;
    Context context;


    private Typeface tf;

    /**
     * Same tap and long-press forwarding as FontListAdapter.ViewHolder. A long press returns true,
     * so it is consumed and no click follows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ItemClickListener clickListener;

        public TextView txtFontName;

        public ViewHolder(View itemView) {
            super(itemView);
            txtFontName = itemView.findViewById(R.id.fontname);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            clickListener.onClick(v, getPosition(), false);
        }

        @Override
        public boolean onLongClick(View v) {
            clickListener.onClick(v, getPosition(), true);
            return true;
        }

        public void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

    }

    public LanscapFontlistAdapter(Context context, ArrayList<String> fontName, ArrayList<Integer> font) {
        this.context = context;
        this.fontName = fontName;
        this.font = font;
    }

    @Override
    public FontListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_list_row, parent, false);
        return new FontListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FontListAdapter.ViewHolder holder, final int position) {

        String fontname= fontName.get(position);
        // The extension is cut only when a dot follows the first character. "Holly.otf" becomes
        // "Holly", while ".otf" and "Holly" stay as they are.
        if (fontname != null && fontname.lastIndexOf(".") > 0) {
            fontname = fontname.substring(0, fontname.lastIndexOf("."));
        }

        holder.txtFontName.setText(fontname);
        // The asset path keeps the full file name, extension included. Only the label is
        // shortened.
        tf = Typeface.createFromAsset(context.getAssets(),
                "font/" + fontName.get(position));
        holder.txtFontName.setTypeface(tf);
        // Set on every bind, so a recycled holder drops the listener from the row it showed
        // before.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int clickedPosition, boolean isLongClick) {
                // The shared Typeface field holds whichever row bound last. The tapped row's font
                // is therefore loaded again from its own file name before it is applied.
                tf = Typeface.createFromAsset(context.getAssets(),
                        "font/" + fontName.get(position));
                // Static access needs no activity reference, but LanscapeEditorActivity.etName
                // must already be set when a row is tapped.
                LanscapeEditorActivity.etName.setTypeface(tf);
                LanscapeEditorActivity.defaultFont=tf;


            }

            @Override
            public void onItemClick(View view, int clickedPosition) {

            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows fontName alone.
        return fontName.size();
    }
}
