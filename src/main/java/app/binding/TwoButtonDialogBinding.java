/*
 * Binds a two-button dialog layout under a LinearLayout root. mapBindings fills a three-slot array
 * from viewIds. The private constructor hands slots 1 and 2 to tvCancel and tvOk, records itself
 * as the root view's dataBinding tag and calls invalidateAll. From then on, the dirty flag,
 * guarded by the instance lock, is set by invalidateAll and cleared by executeBindings, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gallanex.voiceeffects.soundchanger.R;

public final class TwoButtonDialogBinding extends TwoButtonDialogBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 has every bit set, so the binding counts as pending from construction until
     * executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.tv_cancel, 1);
        viewIds.put(R.id.tv_ok, 2);
    }

    public TwoButtonDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private TwoButtonDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
