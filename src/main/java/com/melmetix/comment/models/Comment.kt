/*
 * Holds one comment or reply as plain data with a default for every field, so an instance can be
 * built from partial data; parentCommentId and commentDepth place it among replies.
 */
package com.melmetix.comment.models

/** One comment on a board, or a reply to another comment. */
data class Comment(
    val id: String = "",
    val commentBoardId: String = "",
    val parentCommentId: String? = null,
    val text: String = "",
    val customData: String? = null,
    val author: Author = Author(),
    val authorImageUrl: String? = null,
    val repliesCount: Int = 0,
    val commentDepth: Int = 0,
    val contentFilter: List<String>? = null,
    val isFromMe: Boolean = false,
    val isDeleted: Boolean = false,
    val isDeletedByMe: Boolean = false,
    val customFilteredMessage: String? = null,
    val createdAt: String? = null
) {
    /**
     * Both fields default to empty strings, so an author with no data equals Author().
     */
    data class Author(val id: String = "", val nickname: String = "")
}
