package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the rating layout, exposing a button, an icon and a RatingBar that are fixed at
 * construction.
 */
public abstract class RatingBinding extends ViewDataBinding {
  public final TextView btnRateUs;

  public final ImageView icon;

  public final RatingBar ratingBar;

  public RatingBinding(Object _bindingComponent, View _root, TextView btnRateUs,
      ImageView icon, RatingBar ratingBar) {
    super(_bindingComponent, _root, 0);
    this.btnRateUs = btnRateUs;
    this.icon = icon;
    this.ratingBar = ratingBar;
  }
}
