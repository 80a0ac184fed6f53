/*
 * Asks the Android runtime for permissions on behalf of an Activity. It passes the request code
 * through so the result reaches that activity's permission callback with the same code.
 */
package app.permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;
import util.callback.PermissionRequester;

public final class ActivityPermissionRequester extends PermissionRequester<Activity> {
	public ActivityPermissionRequester(final Activity host) {
		super(host);
		Intrinsics.checkNotNullParameter(host, "host");
	}
	@Override public final void execute(final int request, final String[] perms) {
		Intrinsics.checkNotNullParameter(perms, "perms");
		ActivityCompat.requestPermissions(value, perms, request);
	}
}
