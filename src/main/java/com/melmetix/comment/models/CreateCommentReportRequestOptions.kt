package com.melmetix.comment.models

/** Names the comment to report. */
data class CreateCommentReportRequestOptions(val commentId: String)
