/*
 * Wires an ActivityOutput to its views: the constructor looks up the output ImageView and five
 * clickable views in the given view tree. It stores each clickable view in a field and gives it a
 * debouncing listener that calls one method on the activity. unbind reverses this by clearing the
 * image field and every listener. It works only once per binding, since the first call nulls the
 * target.
 */
package norrelin.christmas.photoframe.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norrelin.christmas.photoframe.R;

public class ActivityOutput_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private ActivityOutput target;

  private View viewSlshare;

  private View viewSlinsta;

  private View viewSlfb;

  private View viewSlwhtsup;

  private View viewSldownload;

  @UiThread
  public ActivityOutput_ViewBinding(ActivityOutput target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOutput_ViewBinding(final ActivityOutput target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing or wrongly typed view raises an exception naming field
    // 'Imgoutput' rather than leaving the field null.
    target.Imgoutput = Utils.findRequiredViewAsType(source, R.id.Imgoutput, "field 'Imgoutput'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Slshare, "method 'Imgshare'");
    viewSlshare = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier debounced click is
    // still being handled, so rapid taps call the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Imgshare();
      }
    });
    view = Utils.findRequiredView(source, R.id.Sldownload, "method 'saveBitmap'");
    viewSldownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveBitmap();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slwhtsup, "method 'callwhtup'");
    viewSlwhtsup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callwhtup();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slfb, "method 'callfb'");
    viewSlfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slinsta, "method 'callinsta'");
    viewSlinsta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callinsta();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOutput target = this.target;
    // Checked before anything is cleared, so a repeated call fails at once instead of reaching the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Imgoutput = null;

    // Removing each listener drops the anonymous class's reference to target, so views that
    // outlive the binding no longer hold the activity.
    viewSlshare.setOnClickListener(null);
    viewSlshare = null;
    viewSldownload.setOnClickListener(null);
    viewSldownload = null;
    viewSlwhtsup.setOnClickListener(null);
    viewSlwhtsup = null;
    viewSlfb.setOnClickListener(null);
    viewSlfb = null;
    viewSlinsta.setOnClickListener(null);
    viewSlinsta = null;
  }
}
