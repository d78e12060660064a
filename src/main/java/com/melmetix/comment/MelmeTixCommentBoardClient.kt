/*
 * Callback-style reader for a single comment board, looked up by id.
 */
package com.melmetix.comment

import com.melmetix.comment.models.CommentBoard
import com.melmetix.comment.models.GetCommentBoardDetailRequestOptions

/** Reads comment boards. */
interface MelmeTixCommentBoardClient {
    /**
     * The callback receives the board or an error message.
     */
    fun getCommentBoardDetails(options: GetCommentBoardDetailRequestOptions, callback: (CommentBoard?, String?) -> Unit)
}
