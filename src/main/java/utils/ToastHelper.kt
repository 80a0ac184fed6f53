package utils

import android.content.Context
import android.widget.Toast

/** The app's one toast helper: a short toast with the given text. */
object ToastHelper {
    @JvmStatic
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
