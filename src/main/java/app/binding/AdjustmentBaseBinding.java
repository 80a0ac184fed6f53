/*
 * Holds typed references to the adjustment screen's amplify container and its pitch, speed and
 * amplify seek bars. Each reference is assigned once in the constructor and never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdjustmentBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAmplify;

  @NonNull
  public final SeekBar sbAmplify;

  @NonNull
  public final SeekBar sbPitch;

  @NonNull
  public final SeekBar sbSpeed;

  public AdjustmentBaseBinding(Object _bindingComponent, View _root,
      LinearLayout layoutAmplify, SeekBar sbAmplify, SeekBar sbPitch, SeekBar sbSpeed) {
    // The 0 tells the base class that no observable fields are tracked, so no field listeners are
    // set up.
    super(_bindingComponent, _root, 0);
    this.layoutAmplify = layoutAmplify;
    this.sbAmplify = sbAmplify;
    this.sbPitch = sbPitch;
    this.sbSpeed = sbSpeed;
  }
}
