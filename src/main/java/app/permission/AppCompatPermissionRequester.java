/*
 * Requests runtime permissions through an AppCompatActivity host via ActivityCompat. The request
 * code is passed through so the host's result callback can match it.
 */
package app.permission;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;
import util.callback.PermissionRequester;

public final class AppCompatPermissionRequester extends PermissionRequester<AppCompatActivity> {
	public AppCompatPermissionRequester(final AppCompatActivity activity) {
		super(activity);
	}
	@Override public final void execute(final int request, final String[] perms) {
		Intrinsics.checkNotNullParameter(perms, "perms");
		ActivityCompat.requestPermissions(value, perms, request);
	}
}
