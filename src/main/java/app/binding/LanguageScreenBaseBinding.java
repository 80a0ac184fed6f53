/*
 * Holds the done text view, a FrameLayout and a RecyclerView of a screen layout as final fields,
 * assigned once in constructor order btnDone, frAds, rclLanguage; no observable fields are
 * registered.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LanguageScreenBaseBinding extends ViewDataBinding {

    public final TextView btnDone;

    public final FrameLayout frAds;

    public final RecyclerView rclLanguage;

    public LanguageScreenBaseBinding(Object _bindingComponent, View _root, TextView btnDone, FrameLayout frAds, RecyclerView rclLanguage) {
        super(_bindingComponent, _root, 0);
        this.btnDone = btnDone;
        this.frAds = frAds;
        this.rclLanguage = rclLanguage;
    }

}
