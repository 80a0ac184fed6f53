package zalvotec.ui;

/**
 * Returned by the activity's generatedComponent; ActivityInjectCallback calls inject at most once per activity.
 */
public interface ComponentInjector {
    void inject();
}
