/*
 * Stores a comment session's two reply maps and its comment count so they can be read back later.
 */
package com.melmetix.comment

import com.melmetix.comment.models.Comment

/** Keeps a comment session's lists and count between sessions. */
interface CommentLocalCacheDelegate {
    /**
     * The getters are nullable, so callers must handle getting nothing back.
     */
    fun getCommentReplyMap(): HashMap<String, List<Comment>>?
    fun getOriginalCommentReplyMap(): HashMap<String, List<Comment>>?
    fun getCommentCount(): Int?
    fun saveHashmaps(commentReplyMap: HashMap<String, List<Comment>>, originalCommentReplyMap: HashMap<String, List<Comment>>)
    fun saveCommentCount(count: Int)
}
