/*
 * Abstract base exposing a back ImageView and a RecyclerView list, both set once by the
 * constructor, with no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FolderBinding extends ViewDataBinding {
  public final ImageView back;

  public final RecyclerView list;

  public FolderBinding(Object _bindingComponent, View _root, ImageView back,
      RecyclerView list) {
    super(_bindingComponent, _root, 0);
    this.back = back;
    this.list = list;
  }
}
