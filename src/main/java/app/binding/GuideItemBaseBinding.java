/*
 * Holds an image view and a title text view of an item layout as final fields fixed at
 * construction; zero observable fields are registered with ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GuideItemBaseBinding extends ViewDataBinding {

    public final ImageView imgGuide;

    public final TextView tvTitle;

    public GuideItemBaseBinding(Object _bindingComponent, View _root, ImageView imgGuide, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.imgGuide = imgGuide;
        this.tvTitle = tvTitle;
    }

}
