/*
 * Binds an item layout with an image, a tvTop text and a title under a RelativeLayout root.
 * mapBindings fills four slots from viewIds; slots 1 and 3 go to the base fields and slot 2 is
 * only cast. The constructor then records the binding on the root view and calls invalidateAll.
 * Its rebind request leads to executeBindings, which has nothing to bind and only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gallanex.voiceeffects.soundchanger.R;

public final class GuideItemBinding extends GuideItemBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.img_guide, 1);
        viewIds.put(R.id.tv_top, 2);
        viewIds.put(R.id.tv_title, 3);
    }

    public GuideItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private GuideItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tv_title sits at slot 3 because tv_top takes slot 2, so the title is read from
        // bindings[3].
        super(bindingComponent, root,
                (ImageView) bindings[1],

                (TextView) bindings[3]);
        // Views without a field of their own are still type-checked
        TextView tvTop = (TextView) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Hands scheduling of executeBindings to the library instead of running it here.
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
