/*
 * Implements the comment client over an HTTP client. Each operation builds a URL, either from the
 * board's commentsUrl or from a configuration template, sends it with the current profile's access
 * token, and parses the response with a process function. The result or error message then goes to
 * a callback on uiScope. Paged lists keep their last page so that NEXT and PREVIOUS follow the
 * server's links. This means a FIRST call must come before NEXT or PREVIOUS on each list.
 */
package com.melmetix.comment

import com.melmetix.comment.models.AddCommentReplyRequestOptions
import com.melmetix.comment.models.AddCommentRequestOptions
import com.melmetix.comment.models.Comment
import com.melmetix.comment.models.CommentBoard
import com.melmetix.comment.models.CommentReport
import com.melmetix.comment.models.CreateCommentReportRequestOptions
import com.melmetix.comment.models.DeleteCommentReportRequestOptions
import com.melmetix.comment.models.DeleteCommentRequestOptions
import com.melmetix.comment.models.GetCommentRepliesRequestOptions
import com.melmetix.comment.models.GetCommentReportsRequestOptions
import com.melmetix.comment.models.GetCommentsRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkApiClient
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.Once
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.suspendLazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder

/**
 * The comments of one board over the engagement back end: the board's commentsUrl lists them
 * (replies with parent_comment_id), the configuration's templates name one comment and the
 * reports.
 */
internal class InternalMelmeTixCommentClientImpl(
    private val configurationOnce: Once<SdkConfiguration>,
    private val currentProfileOnce: Once<MelmeTixProfile>,
    private val commentBoardId: String,
    private val sdkScope: CoroutineScope,
    private val uiScope: CoroutineScope,
    val networkApiClient: NetworkApiClient
) : MelmeTixCommentClient {

    /**
     * The board detail request uses this client's board id; every comment list and post awaits
     * commentBoardOnce() for the board's commentsUrl.
     */
    private val commentBoardOnce: Once<CommentBoard> = suspendLazy {
        val url = configurationOnce().commentBoardDetailUrlTemplate.replace("{comment_board_id}", commentBoardId)
        processCommentBoardResult(networkApiClient.get(url, currentProfileOnce().accessToken))
    }

    /** Last page of each list, for NEXT and PREVIOUS. */
    private var commentsPage: PaginationResponse<Comment>? = null
    /**
     * There is one replies cursor for every parent comment, so NEXT follows the links of whichever
     * replies page was fetched last.
     */
    private var repliesPage: PaginationResponse<Comment>? = null
    private var reportsPage: PaginationResponse<CommentReport>? = null

    /**
     * Runs block on Dispatchers.Default inside sdkScope and catches any failure with runCatching.
     * It then moves to uiScope and calls back with (result, null) or (null, message).
     */
    private fun <T> answer(callback: (T?, String?) -> Unit, block: suspend CoroutineScope.() -> T) {
        sdkScope.launch {
            val result = runCatching { withContext(Dispatchers.Default) { block() } }
            uiScope.launch {
                result.onSuccess { callback(it, null) }
                    .onFailure { callback(null, it.message ?: "Unknown Error has occurred") }
            }
        }
    }

    /**
     * Builds a URL-encoded query and drops pairs whose value is null. For example, search "a b"
     * with since null gives search=a+b. Values go through toString, so a Boolean becomes true or
     * false.
     */
    private fun query(vararg params: Pair<String, Any?>): String =
        params.filter { it.second != null }
            .joinToString("&") { (key, value) -> "$key=${URLEncoder.encode(value.toString(), "UTF-8")}" }

    /**
     * Joins with & when the URL already has a query and with ? otherwise; an empty query leaves it
     * unchanged. For example, "x?a=1" with "b=2" gives "x?a=1&b=2".
     */
    private fun String.withQuery(query: String) =
        if (query.isEmpty()) this else this + (if ('?' in this) "&" else "?") + query

    /**
     * FIRST uses the freshly built URL.
     */
    private fun <T> pageUrl(pagination: MelmeTixPagination, last: PaginationResponse<T>?, first: String): String =
        when (pagination) {
            MelmeTixPagination.FIRST -> first
            // NEXT and PREVIOUS use the stored page's links. A missing page or a null link throws,
            // and answer reports that as "No More data to load".
            MelmeTixPagination.NEXT -> last?.next
            MelmeTixPagination.PREVIOUS -> last?.previous
        } ?: throw MelmeTixException("No More data to load")

    /**
     * Filters the board's comment list; options left unset are left out of the query.
     */
    private suspend fun commentsUrl(options: GetCommentsRequestOptions): String =
        commentBoardOnce().commentsUrl.withQuery(
            query(
                "ordering" to options.sorting?.ordering, "since" to options.since, "until" to options.until,
                "search" to options.search, "top_level" to options.topLevel,
                "replied_since" to options.repliedSince, "replied_until" to options.repliedUntil,
                "without_deleted_thread" to options.withoutDeletedThread
            )
        )

    /**
     * Replies come from the same commentsUrl, narrowed by parent_comment_id.
     */
    private suspend fun repliesUrl(options: GetCommentRepliesRequestOptions): String =
        commentBoardOnce().commentsUrl.withQuery(
            query(
                "parent_comment_id" to options.commentId, "ordering" to options.sorting?.ordering,
                "without_deleted_thread" to options.withoutDeletedThread
            )
        )

    /**
     * Fills both placeholders of the comment detail template; reply counts and deletion use it.
     */
    private suspend fun commentUrl(commentId: String): String =
        configurationOnce().commentDetailUrlTemplate
            .replace("{comment_board_id}", commentBoardId)
            .replace("{comment_id}", commentId)

    override fun addComment(options: AddCommentRequestOptions, callback: (Comment?, String?) -> Unit) =
        answer(callback) {
            // The body map is turned into JSON by toJsonString and posted to the board's
            // commentsUrl.
            val body = mapOf(
                "text" to options.text, "custom_data" to options.customData,
                "author_image_url" to options.authorImageUrl
            ).toJsonString()
            processCommentResult(networkApiClient.post(commentBoardOnce().commentsUrl, body, currentProfileOnce().accessToken))
        }

    override fun addCommentReply(options: AddCommentReplyRequestOptions, callback: (Comment?, String?) -> Unit) =
        answer(callback) {
            // A reply goes to the same URL as a comment; parent_comment_id in the body is what
            // makes it a reply.
            val body = mapOf(
                "text" to options.text, "parent_comment_id" to options.parentCommentId,
                "custom_data" to options.customData, "author_image_url" to options.authorImageUrl
            ).toJsonString()
            processCommentReplyResult(networkApiClient.post(commentBoardOnce().commentsUrl, body, currentProfileOnce().accessToken))
        }

    override fun getComments(
        options: GetCommentsRequestOptions,
        pagination: MelmeTixPagination,
        callback: (List<Comment>?, String?) -> Unit
    ) = answer(callback) {
        // commentsUrl(options) is built even for NEXT and PREVIOUS, so the options only take
        // effect on FIRST.
        val url = pageUrl(pagination, commentsPage, commentsUrl(options))
        val page = processCommentsPageResult(networkApiClient.get(url, currentProfileOnce().accessToken))
        // The page is stored before its results are returned, so the next NEXT call follows its
        // links even when results is null.
        commentsPage = page
        // A page without results gives an empty list, so on success the callback's list is not
        // null.
        page.results ?: emptyList()
    }

    override fun getCommentsCount(options: GetCommentsRequestOptions, callback: (Int?, String?) -> Unit) =
        answer(callback) {
            // The count uses the same filtered URL as the first page and ignores the paging
            // cursor.
            processCommentsCountResult(networkApiClient.get(commentsUrl(options), currentProfileOnce().accessToken)).count
        }

    override fun getCommentReplies(
        options: GetCommentRepliesRequestOptions,
        pagination: MelmeTixPagination,
        callback: (List<Comment>?, String?) -> Unit
    ) = answer(callback) {
        // This works like getComments, but with the shared replies cursor.
        val url = pageUrl(pagination, repliesPage, repliesUrl(options))
        val page = processPaginatedCommentRepliesResult(networkApiClient.get(url, currentProfileOnce().accessToken))
        repliesPage = page
        page.results ?: emptyList()
    }

    /** The reply count is the parent comment's own repliesCount. */
    override fun getCommentRepliesCount(options: GetCommentRepliesRequestOptions, callback: (Int?, String?) -> Unit) =
        answer(callback) {
            processCommentRepliesCountResult(
                networkApiClient.get(commentUrl(options.commentId), currentProfileOnce().accessToken)
            ).repliesCount
        }

    override fun deleteComment(options: DeleteCommentRequestOptions, callback: (MelmeTixEmptyResponse?, String?) -> Unit) =
        answer(callback) {
            // Sends DELETE to the comment's detail URL.
            processDeleteCommentResult(networkApiClient.delete(commentUrl(options.commentId), currentProfileOnce().accessToken))
        }

    override fun createCommentReport(
        options: CreateCommentReportRequestOptions,
        callback: (CommentReport?, String?) -> Unit
    ) = answer(callback) {
        // Only the comment id is sent, and the report goes to the configuration's commentReportUrl
        // rather than a board URL.
        val body = mapOf("comment_id" to options.commentId).toJsonString()
        processCommentReportResult(networkApiClient.post(configurationOnce().commentReportUrl, body, currentProfileOnce().accessToken))
    }

    override fun deleteCommentReport(
        options: DeleteCommentReportRequestOptions,
        callback: (MelmeTixEmptyResponse?, String?) -> Unit
    ) = answer(callback) {
        // This calls a different deleteCommentReport, the one that takes the profile and the
        // configuration, which are awaited first; this method does not call itself.
        deleteCommentReport(options, currentProfileOnce(), configurationOnce())
    }

    override fun getCommentReports(
        options: GetCommentReportsRequestOptions,
        pagination: MelmeTixPagination,
        callback: (List<CommentReport>?, String?) -> Unit
    ) = answer(callback) {
        // The first reports page takes its board id from the options, not from this client, and
        // filters by report status.
        val first = configurationOnce().commentReportUrl.withQuery(
            query("report_status" to options.reportStatus?.status, "comment_board_id" to options.commentBoardId)
        )
        val page = processCommentReportsResult(
            networkApiClient.get(pageUrl(pagination, reportsPage, first), currentProfileOnce().accessToken)
        )
        // Kept for the next NEXT or PREVIOUS report call.
        reportsPage = page
        page.results ?: emptyList()
    }
}
