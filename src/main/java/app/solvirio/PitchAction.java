package app.solvirio;

import com.reactlibrary.VoiceChangerModule;
import com.reactlibrary.basseffect.DBMediaPlayer;
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity;

import lc.j_2;
import lc.l_2;

public final class PitchAction extends l_2 implements kc.l_2 {
	public PitchAction(final EffectFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
	public final EffectFragment fragment;
	@Override public final Object b(final Object num) {
		final int value = ((Number) num).intValue();
		int i = EffectFragment.INITIAL_INDEX;
		try {
			// The outer catch also covers this cast when the host is not a SolviRioActivity.
			SolviRioActivity activity = (SolviRioActivity) fragment.N();
			try {
				VoiceChangerModule module = activity.voiceChangerModule;
				// Either call throws; the inner catch logs it and leaves the pitch and effectIndex
				// unchanged.
				if(module == null) { j_2.i("vCM"); throw null; }
				DBMediaPlayer audio = module.getDBMedia();
				audio.setAudioPitch(value);
				// Stored only after setAudioPitch succeeds.
				activity.effectIndex = value;
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return zb.m_2.a;
	}
}
