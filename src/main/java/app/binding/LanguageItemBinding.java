/*
 * Binds an item layout whose CardView root comes with a ConstraintLayout, an image, a title and a
 * RadioButton. mapBindings fills five slots from viewIds. Slots 4, 2 and 3 go to the base fields,
 * slot 1 is only cast, and slot 0 is the root. Construction ends by tagging the root with this
 * binding and calling invalidateAll, after which the dirty flag alone tracks whether
 * executeBindings still has to run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.gallanex.voiceeffects.soundchanger.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LanguageItemBinding extends LanguageItemBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The constructor indexes by these numbers; for example, checkbox_language is 4, so
        // bindings[4] is cast to RadioButton.
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.img_language, 2);
        viewIds.put(R.id.tv_title_language, 3);
        viewIds.put(R.id.checkbox_language, 4);
    }

    public LanguageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private LanguageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (RadioButton) bindings[4],
                (CircleImageView) bindings[2],
                (TextView) bindings[3]);
        // Views without a field of their own are still type-checked
        ConstraintLayout container = (ConstraintLayout) bindings[1];
        ((CardView) bindings[0]).setTag(null);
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
        // Runs when the requested rebind fires; with no variables there is nothing to copy into
        // views, so it only marks the binding clean.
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
