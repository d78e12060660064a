package com.melmetix.comment.models

/** Names the report to dismiss. */
data class DismissCommentReportRequestOptions(val commentReportId: String)
