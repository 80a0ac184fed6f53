/*
 * Holds the application and activity-retained components for one activity and passes them to child
 * builders. fragmentComponentBuilder returns a fresh FragmentComponentBuilderImpl tied to this
 * component. getHiltInternalFactoryFactory builds the view model factory from three things: the
 * application, a fixed set of view model class names, and a fresh ViewModelComponentBuilderImpl
 * over the same two parents. Nothing is cached, so each call allocates new objects.
 */
package app.di;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final ApplicationComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(
            ApplicationComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {

        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;

    }

    /**
     * The base contract requires this hook; this component has no work to do in it.
     */
    @Override
    public void inject() {
    }

    @Override
    public FragmentComponentBuilderImpl fragmentComponentBuilder() {
        // Builds a new builder on every call. The builder keeps only this component and drops the
        // two parents.
        return new FragmentComponentBuilderImpl(
                singletonComponent,
                activityRetainedComponent, self);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {

        // These four names are the same strings ViewModelMapModule.getHiltViewModelMap uses as
        // keys; keep both lists in step when adding a view model.
        ImmutableSet<String> viewModelKeys = ImmutableSet.of(
                "com.gallanex.voiceeffects.soundchanger.ui.voice_effect.ambient.AmbientViewModel",
                "com.gallanex.voiceeffects.soundchanger.ui.voice_effect.effect.EffectViewModel",
                "com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect.MySolviRioViewModel",
                "com.gallanex.voiceeffects.soundchanger.ui.open_file_audio.ZalvoTecViewModel");
        // This builder ignores the SavedStateHandle and builds a ViewModelMapModule.
        ViewModelComponentBuilderImpl builder = new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                singletonComponent.application, viewModelKeys, builder);
    }
}
