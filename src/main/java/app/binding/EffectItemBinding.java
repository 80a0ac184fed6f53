/*
 * Binds an item layout with two image views, a title and an inner ConstraintLayout. The public
 * constructor lets mapBindings fill a five-slot array from viewIds. The private one feeds slots 3,
 * 2 and 4 to ivActive, ivPhoto and tvTitle, stores itself on the root view and schedules a rebind.
 * Since the layout has no variables or observed fields, executeBindings only clears the dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.gallanex.voiceeffects.soundchanger.R;

public final class EffectItemBinding extends EffectItemBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root RelativeLayout, so the four IDs take slots 1 to 4 and the array needs
        // 5 entries.
        viewIds.put(R.id.view_effect, 1);
        viewIds.put(R.id.iv_photo, 2);
        viewIds.put(R.id.iv_active, 3);
        viewIds.put(R.id.tv_title, 4);
    }

    public EffectItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private EffectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[2],
                (TextView) bindings[4]
        );
        // Views without a field of their own are still type-checked
        ConstraintLayout viewEffect = (ConstraintLayout) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets the library look this binding up again from the root view.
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
