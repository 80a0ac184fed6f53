package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gallanex.voiceeffects.soundchanger.R
import com.gallanex.voiceeffects.soundchanger.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * The start command (`mvn -B -ntp test -Dtest=StartAppTest`): starts the app at its launcher activity
 * under Robolectric and follows it as a user would, printing each screen it reaches and its text.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    @Test
    fun walkThroughTheApp() {
        val splash = show(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        idle(3000)
        val language = follow(splash)
        tap(language, R.id.btn_done)
        val onboarding = follow(language)
        repeat(4) { tap(onboarding, R.id.tv_get_start) }
        val permission = follow(onboarding)
        shadowOf(permission.application).grantPermissions(
            android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_MEDIA_AUDIO
        )
        tap(permission, R.id.btn_allow_permissions)
        val main = follow(permission)
        assertEquals("MainActivity", main.javaClass.simpleName)
    }

    companion object {
        /** Prints the screen's name and every text it shows, top to bottom. */
        fun <A : Activity> show(activity: A): A {
            println("== ${activity.javaClass.simpleName}")
            texts(activity.window.decorView).forEach { println("   $it") }
            return activity
        }

        private fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }

        /** Starts the activity the given one started last, as the system would, and shows it. */
        fun follow(from: Activity): Activity {
            val intent: Intent = shadowOf(from).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return show(Robolectric.buildActivity(type, intent).setup().get())
        }

        fun tap(activity: Activity, id: Int) {
            activity.findViewById<View>(id).performClick()
            idle(600)
        }

        fun idle(millis: Long) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS).also {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ZERO)
        }
    }
}
