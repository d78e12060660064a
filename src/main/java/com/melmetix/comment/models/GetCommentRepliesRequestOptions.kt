package com.melmetix.comment.models

/** Filters for listing the replies of one comment. */
data class GetCommentRepliesRequestOptions(
    val commentId: String,
    val sorting: CommentSortingOptions? = null,
    val withoutDeletedThread: Boolean? = null
)
