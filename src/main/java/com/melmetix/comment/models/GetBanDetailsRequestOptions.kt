package com.melmetix.comment.models

/** Names the comment board ban to read. */
data class GetBanDetailsRequestOptions(val commentBoardBanId: String)
