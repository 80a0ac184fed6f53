package language

/** One entry of the language list: name, locale code, whether it is ticked, and its flag image. */
data class Language(
    @JvmField val name: String,
    @JvmField val code: String,
    @JvmField var selected: Boolean,
    @JvmField val flag: Int
)
