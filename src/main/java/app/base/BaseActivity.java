/*
 * Base screen that turns a data-binding layout into a typed binding and keeps the window
 * immersive. onCreate is final and runs in a fixed order: it applies the saved language, loads the
 * default preferences, sets the subclass layout, binds its root view, makes the activity the
 * binding's lifecycle owner, and then calls initViews, onViewReady and initObservers. Full-screen
 * mode is set again on every resume and on every configuration change this activity handles.
 * Helpers open or close screens with slide animations and show a loading dialog that is created on
 * first use.
 */
package app.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallanex.voiceeffects.soundchanger.R;

import app.dialogs.LoadingDialog;
import app.dialogs.SavingDialog;
import media.ringtone.LocaleManager;

public abstract class BaseActivity<VB extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Typed binding for the layout root; it stays null until onCreate binds it, so read it through
     * getBinding from then on.
     */
    public VB binding;
    /**
     * Default shared preferences, loaded in onCreate before any hook runs, so subclass hooks can
     * read them.
     */
    public SharedPreferences preferences;
    public LoadingDialog loadingDialog;
    public SavingDialog savingDialog;

    public void initViews() {
    }

    public void onViewReady() {
    }

    /**
     * Layout passed to setContentView; its root element must be a data-binding layout, since
     * onCreate binds that root to VB.
     */
    public abstract int getLayoutResId();

    /**
     * Throws IllegalStateException instead of returning null when called before onCreate has bound
     * the layout.
     */
    public final VB getBinding() {
        VB vb = this.binding;
        if (vb != null) {
            return vb;
        }
        throw new IllegalStateException("binding has not been initialized");
    }

    public void initObservers() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before super.onCreate and before the layout is inflated, so whatever it applies is
        // already in place when the views are created.
        LocaleManager.applySavedLanguage(this);
        super.onCreate(bundle);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int layoutResId = getLayoutResId();
        setContentView(layoutResId);
        View decorView = getWindow().getDecorView();
        // setContentView replaces the content frame's children with the inflated layout, so child
        // 0 is the layout root; it is bound here, not inflated a second time.
        ViewDataBinding viewBinding = DataBindingUtil.bind(((ViewGroup) decorView.findViewById(android.R.id.content)).getChildAt(0));
        this.binding = (VB) viewBinding;
        // The lifecycle owner lets LiveData expressions in the layout update while this activity
        // is active; it is set before the hooks so anything they wire up sees it.
        getBinding().setLifecycleOwner(this);
        // Hook order is fixed: views first, then onViewReady, then observers, all after the
        // binding is ready.
        initViews();
        onViewReady();
        initObservers();
    }

    public final void finishWithSlideOut() {
        finish();
        // Called after finish so this animation replaces the default one for this close.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public final void startActivityWithSlide(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // A null bundle becomes an empty one, so putExtras always receives a real bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public final void showLoadingDialog() {
        // Created on the first call and reused afterwards; later calls only show it again.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
        }
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Hides the bars again after each configuration change that this activity handles itself.
        setFullScreenUi();
    }

    // Immersive mode: content draws behind the system bars, which are hidden
    public final void setFullScreenUi() {
        // API 30 and up uses the insets controller; older versions fall back to the system UI
        // visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            } else {
                WindowCompat.setDecorFitsSystemWindows(window, false);
            }
            View decorView = getWindow().getDecorView();
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
            controller.hide(WindowInsetsCompat.Type.systemBars());
            // A swipe from the edge shows the bars only for a while, and then they hide again by
            // themselves.
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            View decorView = getWindow().getDecorView();
            // The flags are ORed onto the current value, so any visibility flags already set are
            // kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, including the first one after onCreate, so the window is
        // immersive whenever the screen is shown.
        setFullScreenUi();
    }
}
