/*
 * Star-rating prompt. Moving the bar swaps a face icon through RatingChangeListener. The rate
 * button goes to RateClickListener, which sends five stars to the Play review flow and, for any
 * lower rating, thanks the user and closes.
 */
package app.dialogs;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseDialog;
import app.binding.RatingBinding;
import com.gallanex.voiceeffects.soundchanger.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RateAppDialog extends BaseDialog<RatingBinding> {
    public static final int RESULT = 0;
    public final Activity activity;
    /**
     * Called by RatingSaver only after the review flow succeeds, once the rated flag is stored.
     */
    public final Function0<Unit> onRated;

    public RateAppDialog(FragmentActivity activity, Function0<Unit> onRated) {
        super(activity, R.style.ThemeDialog);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.onRated = onRated;
    }

    @Override
    public final void onShown() {
        // Tapping the btnRateUs view acts as the submit button for the chosen rating.
        getBinding().btnRateUs.setOnClickListener(new RateClickListener(this));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_rate_app;
    }

    @Override
    public final void onSetup() {
        RatingBinding ratingBinding = getBinding();
        // Holds this dialog so the listener can reach the icon view in its binding.
        RatingChangeListener listener = new RatingChangeListener(this);
        ratingBinding.ratingBar.setOnRatingBarChangeListener(listener);
    }
}
