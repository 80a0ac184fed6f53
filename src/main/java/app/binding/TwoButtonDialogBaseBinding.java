/*
 * Holds the tvCancel and tvOk text views of a dialog layout as final fields set once by the
 * constructor, with no observable fields registered.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonDialogBaseBinding extends ViewDataBinding {

    public final TextView tvCancel;

    public final TextView tvOk;

    public TwoButtonDialogBaseBinding(Object _bindingComponent, View _root, TextView tvCancel, TextView tvOk) {
        super(_bindingComponent, _root, 0);
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

}
