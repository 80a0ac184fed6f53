/*
 * Holds the cancel and exit text views of a dialog layout as final fields set once by the
 * constructor, with no observable fields registered.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExitDialogBaseBinding extends ViewDataBinding {

    public final TextView tvCancel;

    public final TextView tvExit;

    public ExitDialogBaseBinding(Object _bindingComponent, View _root, TextView tvCancel, TextView tvExit) {
        super(_bindingComponent, _root, 0);
        this.tvCancel = tvCancel;
        this.tvExit = tvExit;
    }

}
