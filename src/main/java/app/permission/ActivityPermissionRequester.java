package app.permission;

import android.app.Activity;

import lc.j_2;
import util.callback.Handler2;

public final class ActivityPermissionRequester extends Handler2<Activity> {
	public ActivityPermissionRequester(final Activity host) {
		super(host);
		j_2.f(host, "host");
	}
	@Override public final void execute(final int request, final String[] perms) {
		j_2.f(perms, "perms");
		// Passes value, then the permissions, then the request code.
		a0.a_2.d(value, perms, request);
	}
}
