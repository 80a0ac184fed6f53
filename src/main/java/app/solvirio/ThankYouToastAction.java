package app.solvirio;

import android.widget.Toast;

import com.gallanex.voiceeffects.soundchanger.R;

import lc.l_2;

public final class ThankYouToastAction extends l_2 implements kc.a_2 {
	public ThankYouToastAction(final EffectFragment fragment) {
		super(0);
		this.fragment = fragment;
	}
	public final EffectFragment fragment;
	@Override public final Object c() {
		// Duration 0 is Toast.LENGTH_SHORT.
		Toast.makeText(fragment.N(), fragment.m(R.string.thank_you_very_much), 0).show();
		return zb.m_2.a;
	}
}
