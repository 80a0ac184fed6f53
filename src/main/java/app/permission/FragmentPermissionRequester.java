/*
 * Requests runtime permissions from a Fragment, so the result is delivered back to that fragment
 * under the given request code.
 */
package app.permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import util.callback.PermissionRequester;

public final class FragmentPermissionRequester extends PermissionRequester<Fragment> {
	public FragmentPermissionRequester(final Fragment fragment) {
		super(fragment);
		final Object v = fragment.getHost();
		if(v != null) {
			final FragmentActivity activity = fragment.getActivity();
		}
	}
	@Override public final void execute(final int request, final String[] perms) {
		Intrinsics.checkNotNullParameter(perms, "perms");
		final Fragment fragment = value;
		// A null host means the fragment is not attached. In that case the method throws before
		// making any request.
		if(fragment.getHost() == null) {
			throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
		}
		// The fragment's manager queues the request and the result comes back to the fragment.
		fragment.requestPermissions(perms, request);
	}
}
