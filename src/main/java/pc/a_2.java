package pc;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class a_2 extends oc.a_2 {
    @Override
    public final Random a() {
        // The instance belongs to the calling thread, so the returned Random should not be handed
        // to other threads.
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random;
    }
}
