package app.solvirio;

import com.reactlibrary.VoiceChangerModule;
import com.reactlibrary.basseffect.DBMediaPlayer;
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PitchAction extends Lambda<Unit> implements Function1<Object, Unit> {
	public PitchAction(final EffectFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
	public final EffectFragment fragment;
	@Override public final Unit invoke(final Object num) {
		final int value = ((Number) num).intValue();
		try {
			// The outer catch also covers this cast when the host is not a SolviRioActivity.
			SolviRioActivity activity = (SolviRioActivity) fragment.requireActivity();
			try {
				VoiceChangerModule module = activity.voiceChanger;
				// Either call throws; the inner catch logs it and leaves the pitch and activity.pitch
				// unchanged.
				if(module == null) { Intrinsics.throwUninitializedPropertyAccessException("voiceChanger"); throw null; }
				DBMediaPlayer audio = module.getDBMedia();
				audio.setAudioPitch(value);
				// Stored only after setAudioPitch succeeds.
				activity.pitch = value;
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
