package com.melmetix.comment.models

/** A new top-level comment. */
data class AddCommentRequestOptions(
    val text: String,
    val customData: String? = null,
    val authorImageUrl: String? = null
)
