package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for the splash screen, with two Lottie animations, three dot images and a text, all fixed
 * at construction.
 */
public abstract class SplashBinding extends ViewDataBinding {
  public final LottieAnimationView animation;

  public final ImageView dot1;

  public final ImageView dot2;

  public final ImageView dot3;

  public final LottieAnimationView animation2;

  public final TextView text;

  public SplashBinding(Object _bindingComponent, View _root, LottieAnimationView animation,
      ImageView dot1, ImageView dot2, ImageView dot3, LottieAnimationView animation2,
      TextView text) {
    super(_bindingComponent, _root, 0);
    this.animation = animation;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.animation2 = animation2;
    this.text = text;
  }
}
