/*
 * Dialog without a title and with a transparent window, whose content is a data-binding layout
 * named by the subclass. The constructor inflates that layout and sets it as content. onCreate
 * applies the saved language and then runs onSetup followed by onShown.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import media.ringtone.LocaleManager;

public abstract class BaseDialog<VB extends ViewDataBinding> extends Dialog {
    public VB binding;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Must come before setContentView below, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets only the layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Called from this constructor before the subclass's own fields are initialized, so
        // implementations must return a value that does not depend on them.
        int layoutResId = getLayoutResId();
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutResId, null, false);
        this.binding = (VB) inflated;
        setContentView(getBinding().getRoot());
    }

    public abstract int getLayoutResId();

    public final VB getBinding() {
        VB vb = this.binding;
        if (vb != null) {
            return vb;
        }
        throw new IllegalStateException("binding has not been initialized");
    }


    public void onSetup() {
    }

    public void onShown() {
    }

    @Override public final void onCreate(Bundle bundle) {
        Context context = getContext();
        LocaleManager.applySavedLanguage(context);
        super.onCreate(bundle);
        // onSetup always runs before onShown, and both run after super.onCreate.
        onSetup();
        onShown();
    }
}
