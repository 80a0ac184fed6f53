/*
 * Holds the cancel and delete text views of a dialog layout as final fields fixed at construction,
 * for subclasses that locate those views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DeleteDialogBaseBinding extends ViewDataBinding {

    public final TextView tvCancel;

    public final TextView tvDelete;

    public DeleteDialogBaseBinding(Object _bindingComponent, View _root, TextView tvCancel, TextView tvDelete) {
        super(_bindingComponent, _root, 0);
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
    }

}
