/*
 * Binds the home layout, which has a toolbar, a settings icon, a Lottie animation, four option
 * rows and a FrameLayout under a RelativeLayout root. mapBindings fills a nine-slot array from
 * viewIds. The private constructor hands five slots to the base, casts the rest, stores itself on
 * the root view and marks the state dirty. After that, all activity is the dirty flag cycle:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.gallanex.voiceeffects.soundchanger.R;

public final class HomeScreenBinding extends HomeScreenBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.view_toolbar, 1);
        viewIds.put(R.id.iv_setting, 2);
        viewIds.put(R.id.lottie_player, 3);
        viewIds.put(R.id.view_record_audio, 4);
        // view_open_file_audio at slot 5 ends up in the base field viewZalvoTec, and
        // view_my_voice_effect at slot 7 in viewMySolviRio.
        viewIds.put(R.id.view_open_file_audio, 5);
        viewIds.put(R.id.view_text_to_audio, 6);
        viewIds.put(R.id.view_my_voice_effect, 7);
        viewIds.put(R.id.fr_banner, 8);
    }

    public HomeScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow base parameter order, not layout order: ivSetting 2, viewMySolviRio
        // 7, viewZalvoTec 5, viewRecordAudio 4, viewTextToAudio 6.
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[6]);
        // Views without a field of their own are still type-checked
        FrameLayout frBanner = (FrameLayout) bindings[8];
        // A cast on a null slot succeeds, so a missing ID leaves the local or field null rather
        // than throwing.
        LottieAnimationView lottiePlayer = (LottieAnimationView) bindings[3];
        LinearLayout viewToolbar = (LinearLayout) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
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
