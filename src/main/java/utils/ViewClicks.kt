package utils

import android.os.SystemClock
import android.view.View

/** The app's one click helper: a listener that ignores a second click within 500 ms. */
object ViewClicks {
    class ClickListener(private val action: (View) -> Unit) : View.OnClickListener {
        private var lastClick = 0L

        override fun onClick(view: View) {
            val now = SystemClock.elapsedRealtime()
            if (lastClick != 0L && now - lastClick < 500) return
            lastClick = now
            action(view)
        }
    }

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        view.setOnClickListener(ClickListener(action))
    }
}

fun View.setOnClickThrottle(action: (View) -> Unit) = ViewClicks.setOnClick(this, action)
