/*
 * Binds a layout with a RelativeLayout toolbar, back, home, icon and menu images and four text
 * views under a LinearLayout root. mapBindings fills ten slots from viewIds; six go to the base
 * fields and three are only cast. The constructor then tags the root view with this binding and
 * calls invalidateAll. This starts the cycle in which the dirty flag is set, a rebind is requested
 * and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gallanex.voiceeffects.soundchanger.R;

public final class ToolbarScreenBinding extends ToolbarScreenBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.iv_back, 2);
        viewIds.put(R.id.iv_home, 3);
        viewIds.put(R.id.iv_icon, 4);
        viewIds.put(R.id.tv_title, 5);
        viewIds.put(R.id.tv_content, 6);
        viewIds.put(R.id.iv_menu, 7);
        viewIds.put(R.id.tv_share, 8);
        viewIds.put(R.id.tv_ringtone, 9);
    }

    public ToolbarScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine IDs, the highest being tv_ringtone at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private ToolbarScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order, not viewIds: ivBack 2, ivHome 3, tvContent
        // 6, tvRingtone 9, tvShare 8, tvTitle 5.
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[5]);
        // Views without a field of their own are still type-checked
        ImageView ivIcon = (ImageView) bindings[4];
        ImageView ivMenu = (ImageView) bindings[7];
        RelativeLayout toolbar = (RelativeLayout) bindings[1];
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
