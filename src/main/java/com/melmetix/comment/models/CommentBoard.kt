package com.melmetix.comment.models

/** A board of comments on one piece of content, and how deep replies may go. */
data class CommentBoard(
    val id: String = "",
    val title: String? = null,
    val customId: String? = null,
    val allowComments: Boolean = true,
    val repliesDepth: Int = 0,
    val commentsUrl: String = ""
)
