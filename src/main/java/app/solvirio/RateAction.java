/*
 * A one-argument callback that applies a numeric value as the playback rate of the host activity's
 * media player and stores it on the activity. Failures are logged rather than thrown, and the
 * callback always returns Unit.
 */
package app.solvirio;

import com.reactlibrary.VoiceChangerModule;
import com.reactlibrary.basseffect.DBMediaPlayer;
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RateAction extends Lambda<Unit> implements Function1<Object, Unit> {
	public RateAction(final EffectFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
	public final EffectFragment fragment;
	@Override public final Unit invoke(final Object num) {
		// intValue truncates fractions, so 1.9 becomes 1 and is set as a rate of 1.0f.
		final int value = ((Number) num).intValue();
		try {
			// The outer catch covers requireActivity on a detached fragment and a failed cast to
			// the activity type.
			SolviRioActivity activity = (SolviRioActivity) fragment.requireActivity();
			try {
				VoiceChangerModule module = activity.voiceChanger;
				// Either call throws; the inner catch logs it and leaves the rate and activity.rate
				// unchanged.
				if(module == null) { Intrinsics.throwUninitializedPropertyAccessException("voiceChanger"); throw null; }
				DBMediaPlayer audio = module.getDBMedia();
				final float rate = (float) value;
				audio.setAudioRate(rate);
				// This is stored only after setAudioRate succeeds.
				activity.rate = rate;
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return Unit.INSTANCE;
	}
}
