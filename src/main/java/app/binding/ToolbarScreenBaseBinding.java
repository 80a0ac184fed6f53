/*
 * Holds two image views and four text views of a layout as final fields set once. The constructor
 * takes them in the order ivBack, ivHome, tvContent, tvRingtone, tvShare, tvTitle, and because
 * four arguments are TextView, a swap would still compile.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarScreenBaseBinding extends ViewDataBinding {

    public final ImageView ivBack;

    public final ImageView ivHome;

    public final TextView tvContent;

    public final TextView tvRingtone;
    public final TextView tvShare;

    public final TextView tvTitle;

    public ToolbarScreenBaseBinding(Object _bindingComponent, View _root, ImageView ivBack, ImageView ivHome, TextView tvContent, TextView tvRingtone, TextView tvShare, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.ivHome = ivHome;
        this.tvContent = tvContent;
        this.tvRingtone = tvRingtone;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
    }

}
