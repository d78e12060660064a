package com.melmetix.comment.models

/** Filters for listing the reports of a board. */
data class GetCommentReportsRequestOptions(
    val reportStatus: ReportStatusOptions? = null,
    val commentBoardId: String? = null
)
