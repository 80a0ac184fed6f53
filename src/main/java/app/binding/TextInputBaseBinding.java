/*
 * Holds the text input screen's play-text and back images, the edit field, and the locate and next
 * labels. Each is assigned once in the constructor, and no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextInputBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvPlayText;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvNext;

  /**
   * Parameters come alphabetically rather than in layout order. imvPlayText and ivBack are both
   * ImageViews, and tvLocate and tvNext are both TextViews, so a swapped pair would compile and
   * bind the wrong view.
   */
  public TextInputBaseBinding(Object _bindingComponent, View _root,
      ImageView imvPlayText, EditText input, ImageView ivBack, TextView tvLocate,
      TextView tvNext) {
    super(_bindingComponent, _root, 0);
    this.imvPlayText = imvPlayText;
    this.input = input;
    this.ivBack = ivBack;
    this.tvLocate = tvLocate;
    this.tvNext = tvNext;
  }
}
