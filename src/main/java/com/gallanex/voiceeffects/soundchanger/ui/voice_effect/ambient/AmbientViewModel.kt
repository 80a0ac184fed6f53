package com.gallanex.voiceeffects.soundchanger.ui.voice_effect.ambient

import app.base.BaseViewModel

/** The ambient tab's state: which ambient sounds are switched on, by id. */
class AmbientViewModel : BaseViewModel() {
    val spatialEffectManager = SpatialEffectManager()

    class SpatialEffectManager {
        val enabled = HashSet<Int>()

        fun setEnabled(id: Int, on: Boolean) {
            if (on) enabled.add(id) else enabled.remove(id)
        }
    }
}
