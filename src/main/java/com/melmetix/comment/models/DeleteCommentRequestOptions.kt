package com.melmetix.comment.models

/** Names the comment to delete. */
data class DeleteCommentRequestOptions(val commentId: String)
