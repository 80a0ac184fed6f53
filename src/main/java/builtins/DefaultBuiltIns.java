/*
 * Shared BuiltIns instance backed by a lock-based storage manager; its module is set up during
 * construction by initBuiltInsModule(false).
 */
package builtins;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class DefaultBuiltIns extends BuiltIns {
    public static final DefaultBuiltIns INSTANCE = new DefaultBuiltIns();

    public DefaultBuiltIns() {
        super(new LockBasedStorageManager("DefaultBuiltIns"));
        initBuiltInsModule(false);
    }
}
