/*
 * Holds the ivActive and ivPhoto image views and the tvTitle text view of an item layout as final
 * fields set once; passing 0 to ViewDataBinding registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EffectItemBaseBinding extends ViewDataBinding {
    public final ImageView ivActive;

    public final ImageView ivPhoto;

    public final TextView tvTitle;

    public EffectItemBaseBinding(Object _bindingComponent, View _root, ImageView ivActive, ImageView ivPhoto, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.ivActive = ivActive;
        this.ivPhoto = ivPhoto;
        this.tvTitle = tvTitle;
    }

}
