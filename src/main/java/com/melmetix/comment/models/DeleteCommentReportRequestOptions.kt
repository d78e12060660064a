package com.melmetix.comment.models

/** Names the report to withdraw. */
data class DeleteCommentReportRequestOptions(val commentReportId: String)
