package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Fields are set once. The constructor takes ivSetting first, then the four rows in field order
 * from viewMySolviRio to viewTextToAudio.
 */
public abstract class HomeScreenBaseBinding extends ViewDataBinding {

    public final ImageView ivSetting;

    public final LinearLayout viewMySolviRio;

    public final LinearLayout viewZalvoTec;

    public final LinearLayout viewRecordAudio;

    public final LinearLayout viewTextToAudio;

    public HomeScreenBaseBinding(Object _bindingComponent, View _root, ImageView ivSetting, LinearLayout viewMySolviRio, LinearLayout viewZalvoTec, LinearLayout viewRecordAudio, LinearLayout viewTextToAudio) {
        // Zero observed fields, so only explicit requests rebind.
        super(_bindingComponent, _root, 0);
        this.ivSetting = ivSetting;
        this.viewMySolviRio = viewMySolviRio;
        this.viewZalvoTec = viewZalvoTec;
        this.viewRecordAudio = viewRecordAudio;
        this.viewTextToAudio = viewTextToAudio;
    }

}
