package app.model

/**
 * One voice effect of the grid: its id (type), picture, name, and the pitch (value, semitones),
 * rate and amplify it starts with; selected marks the applied one.
 */
class EffectItem(
    @JvmField val type: Int,
    @JvmField val icon: Int,
    @JvmField val name: String,
    @JvmField val value: Int,
    @JvmField val rate: Int,
    @JvmField val amplify: Int,
    @JvmField var selected: Boolean
)
