package com.melmetix.comment.models

/** Filters for listing a board's comments. */
data class GetCommentsRequestOptions(
    val sorting: CommentSortingOptions? = null,
    val since: String? = null,
    val until: String? = null,
    val search: String? = null,
    val topLevel: Boolean? = null,
    val repliedSince: String? = null,
    val repliedUntil: String? = null,
    val withoutDeletedThread: Boolean? = null
)
