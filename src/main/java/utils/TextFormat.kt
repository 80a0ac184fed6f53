package utils

import java.util.Locale

/** The app's one text formatter for durations, times and file sizes. */
object TextFormat {
    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    @JvmStatic
    fun formatDuration(duration: Long): String {
        val seconds = duration / 1000
        val hours = seconds / 3600
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
        } else {
            String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }
    }

    /** Milliseconds as the player's time text. */
    @JvmStatic
    fun formatTime(millis: Long): String = formatDuration(millis)

    /** Bytes as "B", "KB" or "MB" with one decimal. */
    @JvmStatic
    fun formatFileSize(bytes: Long): String = when {
        bytes < 1024 -> "$bytes B"
        bytes < 1024 * 1024 -> String.format(Locale.US, "%.1f KB", bytes / 1024.0)
        else -> String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
    }
}
