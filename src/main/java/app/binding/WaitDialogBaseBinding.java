/*
 * Abstract base exposing a dialog's cancel and ok TextViews, each final and set once, with no
 * observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WaitDialogBaseBinding extends ViewDataBinding {
  public final TextView cancel;

  public final TextView ok;

  public WaitDialogBaseBinding(Object _bindingComponent, View _root, TextView cancel, TextView ok) {
    super(_bindingComponent, _root, 0);
    this.cancel = cancel;
    this.ok = ok;
  }
}
