package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Unlike the other bases, the parameters are not alphabetical. titleText, ivBack, lottieView
 * and playerView must be passed in exactly that order.
 */
public abstract class MusicPlayerBaseBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView ivBack;
    public final LottieAnimationView lottieView;
    public final PlayerView playerView;

    public MusicPlayerBaseBinding(Object _bindingComponent, View _root, TextView titleText, ImageView ivBack, LottieAnimationView lottieView, PlayerView playerView) {
        // No observed fields are registered.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.ivBack = ivBack;
        this.lottieView = lottieView;
        this.playerView = playerView;
    }

}
