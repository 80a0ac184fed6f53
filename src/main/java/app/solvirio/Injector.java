package app.solvirio;

public interface Injector {
	/**
	 * Called at most once per fragment from either onAttach of SolviRioBaseFragment, guarded by its
	 * injected flag.
	 */
	void inject();
}
