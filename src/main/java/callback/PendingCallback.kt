package callback

/** A save's completion: receives the saved file's path, or null when nothing could be written. */
typealias PendingCallback = (String?) -> Unit
