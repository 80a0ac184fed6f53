package app.permission;

import lc.j_2;
import util.callback.Handler2;

public final class AppCompatPermissionRequester extends Handler2<androidx.appcompat.app.c_2> {
	public AppCompatPermissionRequester(final androidx.appcompat.app.c_2 activity) {
		super(activity);
	}
	@Override public final void execute(final int request, final String[] perms) {
		j_2.f(perms, "perms");
		// Passes value, then the permissions, then the request code.
		a0.a_2.d(value, perms, request);
	}
}
