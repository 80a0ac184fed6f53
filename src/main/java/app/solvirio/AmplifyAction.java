/*
 * A one-argument callback that applies a numeric value as the amplify level of the host activity's
 * media player and records it on the activity. Any failure, such as a detached fragment, a host of
 * another type or a missing voice changer, is logged and the callback still returns normally.
 */
package app.solvirio;

import com.reactlibrary.VoiceChangerModule;
import com.reactlibrary.basseffect.DBMediaPlayer;
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AmplifyAction extends Lambda<Unit> implements Function1<Object, Unit> {
	public AmplifyAction(final EffectFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
	public final EffectFragment fragment;
	@Override public final Unit invoke(final Object num) {
		// intValue truncates, so 2.7 becomes 2 and is then applied as 2.0f.
		final int value = ((Number) num).intValue();
		try {
			// The outer catch covers requireActivity throwing when the fragment is detached, and
			// this cast failing.
			SolviRioActivity activity = (SolviRioActivity) fragment.requireActivity();
			try {
				VoiceChangerModule module = activity.voiceChanger;
				// Either call throws; the inner catch logs it and leaves the amplify setting and
				// activity.amplify unchanged.
				if(module == null) { Intrinsics.throwUninitializedPropertyAccessException("voiceChanger"); throw null; }
				DBMediaPlayer audio = module.getDBMedia();
				final float amplify = (float) value;
				audio.setAmplify(amplify);
				// The activity's copy is updated only after setAmplify returns, so it never
				// records a value the player rejected.
				activity.amplify = amplify;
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
