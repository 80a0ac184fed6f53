/*
 * Binds a dialog layout with a FrameLayout, a title, a question and two action text views.
 * mapBindings fills a six-slot array from viewIds. Only slots 4 and 5 become the base's tvCancel
 * and tvExit, while slots 1 to 3 are just cast. The root gets this binding as its dataBinding tag,
 * and invalidateAll marks the state dirty and requests a rebind, which executeBindings answers by
 * clearing the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gallanex.voiceeffects.soundchanger.R;

public final class ExitDialogBinding extends ExitDialogBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.fr_ads, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_question, 3);
        viewIds.put(R.id.tv_cancel, 4);
        viewIds.put(R.id.tv_exit, 5);
    }

    public ExitDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ExitDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow viewIds, not field order: tv_cancel is 4 and tv_exit is 5.
        super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[5]);
        // Views without a field of their own are still type-checked
        FrameLayout frAds = (FrameLayout) bindings[1];
        TextView tvQuestion = (TextView) bindings[3];
        TextView tvTitle = (TextView) bindings[2];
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
            // Any nonzero value counts as pending, including the initial -1 before invalidateAll
            // first runs.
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
