package com.melmetix.comment.models

/** A ban of a profile from a comment board. */
data class CommentBoardBanDetails(
    val id: String = "",
    val profileId: String = "",
    val commentBoardId: String? = null,
    val description: String? = null,
    val createdAt: String? = null
)
