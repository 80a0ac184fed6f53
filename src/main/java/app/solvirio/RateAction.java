package app.solvirio;

import com.reactlibrary.VoiceChangerModule;
import com.reactlibrary.basseffect.DBMediaPlayer;
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity;

import lc.j_2;
import lc.l_2;

public final class RateAction extends l_2 implements kc.l_2 {
	public RateAction(final EffectFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
	public final EffectFragment fragment;
	@Override public final Object b(final Object num) {
		final int value = ((Number) num).intValue();
		int i = EffectFragment.INITIAL_INDEX;
		try {
			SolviRioActivity activity = (SolviRioActivity) fragment.N();
			try {
				VoiceChangerModule module = activity.voiceChangerModule;
				// Either call throws; the inner catch logs it and leaves the rate and effectValue
				// unchanged.
				if(module == null) { j_2.i("vCM"); throw null; }
				DBMediaPlayer audio = module.getDBMedia();
				// Widened for setAudioRate, so 3 becomes 3.0f.
				final float f = (float) value;
				audio.setAudioRate(f);
				// Stored only after setAudioRate succeeds.
				activity.effectValue = f;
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
