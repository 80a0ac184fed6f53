/*
 * Backs Kotlin's platform random with the calling thread's ThreadLocalRandom, looked up on every
 * getImpl call.
 */
package pc;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class PlatformThreadLocalRandom extends kotlin.random.AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        return ThreadLocalRandom.current();
    }
}
