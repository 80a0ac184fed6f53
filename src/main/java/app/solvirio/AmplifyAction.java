package app.solvirio;

import com.reactlibrary.VoiceChangerModule;
import com.reactlibrary.basseffect.DBMediaPlayer;
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity;

import lc.j_2;
import lc.l_2;

public final class AmplifyAction extends l_2 implements kc.l_2 {
	public AmplifyAction(final EffectFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
	public final EffectFragment fragment;
	@Override public final Object b(final Object num) {
		final int intValue = ((Number) num).intValue();
		int i = EffectFragment.INITIAL_INDEX;
		try {
			SolviRioActivity activity = (SolviRioActivity) fragment.N();
			try {
				VoiceChangerModule module = activity.voiceChangerModule;
				// Either call throws; the inner catch logs it and leaves the amplify setting and
				// tempo unchanged.
				if(module == null) { j_2.i("vCM"); throw null; }
				DBMediaPlayer audio = module.getDBMedia();
				// Widened for setAmplify, so 3 becomes 3.0f.
				final float value = (float) intValue;
				audio.setAmplify(value);
				// Stored only after setAmplify succeeds.
				activity.tempo = value;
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
