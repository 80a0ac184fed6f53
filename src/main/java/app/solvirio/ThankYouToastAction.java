/*
 * A zero-argument callback, given to RateAppDialog, that shows a short thank-you toast.
 * requireActivity throws if the fragment is detached when it runs.
 */
package app.solvirio;

import android.widget.Toast;

import com.gallanex.voiceeffects.soundchanger.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThankYouToastAction extends Lambda implements Function0 {
	public ThankYouToastAction(final EffectFragment fragment) {
		super(0);
		this.fragment = fragment;
	}
	public final EffectFragment fragment;
	@Override public final Object invoke() {
		Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.thank_you_very_much), Toast.LENGTH_SHORT).show();
		return Unit.INSTANCE;
	}
}
