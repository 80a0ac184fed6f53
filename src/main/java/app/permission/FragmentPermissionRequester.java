package app.permission;

import ad.f_2;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.q_2;
import androidx.fragment.app.v_2;

import lc.j_2;
import util.callback.Handler2;

public final class FragmentPermissionRequester extends Handler2<m_2> {
	public FragmentPermissionRequester(final m_2 fragment) {
		super(fragment);
		final v_2 v = fragment.J;
		if(v != null) {
			final q_2 activity = (q_2) v.r;
		}
	}
	@Override public final void execute(final int request, final String[] perms) {
		j_2.f(perms, "perms");
		final m_2 fragment = value;
		// Only an attached fragment can request; a detached one throws IllegalStateException.
		if(fragment.J == null) {
			throw new IllegalStateException(f_2.d("Fragment ", fragment, " not attached to Activity"));
		}
		final c0_2 fragmentManager = fragment.l();
		if(fragmentManager.C != null) {
			// The request state, built from the fragment's v and the request code, is queued on D
			// before C.a receives the permissions.
			final c0_2.l_2 requestState = new c0_2.l_2(fragment.v, request);
			fragmentManager.D.addLast(requestState);
			fragmentManager.C.a(perms);
		} else {
			// no permission launcher registered; only requires the host to be set
			fragmentManager.u.getClass();
		}
	}
}
