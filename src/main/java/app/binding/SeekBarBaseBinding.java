/*
 * Holds one seek bar reference, set once in the constructor, for a layout whose only exposed view
 * is that bar. No observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarBaseBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekBar;

  public SeekBarBaseBinding(Object _bindingComponent, View _root,
      SeekBar seekBar) {
    super(_bindingComponent, _root, 0);
    this.seekBar = seekBar;
  }
}
