/*
 * Holds the background list screen's progress bar and recycler view, each assigned once in the
 * constructor. The 0 passed on tells the base class that no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BackgroundListBaseBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final RecyclerView rclBackground;

  public BackgroundListBaseBinding(Object _bindingComponent, View _root,
      ProgressBar progress, RecyclerView rclBackground) {
    super(_bindingComponent, _root, 0);
    this.progress = progress;
    this.rclBackground = rclBackground;
  }
}
