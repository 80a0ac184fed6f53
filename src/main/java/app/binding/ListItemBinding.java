/*
 * Binds a list row with an icon, a title, a content text and a menu icon under a LinearLayout
 * root. mapBindings fills five slots from viewIds. The private constructor maps them onto the base
 * fields, stores itself on the root view under the dataBinding key and marks itself dirty. Rebinds
 * only clear that flag, since the layout has no variables or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gallanex.voiceeffects.soundchanger.R;

public final class ListItemBinding extends ListItemBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.iv_icon, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_content, 3);
        viewIds.put(R.id.iv_menu, 4);
    }

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Either TextView slot would pass the cast: tvContent must get slot 3 (tv_content) and
        // tvTitle slot 2 (tv_title).
        super(bindingComponent, root, (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]
        );
        // Views without a field of their own are still type-checked
        ImageView ivIcon = (ImageView) bindings[1];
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
            // A nonzero flag, whether the initial -1 or the 1 set by invalidateAll, means
            // executeBindings has not yet run.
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
