package com.melmetix.comment.models

/** The answer to dismissing every report of a comment. */
data class DismissAllReports(val detail: String = "")
