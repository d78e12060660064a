package com.melmetix.comment

import com.melmetix.comment.models.Comment

/** One level of the reply navigation: the open comment (null at top level) and its list. */
internal data class CommentReplyStack(
    val comment: Comment?,
    val list: List<Comment> = listOf()
)
