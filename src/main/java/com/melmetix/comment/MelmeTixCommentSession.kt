/*
 * Declares one comment board's session as seen by a user. Its state is exposed as StateFlows,
 * which always hold a current value for collectors. One-off actions answer through a callback that
 * takes a result and an error text. The loaders getBlockedProfileList and getCommentReports, and
 * the paging calls, take no callback and return nothing, so a caller gets no direct result from
 * them.
 */
package com.melmetix.comment

import com.melmetix.comment.models.Comment
import com.melmetix.comment.models.CommentBoard
import com.melmetix.comment.models.CommentReport
import com.melmetix.comment.models.CommentSortingOptions
import com.melmetix.common.model.BlockedInfo
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import kotlinx.coroutines.flow.StateFlow

/** The comments of one board as a user sees them: lists, reply levels, and the actions on them. */
interface MelmeTixCommentSession {
    val profaneComment: ProfaneComment
    /**
     * A StateFlow hands each new collector the current list at once and then every later change.
     */
    val commentListFlow: StateFlow<List<Comment>>
    val commentsReportsListFlow: StateFlow<List<CommentReport>>
    val commentsBlockedListFlow: StateFlow<List<BlockedInfo>>
    val commentCountFlow: StateFlow<Int>
    val commentsReplyCountFlow: StateFlow<Int>
    val commentsLoadedFlow: StateFlow<Boolean>
    /**
     * Nullable, so collectors must handle the state with no top comment.
     */
    val topCommentFlow: StateFlow<Comment?>
    val commentSortFlow: StateFlow<CommentSortingOptions>

    /**
     * Callbacks here carry a result or an error text; either argument may be null, so callers
     * check both.
     */
    fun getCommentBoard(callback: (commentBoard: CommentBoard?, error: String?) -> Unit)
    fun close()
    fun closeAllCommentReplies()
    fun closeLastCommentReplies()
    fun deleteComment(commentId: String, callback: (success: MelmeTixEmptyResponse?, error: String?) -> Unit)
    fun blockUser(profileId: String, callback: (info: BlockedInfo?, error: String?) -> Unit)
    fun getBlockedProfileList()
    fun getCommentReplyCount(commentId: String, callback: (totalreplies: Int?, error: String?) -> Unit)
    fun getCommentReports()
    fun isReplyAllowed(): Boolean
    fun isTopComment(comment: Comment): Boolean
    /**
     * MelmeTixPagination offers FIRST, NEXT and PREVIOUS.
     */
    fun loadHistory(pagination: MelmeTixPagination)
    fun loadNextHistory()
    fun loadPreviousHistory()
    fun openCommentReplies(comment: Comment?)
    fun reloadComments()
    fun reportComment(commentId: String, callback: (commentReport: CommentReport?, error: String?) -> Unit)
    /**
     * The only action whose callback carries no result value, only Unit on success.
     */
    fun sendComment(text: String, profileImageUrl: String?, melmeTixCallback: (Unit?, String?) -> Unit)
    /**
     * NEWEST carries the ordering "-created_at" and OLDEST carries "created_at".
     */
    fun setCommentSortingOption(sortingOption: CommentSortingOptions)
    fun unBlockUser(profileId: String, callback: (success: MelmeTixEmptyResponse?, error: String?) -> Unit)
    fun unReportComment(commentReportId: String, callback: (success: MelmeTixEmptyResponse?, error: String?) -> Unit)
}
