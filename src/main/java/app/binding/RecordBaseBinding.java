/*
 * Is the abstract data-binding base for the record screen. A concrete binding extends it and
 * passes the six views it located in its layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for the record screen, with two Lottie animations, three images and the time text, all fixed
 * at construction.
 */
public abstract class RecordBaseBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final ImageView ivBack;

  public final ImageView ivClose;

  public final ImageView ivPlayOrStop;

  public final LottieAnimationView ivRecord;

  public final TextView tvTime;

  /**
   * Arguments are assigned by position. animationView and ivRecord share a type, so swapping them
   * still compiles and only shows wrong views.
   */
  public RecordBaseBinding(Object _bindingComponent, View _root, LottieAnimationView animationView,
      ImageView ivBack, ImageView ivClose, ImageView ivPlayOrStop, LottieAnimationView ivRecord,
      TextView tvTime) {
    // The 0 registers no observed fields.
    super(_bindingComponent, _root, 0);
    this.animationView = animationView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivPlayOrStop = ivPlayOrStop;
    this.ivRecord = ivRecord;
    this.tvTime = tvTime;
  }
}
