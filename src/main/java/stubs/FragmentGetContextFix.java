package stubs;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.internal.Preconditions;

import java.util.Set;

/**
 * Stand-in for Hilt's runtime flag of the Fragment.getContext() fix (dagger.hilt.android.flags,
 * Hilt 2.40 on), which hilt-android 2.38.1 lacks. The application component supplies the flag set;
 * an empty set leaves the fix on, so a detached fragment's getContext() returns null.
 */
public final class FragmentGetContextFix {

    /** Implemented by the application component. */
    public interface FragmentGetContextFixEntryPoint {
        Set<Boolean> getDisableFragmentGetContextFix();
    }

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        Set<Boolean> flagSet = EntryPointAccessors.fromApplication(
                context, FragmentGetContextFixEntryPoint.class).getDisableFragmentGetContextFix();
        Preconditions.checkState(flagSet.size() <= 1, "The flag may be bound at most once.");
        return !flagSet.isEmpty() && flagSet.iterator().next();
    }

    private FragmentGetContextFix() {
    }
}
