/*
 * Wires the views of a PortraitEditorActivity layout into that activity's fields and clears them
 * again, following ButterKnife's Unbinder contract. The one-argument constructor takes the
 * activity window's decor view as the root and hands off to the two-argument constructor, which
 * looks up each view by resource id and casts it to the field's type. unbind() nulls the same
 * fields and the stored target, so it can succeed once per binding; a second call throws.
 */
package norrelin.christmas.photoframe.Activity.Frame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaopo.flying.sticker.StickerView;

import norrelin.christmas.photoframe.Data.CustomViewPager;
import norrelin.christmas.photoframe.R;

public class PortraitEditorActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled; it is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private PortraitEditorActivity target;

    @UiThread
    public PortraitEditorActivity_ViewBinding(PortraitEditorActivity portraitEditorActivity) {
        // The decor view is the root of the whole window, so the lookups below search everything
        // the activity has set as its content.
        this(portraitEditorActivity, portraitEditorActivity.getWindow().getDecorView());
    }

    @UiThread
    public PortraitEditorActivity_ViewBinding(PortraitEditorActivity portraitEditorActivity, View view) {
        this.target = portraitEditorActivity;
        // findRequiredViewAsType throws, naming the field from the description string, if the id
        // is missing from the layout or the view has another class. So removing or retyping any of
        // these ids in the layout makes construction fail.
        portraitEditorActivity.ImgText = Utils.findRequiredViewAsType(view, R.id.ImgText, "field 'ImgText'", TextView.class);
        portraitEditorActivity.Imgcreate = Utils.findRequiredViewAsType(view, R.id.Imgcreate, "field 'Imgcreate'", ImageView.class);
        portraitEditorActivity.Imgframe = Utils.findRequiredViewAsType(view, R.id.Imgframe, "field 'Imgframe'", TextView.class);
        portraitEditorActivity.Imgpick = Utils.findRequiredViewAsType(view, R.id.Imgpick, "field 'Imgpick'", ImageView.class);
        portraitEditorActivity.Imgsticker = Utils.findRequiredViewAsType(view, R.id.Imgsticker, "field 'Imgsticker'", TextView.class);
        portraitEditorActivity.imgclosesticker = Utils.findRequiredViewAsType(view, R.id.imgclosesticker, "field 'imgclosesticker'", ImageView.class);
        // Field and id names differ on this line and the next: mPager is bound to R.id.pager and
        // stickerView to R.id.sticker_view.
        portraitEditorActivity.mPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'mPager'", CustomViewPager.class);
        portraitEditorActivity.stickerView = Utils.findRequiredViewAsType(view, R.id.sticker_view, "field 'stickerView'", StickerView.class);
        portraitEditorActivity.sticker_list = Utils.findRequiredViewAsType(view, R.id.sticker_list, "field 'sticker_list'", RecyclerView.class);
        portraitEditorActivity.RLsticker_list = Utils.findRequiredViewAsType(view, R.id.RLsticker_list, "field 'RLsticker_list'", RelativeLayout.class);
        portraitEditorActivity.Imgflip = Utils.findRequiredViewAsType(view, R.id.Imgflip, "field 'Imgflip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PortraitEditorActivity portraitEditorActivity = this.target;
        if (portraitEditorActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the binding reads as released even though the activity's
        // fields are nulled afterwards.
        this.target = null;
        // The activity stops holding references to its views from here on. This list mirrors the
        // constructor, and a field added there needs a matching line here.
        portraitEditorActivity.ImgText = null;
        portraitEditorActivity.Imgcreate = null;
        portraitEditorActivity.Imgframe = null;
        portraitEditorActivity.Imgpick = null;
        portraitEditorActivity.Imgsticker = null;
        portraitEditorActivity.imgclosesticker = null;
        portraitEditorActivity.mPager = null;
        portraitEditorActivity.stickerView = null;
        portraitEditorActivity.sticker_list = null;
        portraitEditorActivity.RLsticker_list = null;
        portraitEditorActivity.Imgflip = null;
    }
}
