package model

/** An effect as the voice effect screen lists it: id and name. */
class VoiceEffectItem(val id: Int, val name: String)
