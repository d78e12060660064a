package com.melmetix.comment.models

/** A user's report of a comment, and its moderation status. */
data class CommentReport(
    val id: String = "",
    val commentId: String = "",
    val commentBoardId: String = "",
    val reportedById: String = "",
    val reportStatus: String = "",
    val createdAt: String? = null
)
