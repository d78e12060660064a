package com.melmetix.engagementsdk.widget.model

/** One choice of a poll, quiz or prediction widget, with its vote count. */
data class Option(
    val id: String = "",
    val description: String? = null,
    val imageUrl: String? = null,
    val voteCount: Int = 0,
    val voteUrl: String? = null,
    val isCorrect: Boolean = false
)
