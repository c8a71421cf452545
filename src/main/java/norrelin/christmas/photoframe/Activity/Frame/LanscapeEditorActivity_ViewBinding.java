/*
 * Wires the activity's view fields. The constructor finds each view by id under the decor view, or
 * a given root, and assigns it to the matching field of LanscapeEditorActivity. ButterKnife's
 * findRequiredViewAsType throws when a view is absent or of the wrong type. unbind nulls the same
 * fields and throws if called twice. Cvscreenshot is not among them; the activity looks it up in
 * setUI.
 */
package norrelin.christmas.photoframe.Activity.Frame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaopo.flying.sticker.StickerView;

import norrelin.christmas.photoframe.Data.CustomViewPager;
import norrelin.christmas.photoframe.R;

public class LanscapeEditorActivity_ViewBinding implements Unbinder {
  private LanscapeEditorActivity target;

  @UiThread
  public LanscapeEditorActivity_ViewBinding(LanscapeEditorActivity target) {
    // Searches the whole window, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanscapeEditorActivity_ViewBinding(LanscapeEditorActivity target, View source) {
    this.target = target;

    target.ImgText = Utils.findRequiredViewAsType(source, R.id.ImgText, "field 'ImgText'", TextView.class);
    target.Imgcreate = Utils.findRequiredViewAsType(source, R.id.Imgcreate, "field 'Imgcreate'", ImageView.class);
    target.Imgframe = Utils.findRequiredViewAsType(source, R.id.Imgframe, "field 'Imgframe'", TextView.class);
    target.Imgpick = Utils.findRequiredViewAsType(source, R.id.Imgpick, "field 'Imgpick'", ImageView.class);
    target.Imgsticker = Utils.findRequiredViewAsType(source, R.id.Imgsticker, "field 'Imgsticker'", TextView.class);
    target.Savebtn = Utils.findRequiredViewAsType(source, R.id.Savebtn, "field 'Savebtn'", TextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CustomViewPager.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.sticker_list = Utils.findRequiredViewAsType(source, R.id.sticker_list, "field 'sticker_list'", RecyclerView.class);
    target.Imgflip = Utils.findRequiredViewAsType(source, R.id.Imgflip, "field 'Imgflip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanscapeEditorActivity target = this.target;
    // The target is cleared first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ImgText = null;
    target.Imgcreate = null;
    target.Imgframe = null;
    target.Imgpick = null;
    target.Imgsticker = null;
    target.Savebtn = null;
    target.mPager = null;
    target.stickerView = null;
    target.sticker_list = null;
    target.Imgflip = null;
  }
}
