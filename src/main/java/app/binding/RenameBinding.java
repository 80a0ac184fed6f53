/*
 * Abstract base exposing a rename dialog's EditText input and its cancel and save TextViews, each
 * final and set once.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RenameBinding extends ViewDataBinding {
  public final EditText input;

  public final TextView cancel;

  public final TextView save;

  public RenameBinding(Object _bindingComponent, View _root, EditText input,
      TextView cancel, TextView save) {
    // No observed fields.
    super(_bindingComponent, _root, 0);
    this.input = input;
    this.cancel = cancel;
    this.save = save;
  }
}
