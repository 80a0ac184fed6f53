/*
 * Builds the effect table once per view model from a flat list. Every three numbers are one
 * effect's pitch, rate and amplify, and the effect's id is its triple's index. The companion
 * constants name those ids, so a constant indexes allEffect directly.
 */
package com.gallanex.voiceeffects.soundchanger.ui.voice_effect.effect

import app.base.BaseViewModel
import app.model.EffectItem

/**
 * The effect grid's ids, in grid order, and allEffect: the adjustment row's starting pitch, rate
 * and amplify for each effect, indexed like the grid.
 */
class EffectViewModel : BaseViewModel() {
    /**
     * Example: the second triple 4, 20, 100 becomes EffectItem(1, 0, "", 4, 20, 100, false), which
     * matches GIRL_EFFECT = 1. The 96 numbers give 32 items, one per constant. A count not
     * divisible by three would leave a short last chunk, and v[2] would throw when the view model
     * is created.
     */
    val allEffect: List<EffectItem> = arrayListOf(
        0, 0, 100, 4, 20, 100, 0, 0, 100, -10, -25, 100, 1, 50, 100, -5, -45, 100, 12, 150, 100, 6, 0, 100,
        -5, -25, 5, -10, 20, 100, 0, -38, 100, -8, 0, 100, -3, -6, 100, 0, 0, 100, 4, -45, 100, 0, 0, 20,
        -5, -15, 10, -6, -55, 100, 0, 0, 15, 4, -10, 100, 8, 5, 100, 1, 50, 20, -1, 0, 100, 3, 30, 100,
        -5, 50, 100, 0, 0, 100, 0, 0, 100, -4, 0, 100, 6, 0, 100, 3, 5, 10, 0, 0, 100, -1, 0, 100
    ).chunked(3).mapIndexedTo(ArrayList()) { id, v -> EffectItem(id, 0, "", v[0], v[1], v[2], false) }

    /**
     * The ids run from 0 to 31, one for each item of allEffect.
     */
    companion object {
        const val NORMAL_EFFECT = 0
        const val GIRL_EFFECT = 1
        const val CAVE_EFFECT = 2
        const val MONSTER_EFFECT = 3
        const val NERVOUS_EFFECT = 4
        const val DRUNK_EFFECT = 5
        const val SQUIRREL_EFFECT = 6
        const val CHILD_EFFECT = 7
        const val DEATH_VOICE_EFFECT = 8
        const val MAN_EFFECT = 9
        const val GRAND_CANYON_EFFECT = 10
        const val HEXAFLUORIDE_EFFECT = 11
        const val BIG_ROBOT_EFFECT = 12
        const val TELEPHONE_EFFECT = 13
        const val EXTRATERRESTRIAL_EFFECT = 14
        const val VOICE_IN_FACTORY_EFFECT = 15
        const val VILLAIN_EFFECT = 16
        const val ZOMBIE_EFFECT = 17
        const val MEGAPHONE_EFFECT = 18
        const val ALIEN_EFFECT = 19
        const val SMALL_ALIEN_EFFECT = 20
        const val STORM_WIND_EFFECT = 21
        const val MOTORCYCLE_EFFECT = 22
        const val MR_PANIC_EFFECT = 23
        const val DANCING_GHOST_EFFECT = 24
        const val PARODY_EFFECT = 25
        const val BACK_CHIPMUNK_EFFECT = 26
        const val BASSO_SINGER_EFFECT = 27
        const val TENOR_SINGER_EFFECT = 28
        const val ROBOT_EFFECT = 29
        const val AUTO_WAH_EFFECT = 30
        const val VOLUME_ENVELOPE_EFFECT = 31
    }
}
