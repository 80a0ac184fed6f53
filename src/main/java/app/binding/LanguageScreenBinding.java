/*
 * Binds a screen layout made of a LinearLayout, two RelativeLayouts, a done text view, a
 * FrameLayout and a RecyclerView under a RelativeLayout root. mapBindings fills seven slots from
 * viewIds; the base receives slots 3, 5 and 6 and the others are only cast. After tagging the root
 * view with this binding, the constructor calls invalidateAll. The dirty flag it sets stays
 * nonzero until executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanex.voiceeffects.soundchanger.R;

public final class LanguageScreenBinding extends LanguageScreenBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.linear_language, 1);
        viewIds.put(R.id.toolbar_language, 2);
        viewIds.put(R.id.btn_done, 3);
        viewIds.put(R.id.relay_ads, 4);
        viewIds.put(R.id.fr_ads, 5);
        viewIds.put(R.id.rcl_language, 6);
    }

    public LanguageScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private LanguageScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btn_done is slot 3, fr_ads 5 and rcl_language 6; slots 1, 2 and 4 belong to the
        // containers cast below.
        super(bindingComponent, root, (TextView) bindings[3], (FrameLayout) bindings[5],
                (RecyclerView) bindings[6]);
        // Views without a field of their own are still type-checked
        LinearLayout linearLanguage = (LinearLayout) bindings[1];
        RelativeLayout relayAds = (RelativeLayout) bindings[4];
        RelativeLayout toolbarLanguage = (RelativeLayout) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Runs after the lock is released; the flag is already 1 when the rebind request is made.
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
