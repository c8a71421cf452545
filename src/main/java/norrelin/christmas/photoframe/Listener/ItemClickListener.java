package norrelin.christmas.photoframe.Listener;

import android.view.View;

/**
 * Row clicks of the font lists; isLongClick tells a long press from a tap.
 */
public interface ItemClickListener {
    void onClick(View view, int position, boolean isLongClick);

    void onItemClick(View view, int position);
}
