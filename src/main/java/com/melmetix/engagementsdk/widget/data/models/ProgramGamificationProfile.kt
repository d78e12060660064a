package com.melmetix.engagementsdk.widget.data.models

/** The user's points and rank in a program. */
data class ProgramGamificationProfile(
    val id: String = "",
    val points: Int = 0,
    val rank: Int = 0
)
