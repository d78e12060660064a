/*
 * Callback-style access to one board's comments: posting comments and replies, listing them page
 * by page, counting, deleting and reporting. Each callback takes a result and an error string.
 */
package com.melmetix.comment

import com.melmetix.comment.models.AddCommentReplyRequestOptions
import com.melmetix.comment.models.AddCommentRequestOptions
import com.melmetix.comment.models.Comment
import com.melmetix.comment.models.CommentReport
import com.melmetix.comment.models.CreateCommentReportRequestOptions
import com.melmetix.comment.models.DeleteCommentReportRequestOptions
import com.melmetix.comment.models.DeleteCommentRequestOptions
import com.melmetix.comment.models.GetCommentRepliesRequestOptions
import com.melmetix.comment.models.GetCommentReportsRequestOptions
import com.melmetix.comment.models.GetCommentsRequestOptions
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

/** Reads, posts and reports the comments of one board. */
interface MelmeTixCommentClient {
    /**
     * Posts a top-level comment and returns the created comment.
     */
    fun addComment(options: AddCommentRequestOptions, callback: (Comment?, String?) -> Unit)
    /**
     * Posts a reply to a comment named in the options.
     */
    fun addCommentReply(options: AddCommentReplyRequestOptions, callback: (Comment?, String?) -> Unit)
    /**
     * The pagination argument chooses the first page or a neighbour of the last page fetched.
     */
    fun getComments(options: GetCommentsRequestOptions, pagination: MelmeTixPagination, callback: (List<Comment>?, String?) -> Unit)
    /**
     * Counts the comments that match the same options the list takes.
     */
    fun getCommentsCount(options: GetCommentsRequestOptions, callback: (Int?, String?) -> Unit)
    fun getCommentReplies(options: GetCommentRepliesRequestOptions, pagination: MelmeTixPagination, callback: (List<Comment>?, String?) -> Unit)
    /**
     * Counts the replies of one comment.
     */
    fun getCommentRepliesCount(options: GetCommentRepliesRequestOptions, callback: (Int?, String?) -> Unit)
    /**
     * Success returns an empty response object.
     */
    fun deleteComment(options: DeleteCommentRequestOptions, callback: (MelmeTixEmptyResponse?, String?) -> Unit)
    /**
     * Reports a comment and returns the created report.
     */
    fun createCommentReport(options: CreateCommentReportRequestOptions, callback: (CommentReport?, String?) -> Unit)
    fun deleteCommentReport(options: DeleteCommentReportRequestOptions, callback: (MelmeTixEmptyResponse?, String?) -> Unit)
    /**
     * Lists reports page by page, filtered by the options.
     */
    fun getCommentReports(options: GetCommentReportsRequestOptions, pagination: MelmeTixPagination, callback: (List<CommentReport>?, String?) -> Unit)
}
