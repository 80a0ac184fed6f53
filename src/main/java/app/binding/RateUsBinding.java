/*
 * Concrete binding for a rating layout whose root is a CardView. mapBindings fills six slots, the
 * constructor hands the button, icon and RatingBar to RatingBinding, and the dirty flags mark a
 * pending rebind until executeBindings clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallanex.voiceeffects.soundchanger.R;

public final class RateUsBinding extends RatingBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // These ids take slots 1 to 5; the root CardView is slot 0, which gives the size 6 used below.
    viewIds.put(R.id.imgIcon, 1);
    viewIds.put(R.id.tvTitle, 2);
    viewIds.put(R.id.tvContent, 3);
    viewIds.put(R.id.rtb, 4);
    viewIds.put(R.id.btnRateUs, 5);
  }

  /**
   * -1 has every bit set, so hasPendingBindings returns true from construction until the first
   * executeBindings.
   */
  public long dirtyFlags = -1L;

  public RateUsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
  }

  private RateUsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The btnRateUs field is filled from index 5, the view under R.id.btnRateUs. tvTitle and tvContent
    // are held only in locals.
    super(bindingComponent, root, (TextView) bindings[5], (ImageView) bindings[1], (RatingBar) bindings[4]);
    final TextView tvContent = (TextView) bindings[3];
    final TextView tvTitle = (TextView) bindings[2];
    final CardView viewRoot = (CardView) bindings[0];
    // Clears the tag that mapBindings used to locate the root CardView.
    viewRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }

  /**
   * No observables are registered, so a field change never triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
