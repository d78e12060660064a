package com.melmetix.comment.models

/** Names the comment board to read. */
data class GetCommentBoardDetailRequestOptions(val commentBoardId: String)
