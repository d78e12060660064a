package com.melmetix.comment.models

/** The order comments are listed in. */
enum class CommentSortingOptions(val ordering: String) {
    NEWEST("-created_at"), OLDEST("created_at")
}
