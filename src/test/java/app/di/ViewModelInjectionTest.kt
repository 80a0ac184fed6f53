/*
 * Builds three screens under Robolectric and checks that their view models come from the Hilt
 * components rooted in the app. components asserts that a screen's activity component hangs from
 * the app's single singleton component. It also asserts that a view-model component built from
 * that parent maps exactly the four view-model class names, each supplier giving an instance of
 * the class it is named for. check asserts that an owner's default factory is HiltViewModelFactory
 * and that ViewModelProvider hands out one of those classes. The test runs both helpers on each
 * activity and then on the voice screen's two fragments.
 */
package app.di

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ambient.AmbientFragment
import app.solvirio.EffectFragment
import com.gallanex.voiceeffects.soundchanger.app.MyApplication
import com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect.MySolviRioActivity
import com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect.MySolviRioViewModel
import com.gallanex.voiceeffects.soundchanger.ui.open_file_audio.ZalvoTecActivity
import com.gallanex.voiceeffects.soundchanger.ui.open_file_audio.ZalvoTecViewModel
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.ambient.AmbientViewModel
import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.effect.EffectViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zalvotec.ui.InjectableBindingActivity
import java.time.Duration

/**
 * Robolectric lets the activities and fragments go through their lifecycle on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelInjectionTest {
    /**
     * The test application is the app's own class, so its injection and generated component are
     * the real ones.
     */
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Kept as class names because the Hilt map is keyed by name.
     */
    private val names = listOf(AmbientViewModel::class.java, EffectViewModel::class.java,
        MySolviRioViewModel::class.java, ZalvoTecViewModel::class.java).map { it.name }.toSet()

    /** The screen hangs from the app's component, whose view-model map builds the four view models. */
    private fun components(activity: InjectableBindingActivity<*>) {
        val component = activity.generatedComponent() as ActivityComponentImpl
        // assertSame shows that the screen shares the app's component instance, not an equal copy.
        assertSame(app.generatedComponent(), component.singletonComponent)
        // Builds a fresh view-model component from the activity's parents only to read its map;
        // the screens' own view models are checked in check.
        val map = ViewModelComponentBuilderImpl(component.singletonComponent, component.activityRetainedComponent).build().hiltViewModelMap
        assertEquals(names, map.keys)
        map.forEach { (name, supplier) -> assertEquals(name, supplier.get().javaClass.name) }
    }

    /** The owner's default factory is Hilt's, and its view model is one of the map's. */
    private fun <T> check(owner: T, type: Class<out androidx.lifecycle.ViewModel>): Any
        where T : ViewModelStoreOwner, T : HasDefaultViewModelProviderFactory {
        assertTrue(owner.defaultViewModelProviderFactory is HiltViewModelFactory)
        // The view model is fetched through the owner's store, and it is returned so that callers
        // can compare it by identity.
        return ViewModelProvider(owner)[type].also { assertTrue(it.javaClass.name in names) }
    }

    @Test
    fun screensGetTheirViewModelsFromTheAppComponents() {
        assertTrue(app.injected)
        // Two calls give the same instance, so the app component is built once.
        assertSame(app.generatedComponent(), app.generatedComponent())

        val open = Robolectric.buildActivity(ZalvoTecActivity::class.java).setup().get()
        components(open)
        check(open, ZalvoTecViewModel::class.java)
        val mine = Robolectric.buildActivity(MySolviRioActivity::class.java).setup().get()
        components(mine)
        // The activity's injected viewModel is the same instance the provider returns, so both
        // lookups share one store.
        assertSame(mine.viewModel, check(mine, MySolviRioViewModel::class.java))

        // The audio path names a file the test never creates; only the screen's setup is under
        // test.
        val intent = Intent(app, SolviRioActivity::class.java).putExtra("EXTRA_PATH_AUDIO", "/missing.wav")
        val voice = Robolectric.buildActivity(SolviRioActivity::class.java, intent).setup().get()
        // Lets 500 ms of main-looper time pass so that delayed main-thread work runs before the
        // fragments are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        components(voice)
        // single() fails unless exactly one fragment of this type is attached.
        val effect = voice.supportFragmentManager.fragments.filterIsInstance<EffectFragment>().single()
        check(effect, EffectViewModel::class.java)
        check(voice.supportFragmentManager.fragments.filterIsInstance<AmbientFragment>().single(), AmbientViewModel::class.java)
        // After setup the effect fragment's adapter exists and holds at least one item.
        assertTrue(effect.adapter!!.itemCount > 0)
    }
}
