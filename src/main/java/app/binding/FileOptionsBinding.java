/*
 * Binds a layout of four option rows inside a LinearLayout root. mapBindings fills a five-slot
 * array using viewIds. The private constructor passes the rows to the base in its parameter order,
 * then tags the root with this binding and marks everything dirty. The dirty flag is the only
 * mutable state and is shared by invalidateAll, hasPendingBindings and executeBindings under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.gallanex.voiceeffects.soundchanger.R;

public final class FileOptionsBinding extends FileOptionsBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.ln_share, 1);
        viewIds.put(R.id.ln_rename, 2);
        viewIds.put(R.id.ln_set_as_ringtone, 3);
        viewIds.put(R.id.ln_delete, 4);
    }

    public FileOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private FileOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every argument is a LinearLayout, so a wrong index would not fail the cast: lnDelete
        // takes slot 4, lnRename 2, lnSetAsRingtone 3 and lnShare 1.
        super(bindingComponent, root, (LinearLayout) bindings[4], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[1]);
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
