/*
 * Abstract base exposing the views of a paged onboarding layout: an ads FrameLayout, skip and
 * start TextViews, four dot image views and a ViewPager2. The constructor stores each view
 * reference once, the fields are final, and nothing here observes data.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class OnboardingBinding extends ViewDataBinding {
  public final FrameLayout adsContainer;

  public final TextView skipText;

  public final TextView getStartText;

  public final AppCompatImageView dot1;

  public final AppCompatImageView dot2;

  public final AppCompatImageView dot3;

  public final AppCompatImageView dot4;

  public final ViewPager2 pager;

  public OnboardingBinding(Object _bindingComponent, View _root,
      FrameLayout adsContainer, TextView skipText, TextView getStartText, AppCompatImageView dot1,
      AppCompatImageView dot2, AppCompatImageView dot3, AppCompatImageView dot4,
      ViewPager2 pager) {
    // 0 local fields, because this layout binds no observable values.
    super(_bindingComponent, _root, 0);
    this.adsContainer = adsContainer;
    this.skipText = skipText;
    this.getStartText = getStartText;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.pager = pager;
  }
}
