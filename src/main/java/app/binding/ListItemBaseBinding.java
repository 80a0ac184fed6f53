/*
 * Holds a menu image view and two text views, tvContent and tvTitle, as final fields set once.
 * Because both text views share a type, the constructor order ivMenu, tvContent, tvTitle must be
 * kept.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBaseBinding extends ViewDataBinding {
    public final ImageView ivMenu;

    public final TextView tvContent;

    public final TextView tvTitle;

    public ListItemBaseBinding(Object _bindingComponent, View _root, ImageView ivMenu, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.ivMenu = ivMenu;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

}
