package app.measurement;

import util.RunnableHolder;

/**
 * Fetches the deferred deep link; its parent holds the core that the response goes to.
 */
public final class DeferredLinkFetcher {
    public final RunnableHolder parent;

    public DeferredLinkFetcher(AnalyticsCore core) {
        this.parent = new RunnableHolder(core);
    }
}
