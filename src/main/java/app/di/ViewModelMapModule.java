/*
 * Maps each of four view model class names to a supplier that builds a new instance on each get.
 * Each supplier carries a fixed id from 0 to 3, and ViewModelSupplier.get switches on that id to
 * pick the class. The ids assigned to the four fields and the cases in get must stay in step, or a
 * name would build the wrong view model.
 */
package app.di;

import com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect.MySolviRioViewModel;
import com.gallanex.voiceeffects.soundchanger.ui.open_file_audio.ZalvoTecViewModel;
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.ambient.AmbientViewModel;
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.effect.EffectViewModel;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

public final class ViewModelMapModule extends ViewModelMapComponentBase {

    public ViewModelSupplier ambientSupplier = new ViewModelSupplier<>(0);
    public ViewModelSupplier effectSupplier = new ViewModelSupplier<>(1);
    public ViewModelSupplier mySolviRioSupplier = new ViewModelSupplier<>(2);
    public ViewModelSupplier zalvoTecSupplier = new ViewModelSupplier<>(3);

    /**
     * Both arguments are ignored; the view models here are built with no-argument constructors.
     */
    public ViewModelMapModule(
            ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
    }


    /**
     * Builds a new map on every call, but the suppliers in it are this object's fields.
     */
    @Override
    public ImmutableMap<String, Provider<ViewModel>> getHiltViewModelMap() {

        // Entries alternate name, then supplier; ImmutableMap.of rejects a null key or supplier.
        return ImmutableMap.of(
                "com.gallanex.voiceeffects.soundchanger.ui.voice_effect.ambient.AmbientViewModel",
                        ambientSupplier,
                        "com.gallanex.voiceeffects.soundchanger.ui.voice_effect.effect.EffectViewModel",
                        effectSupplier,
                        "com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect.MySolviRioViewModel",
                        mySolviRioSupplier,
                        "com.gallanex.voiceeffects.soundchanger.ui.open_file_audio.ZalvoTecViewModel",
                        zalvoTecSupplier);
    }


    public static final class ViewModelSupplier<T> implements Provider<T> {
        public final int id;

        public ViewModelSupplier(int id) {
            this.id = id;
        }

        /**
         * Example: effectSupplier has id 1, so get returns a new EffectViewModel; every call makes
         * a fresh one and nothing is cached.
         */
        @Override
        public T get() {
            switch (id) {
                case 0:
                    return (T) new AmbientViewModel();
                case 1:
                    return (T) new EffectViewModel();
                case 2:
                    return (T) new MySolviRioViewModel();
                case 3:
                    return (T) new ZalvoTecViewModel();
                default:
                    // Reached only if a supplier is made with an id outside 0 to 3; the id becomes
                    // the error's message.
                    throw new AssertionError(id);
            }
        }
    }
}
