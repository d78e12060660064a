package com.melmetix.comment.models

/** Moderation states of a comment report. */
enum class ReportStatusOptions(val status: String) {
    PENDING("pending"), DISMISSED("dismissed")
}
