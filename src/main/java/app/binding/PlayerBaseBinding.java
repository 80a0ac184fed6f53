/*
 * Holds typed references to the player screen's controls. These are the save and back buttons, the
 * play/pause and volume images, the seek bar with its start and end labels, two tab rows each with
 * a text and a plain View, and the view pager. All fourteen are assigned once in the constructor
 * and never change, and no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PlayerBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final LinearLayout lnTapOne;

  @NonNull
  public final LinearLayout lnTapTwo;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTapOne;

  @NonNull
  public final TextView tvTapTwo;

  @NonNull
  public final View viewOne;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewTwo;

  /**
   * Parameters come in alphabetical field order, not layout order, so each argument must be
   * matched by name. Swapping two of the same type, such as tvStart and tvEnd, would still compile
   * but would bind the wrong view.
   */
  public PlayerBaseBinding(Object _bindingComponent, View _root,
      TextView btnSave, ImageView ivBack, ImageView ivPlayOrPause, ImageView ivVolume,
      LinearLayout lnTapOne, LinearLayout lnTapTwo, AppCompatSeekBar seekBar, TextView tvEnd,
      TextView tvStart, TextView tvTapOne, TextView tvTapTwo, View viewOne, ViewPager2 viewPager,
      View viewTwo) {
    super(_bindingComponent, _root, 0);
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivVolume = ivVolume;
    this.lnTapOne = lnTapOne;
    this.lnTapTwo = lnTapTwo;
    this.seekBar = seekBar;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvTapOne = tvTapOne;
    this.tvTapTwo = tvTapTwo;
    this.viewOne = viewOne;
    this.viewPager = viewPager;
    this.viewTwo = viewTwo;
  }
}
