package model

/**
 * One ambient sound of the grid: id, picture, name, volume (percent), the raw sound (-1 for none)
 * and whether it is switched on.
 */
class AmbientEffect(
    val id: Int,
    val icon: Int,
    val name: String,
    var volume: Int,
    val sound: Int,
    var isEnabled: Boolean
) {
    constructor(id: Int, sound: Int) : this(id, 0, "", 50, sound, false)
}
