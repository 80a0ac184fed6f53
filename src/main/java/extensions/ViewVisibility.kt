package extensions

import android.view.View

/** The app's one pair of visibility helpers. */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
