/*
 * Holds the settings screen's back button, its language, privacy-policy and rate-us rows, and its
 * version label. Each is assigned once in the constructor, and no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lnLanguage;

  @NonNull
  public final LinearLayout lnPrivacyPolicy;

  @NonNull
  public final LinearLayout lnRateUs;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters come alphabetically, so lnPrivacyPolicy precedes lnRateUs. Because three
   * LinearLayouts sit in a row, a swapped argument would still compile and bind the wrong row.
   */
  public SettingsBaseBinding(Object _bindingComponent, View _root,
      ImageView ivBack, LinearLayout lnLanguage, LinearLayout lnPrivacyPolicy,
      LinearLayout lnRateUs, TextView tvVersion) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.lnLanguage = lnLanguage;
    this.lnPrivacyPolicy = lnPrivacyPolicy;
    this.lnRateUs = lnRateUs;
    this.tvVersion = tvVersion;
  }
}
