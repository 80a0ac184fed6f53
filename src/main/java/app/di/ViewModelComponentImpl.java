package app.di;

import i8.v_2;

/**
 * Hands out the four view-model keys and a factory tied to the two parent components it was built
 * with.
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {
    public final ApplicationComponentImpl singletonComponent;
    public final SingletonComponentImpl activityRetainedComponent;
    public final ViewModelComponentImpl self = this;

    public ViewModelComponentImpl(
            ApplicationComponentImpl singletonComponent,
            SingletonComponentImpl activityRetainedComponent) {

        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;

    }

    /**
     * The base contract requires these hooks; this component has no work to do in any of them.
     */
    @Override
    public void b() {
    }

    @Override
    public void d() {
    }

    @Override
    public void g() {
    }

    @Override
    public void c() {
    }

    @Override
    public void f() {
    }

    @Override
    public void e() {
    }

    @Override
    public ComponentHolder h() {
        // Builds a new holder on every call. The holder keeps only this component and drops the
        // two parents.
        return new ComponentHolder(
                singletonComponent,
                activityRetainedComponent, self);
    }

    @Override
    public tb.a_2.c_2 a() {

        // These four names must match the keys mapped in ViewModelMapModule; add or remove a view
        // model in both places.
        v_2 viewModelKeys = v_2.r(4,
                "com.gallanex.voiceeffects.soundchanger.ui.voice_effect.ambient.AmbientViewModel",
                "com.gallanex.voiceeffects.soundchanger.ui.voice_effect.effect.EffectViewModel",
                "com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect.MySolviRioViewModel",
                "com.gallanex.voiceeffects.soundchanger.ui.open_file_audio.ZalvoTecViewModel");
        SavedStateFactory builder = new SavedStateFactory(singletonComponent, activityRetainedComponent);
        return new tb.a_2.c_2(viewModelKeys, builder);
    }
}
