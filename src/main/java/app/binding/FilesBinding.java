/*
 * Abstract base holding a back ImageView, an included BaseRootBinding and a RecyclerView, all set
 * once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilesBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final BaseRootBinding emptyLayout;

  public final RecyclerView recyclerView;

  public FilesBinding(Object _bindingComponent, View _root, ImageView ivBack,
      BaseRootBinding emptyLayout, RecyclerView recyclerView) {
    // Passes 1 as the local field count, where the other bases in this package pass 0.
    super(_bindingComponent, _root, 1);
    this.ivBack = ivBack;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }
}
