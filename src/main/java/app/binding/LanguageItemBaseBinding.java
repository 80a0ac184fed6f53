/*
 * Holds a RadioButton, a CircleImageView and a title text view of an item layout as final fields
 * set once. The constructor takes them in the order checkboxLanguage, imgLanguage, tvTitleLanguage
 * and passes 0 observable fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LanguageItemBaseBinding extends ViewDataBinding {

    public final RadioButton checkboxLanguage;

    public final CircleImageView imgLanguage;

    public final TextView tvTitleLanguage;

    public LanguageItemBaseBinding(Object _bindingComponent, View _root, RadioButton checkboxLanguage, CircleImageView imgLanguage, TextView tvTitleLanguage) {
        super(_bindingComponent, _root, 0);
        this.checkboxLanguage = checkboxLanguage;
        this.imgLanguage = imgLanguage;
        this.tvTitleLanguage = tvTitleLanguage;
    }

}
