package com.melmetix.common.model

/** One block of a profile by the current user. */
data class BlockedInfo(
    val id: String = "",
    val url: String? = null,
    val blockedProfileID: String = "",
    val blockedByProfileId: String = "",
    val createdAt: String? = null
)
