package app.solvirio;

public interface Injector {
	/**
	 * Called at most once per fragment from x or y of SolviRioBaseFragment, guarded by its
	 * injected flag.
	 */
	void inject();
}
