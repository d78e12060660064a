package com.melmetix.comment.models

/** A new reply to [parentCommentId]. */
data class AddCommentReplyRequestOptions(
    val parentCommentId: String,
    val text: String,
    val customData: String? = null,
    val authorImageUrl: String? = null
)
