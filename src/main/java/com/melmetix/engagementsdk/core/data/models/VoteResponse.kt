package com.melmetix.engagementsdk.core.data.models

/** The back end's answer to a vote: the vote's id and where to change it. */
data class VoteResponse(
    val id: String = "",
    val url: String? = null,
    val optionId: String? = null,
    val claimToken: String? = null
)
