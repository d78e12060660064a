/*
 * Keeps the client-side state of one comment board: the visible comment list, the comment whose
 * replies are open, the total comment count, pending reports and blocked profiles, each published
 * through a read-only StateFlow. Moving into replies uses a stack of frames. Each frame holds the
 * comment whose replies it shows (null at the top level) and the list that was visible there.
 * Opening a comment pushes a frame and loads its first page, and closing pops a frame and restores
 * the list it saved. Fetched pages are filtered, rewritten for deleted comments, de-duplicated by
 * id, prepended, and cached per opened comment so a repeat fetch can reuse them. init restores the
 * reply caches and the count from the cache delegate, and close saves them back.
 */
package com.melmetix.comment

import com.melmetix.comment.models.AddCommentReplyRequestOptions
import com.melmetix.comment.models.AddCommentRequestOptions
import com.melmetix.comment.models.Comment
import com.melmetix.comment.models.CommentBoard
import com.melmetix.comment.models.CommentReport
import com.melmetix.comment.models.CommentSortingOptions
import com.melmetix.comment.models.CreateCommentReportRequestOptions
import com.melmetix.comment.models.DeleteCommentReportRequestOptions
import com.melmetix.comment.models.DeleteCommentRequestOptions
import com.melmetix.comment.models.GetCommentBoardDetailRequestOptions
import com.melmetix.comment.models.GetCommentRepliesRequestOptions
import com.melmetix.comment.models.GetCommentReportsRequestOptions
import com.melmetix.comment.models.GetCommentsRequestOptions
import com.melmetix.comment.models.ReportStatusOptions
import com.melmetix.common.map
import com.melmetix.common.clients.MelmeTixProfileClient
import com.melmetix.common.model.BlockedInfo
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.utils.BaseSession
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.ErrorDelegate
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.Once
import com.melmetix.utils.log

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * profaneComment decides whether filtered comments from other users are dropped (FILTERED) or
 * kept, and with CUSTOM the filteredTextForComment callback can attach a replacement message to
 * each loaded comment. The two caches and the count can come from commentLocalCacheDelegate, so a
 * new session can resume where close left off.
 */
internal class CommentSession(
    configurationOnce: Once<SdkConfiguration>,
    melmeTixUserOnce: Once<MelmeTixProfile>,
    private val commentClient: MelmeTixCommentClient,
    sessionDispatcher: CoroutineDispatcher,
    uiDispatcher: CoroutineDispatcher,
    private val errorDelegate: ErrorDelegate? = null,
    private val commentBoardClient: MelmeTixCommentBoardClient,
    private val commentBoardId: String,
    private val user: MelmeTixProfileClient,
    private val commentLocalCacheDelegate: CommentLocalCacheDelegate? = null,
    override val profaneComment: ProfaneComment = ProfaneComment.FILTERED,
    private val filteredTextForComment: ((Comment) -> String?)? = null
) :
    BaseSession(
        configurationOnce,
        melmeTixUserOnce,
        sessionDispatcher,
        uiDispatcher,
        errorDelegate
    ), MelmeTixCommentSession {

    /**
     * Set only by the board-details callback in init. isReplyAllowed reads it, so no frame can be
     * pushed before this assignment has run.
     */
    private lateinit var commentBoard: CommentBoard
    /**
     * Set by sendComment after it bumps the open comment's reply count locally. It tells the next
     * reply-count refresh in loadHistory to start from that local count instead of the server
     * total, and that refresh clears it again.
     */
    private var updatedBySend = false
    /**
     * Processed, visible list per opened comment, keyed by topCommentFlow.value?.id.toString().
     * The top level is therefore stored under the literal key "null".
     */
    private var commentReplyMap: HashMap<String, List<Comment>> = HashMap()
    /**
     * Raw first page last returned by the server for each key. loadHistory compares a new response
     * against it to decide whether to rebuild the list or reuse commentReplyMap.
     */
    private var originalCommentReplyMap: HashMap<String, List<Comment>> = HashMap()

    private val _commentsListFlow = MutableStateFlow<List<Comment>>(listOf())
    override val commentListFlow: StateFlow<List<Comment>> = _commentsListFlow.asStateFlow()

    private val _commentsReportsListFlow = MutableStateFlow<List<CommentReport>>(listOf())
    override val commentsReportsListFlow: StateFlow<List<CommentReport>> =
        _commentsReportsListFlow.asStateFlow()

    private val _commentsBlockedListFlow = MutableStateFlow<List<BlockedInfo>>(listOf())
    override val commentsBlockedListFlow: StateFlow<List<BlockedInfo>> =
        _commentsBlockedListFlow.asStateFlow()

    private val _commentsCountFlow = MutableStateFlow(0)
    override val commentCountFlow: StateFlow<Int> =
        _commentsCountFlow.asStateFlow()

    private val _commentsReplyCount = MutableStateFlow(0)
    override val commentsReplyCountFlow: StateFlow<Int> =
        _commentsReplyCount.asStateFlow()

    /**
     * Set to false just before the visible list is replaced and back to true right after, so
     * observers can ignore the list while it is being swapped.
     */
    private val _commentsLoadedFlow = MutableStateFlow(false)
    override val commentsLoadedFlow: StateFlow<Boolean> =
        _commentsLoadedFlow.asStateFlow()

    /**
     * Navigation frames, bottom to top. The bottom frame has a null comment (top level), and each
     * pushed frame holds the comment whose replies are open. A frame's list is a snapshot taken
     * when a deeper frame is opened; for the open frame the live list lives in _commentsListFlow
     * instead.
     */
    private val commentReplyStack = ArrayDeque<CommentReplyStack>()

    /**
     * Mirrors the comment of the top frame. It is null at the top level, and that null also
     * becomes the "null" cache key.
     */
    private val _topCommentFlow =
        MutableStateFlow<Comment?>(null)

    override val topCommentFlow: StateFlow<Comment?> = _topCommentFlow.asStateFlow()

    /**
     * Read on each loadHistory call. Changing it has no effect until the next load.
     */
    private val _commentSortFlow =
        MutableStateFlow(CommentSortingOptions.NEWEST)
    override val commentSortFlow: StateFlow<CommentSortingOptions> = _commentSortFlow.asStateFlow()

    /**
     * Reports and the blocked list are requested first so that their flows can be filled before
     * the first page is filtered. The blocked list filters every fetched page. Both requests are
     * asynchronous, though, so their order of arrival is not guaranteed.
     */
    init {
        getCommentReports()
        getBlockedProfileList()
        // Copies into new HashMaps so that later writes in this session do not change the
        // delegate's own maps.
        commentReplyMap =
            HashMap(commentLocalCacheDelegate?.getCommentReplyMap() ?: hashMapOf())
        originalCommentReplyMap =
            HashMap(commentLocalCacheDelegate?.getOriginalCommentReplyMap() ?: hashMapOf())

        commentClient.getCommentsCount(
            GetCommentsRequestOptions(commentSortFlow.value, null, null, null, true, null, null, true)
        ) { commentsCount, errorMessage ->
            commentsCount?.let {
                // A cached count of 0 counts as "none cached", and the server value is used. For
                // example, a cached 7 wins over a server 9. With no delegate, the comparison null
                // == 0 is false, and the else branch falls back to the server count.
                if (commentLocalCacheDelegate?.getCommentCount() == 0) {
                    _commentsCountFlow.value = commentsCount
                } else {
                    _commentsCountFlow.value =
                        commentLocalCacheDelegate?.getCommentCount() ?: commentsCount
                }
            }
            errorMessage?.let {
                errorDelegate?.onError(it)
            }
        }


        // The first page is loaded only from this callback, because openCommentReplies calls
        // isReplyAllowed, which reads commentBoard. The call with null pushes the top-level frame.
        commentBoardClient.getCommentBoardDetails(
            GetCommentBoardDetailRequestOptions(commentBoardId)
        ) { commentBoard, errorMessage ->
            commentBoard?.let {
                this.commentBoard = it
                openCommentReplies(null)
            }
            errorMessage?.let {
                log(LogLevel.Error) { it }
                errorDelegate?.onError("Details not found")
            }
        }
    }

    /**
     * Returns the stored board when init has already fetched it. Otherwise it fetches the board
     * again and passes it straight to the caller without storing it.
     */
    override fun getCommentBoard(callback: (commentBoard: CommentBoard?, error: String?) -> Unit) {
        if (this::commentBoard.isInitialized) {
            callback(commentBoard, null)
            return
        }
        commentBoardClient.getCommentBoardDetails(
            GetCommentBoardDetailRequestOptions(commentBoardId),
            callback
        )
    }


    /**
     * Saves state for the next session. init reads these same maps and this count back through the
     * delegate.
     */
    override fun close() {
        commentLocalCacheDelegate?.saveHashmaps(
            commentReplyMap,
            originalCommentReplyMap
        )
        commentLocalCacheDelegate?.saveCommentCount(_commentsCountFlow.value)
    }

    /**
     * Pops every reply frame until the top-level frame, whose comment is null, is on top. It then
     * shows that frame's saved list. last() throws on an empty deque, so at least the top-level
     * frame must already have been pushed.
     */
    override fun closeAllCommentReplies() {
        _commentsLoadedFlow.value = false
        while (commentReplyStack.last().comment != null) commentReplyStack.removeLast()
        val commentReplyStack1 = commentReplyStack.last()
        _topCommentFlow.value = commentReplyStack.last().comment
        _commentsListFlow.value = commentReplyStack1.list
        _commentsLoadedFlow.value = true
    }

    /**
     * Pops one frame and shows the parent's saved list and comment. When only the top-level frame
     * remains, it only logs an error and leaves the list as it is.
     */
    override fun closeLastCommentReplies() {
        _commentsLoadedFlow.value = false
        if (commentReplyStack.size == 1) {
            log(LogLevel.Error) { "Reached Top Level for comments" }
            _commentsLoadedFlow.value = true
            return
        }
        commentReplyStack.removeLast()
        val commentReplyStack1 = commentReplyStack.last()
        _topCommentFlow.value = commentReplyStack.last().comment
        _commentsListFlow.value = commentReplyStack1.list
        _commentsLoadedFlow.value = true
    }

    /**
     * Updates the local state at once and does not wait for the server. The callback gets the
     * server result independently. A deleted comment stays in place with its text replaced and
     * isDeletedByMe set.
     */
    override fun deleteComment(
        commentId: String,
        callback: (success: MelmeTixEmptyResponse?, error: String?) -> Unit
    ) {
        commentClient.deleteComment(DeleteCommentRequestOptions(commentId), callback)
        // Top level: the comment is marked in the visible list, which is then cached under the
        // "null" key.
        if (_topCommentFlow.value == null) {
            val newList =
                _commentsListFlow.value.mapIndexed { _, comment ->
                    if (comment.id == commentId) {
                        comment.copy(
                            text = "This comment was deleted by you!",
                            isDeletedByMe = true
                        )
                    } else
                        comment
                }
            _commentsLoadedFlow.value = false
            _commentsListFlow.value = newList
            commentReplyMap[topCommentFlow.value?.id.toString()] = _commentsListFlow.value
            _commentsLoadedFlow.value = true
        } else if (_topCommentFlow.value!!.id == commentId) {
            // The open comment itself is being deleted, so both the top comment and its copy in
            // the parent frame's saved list must change. Otherwise, going back would show the old
            // text.
            val newTopComment = _topCommentFlow.value!!.copy(
                text = "This comment was deleted by you!",
                isDeletedByMe = true
            )
            _topCommentFlow.value = newTopComment
            // size - 2 is the parent frame. The current frame is at size - 1, and it always has a
            // parent here because its comment is non-null.
            val list = commentReplyStack[commentReplyStack.size - 2].list.mapIndexed { _, comment ->
                if (comment.id == _topCommentFlow.value!!.id) {
                    newTopComment
                } else
                    comment
            }
            val tempComment = commentReplyStack[commentReplyStack.size - 2].comment
            // ArrayDeque elements can't be changed in place through a frame copy, so the top two
            // frames are popped and pushed again. The open frame gets an empty list, because its
            // live list stays in _commentsListFlow.
            commentReplyStack.removeLast()
            commentReplyStack.removeLast()
            commentReplyStack.addLast(CommentReplyStack(tempComment, list))
            commentReplyStack.addLast(CommentReplyStack(newTopComment, listOf()))

        } else if (_topCommentFlow.value!!.id != commentId) {
            val newList =
                _commentsListFlow.value.mapIndexed { _, comment ->
                    if (comment.id == commentId) {
                        comment.copy(
                            text = "This comment was deleted by you!",
                            isDeletedByMe = true
                        )
                    } else
                        comment
                }
            _commentsLoadedFlow.value = false
            _commentsListFlow.value = newList
            commentReplyMap[topCommentFlow.value?.id.toString()] = _commentsListFlow.value
            _commentsLoadedFlow.value = true
        }
    }

    override fun blockUser(
        profileId: String,
        callback: (info: BlockedInfo?, error: String?) -> Unit
    ) {
        user.blockProfile(profileId, callback)

    }

    /**
     * Loads only the first page of blocked profiles. Authors outside that page are not filtered
     * out by loadHistory.
     */
    override fun getBlockedProfileList() {

        user.getBlockedProfileList(MelmeTixPagination.FIRST) { commentBoardList, errorMessage ->
            commentBoardList?.let {
                _commentsBlockedListFlow.value = it
            }
            errorMessage?.let {
                errorDelegate?.onError(it)
            }
        }
    }

    override fun getCommentReplyCount(
        commentId: String,
        callback: (totalreplies: Int?, error: String?) -> Unit
    ) {
        // Always asks with NEWEST, whatever the current sort option is.
        commentClient.getCommentRepliesCount(
            GetCommentRepliesRequestOptions(
                commentId,
                CommentSortingOptions.NEWEST,
                true
            ),
            callback
        )
    }


    /**
     * Loads the first page of PENDING reports for this board into the reports flow.
     */
    override fun getCommentReports() {
        commentClient.getCommentReports(
            GetCommentReportsRequestOptions(
                ReportStatusOptions.PENDING,
                commentBoardId
            ),
            MelmeTixPagination.FIRST
        ) { commentReportList, errorMessage ->
            commentReportList?.let {
                _commentsReportsListFlow.value = it
            }
            errorMessage?.let {
                errorDelegate?.onError(it)
            }
        }
    }


    /**
     * Returns false when the stack is already deeper than the board's repliesDepth.
     */
    override fun isReplyAllowed(): Boolean {
        try {
            // The stack size counts frames before the push. With repliesDepth 2, sizes 0, 1 and 2
            // allow a push (the top level plus two reply levels), and at size 3 openCommentReplies
            // reports "Maximum Depth Reached".
            if (commentReplyStack.size <= commentBoard.repliesDepth)
                return true
        } catch (e: ArithmeticException) {
            log(LogLevel.Error) { e }
            e.printStackTrace()
        }
        return false
    }

    /**
     * Uses Comment equality, so a copy with a changed repliesCount no longer counts as the top
     * comment.
     */
    override fun isTopComment(comment: Comment): Boolean {
        return comment == commentReplyStack.lastOrNull()?.comment
    }

    /**
     * The frame is captured before the request so that the callback can update the frame that
     * asked, even if the user moves in between. The cache keys still use topCommentFlow at
     * callback time.
     */
    override fun loadHistory(pagination: MelmeTixPagination) {
        val curCommentReplyStack = commentReplyStack.last()
        // A reply frame loads the replies of its comment, and the top-level frame (else branch)
        // loads the board's comments. Both callbacks process the page in the same way.
        if (curCommentReplyStack.comment != null)
            commentClient.getCommentReplies(
                GetCommentRepliesRequestOptions(
                    curCommentReplyStack.comment?.id!!,
                    commentSortFlow.value,
                    true
                ),
                pagination
            ) { timeLineItemList, errorMessage ->
                if (timeLineItemList != null) {
                    // If the raw page equals the one cached for this key, nothing has changed, and
                    // the cached processed list is shown instead (else branch).
                    if (originalCommentReplyMap[topCommentFlow.value?.id.toString()] != timeLineItemList) {
                        // Only a first or previous page replaces the raw snapshot. A NEXT page
                        // would overwrite the comparison base with a later page.
                        if (pagination.name != MelmeTixPagination.NEXT.name) {
                            originalCommentReplyMap[topCommentFlow.value?.id.toString()] =
                                timeLineItemList
                        }
                        // Drop comments of blocked profiles, and filtered ones from others when filtering is on
                        val commentsList1 = timeLineItemList.filter { comment ->
                            val isBlocked = _commentsBlockedListFlow.value.map { it.blockedProfileID }
                                .contains(comment.author.id)
                            // Only a contentFilter that contains "filtered" counts. The user's own
                            // comments are never dropped by this filter, only by blocking.
                            val isFiltered = comment.contentFilter?.contains("filtered") == true
                            if (profaneComment == ProfaneComment.FILTERED && !comment.isFromMe) {
                                !isBlocked && !isFiltered
                            } else {
                                !isBlocked
                            }
                        }
                        // The first list holds every comment that passed the filter, rewritten,
                        // and its size feeds sliceSize. The second holds only the comments whose
                        // ids are not yet visible.
                        val timeLineItemListArrayList1 = ArrayList<Comment>()
                        val timeLineItemListArrayList = ArrayList<Comment>()
                        commentsList1.forEachIndexed { _, comment ->
                            val newText = when {
                                // isDeletedByMe is checked first, so a comment with both flags
                                // shows the "by you" text.
                                comment.isDeletedByMe -> "This comment was deleted by you!"
                                comment.isDeleted -> "This comment was deleted!"
                                else -> comment.text
                            }
                            // The callback runs for every comment, but its message is attached
                            // only in CUSTOM mode.
                            val customMessage = filteredTextForComment?.invoke(comment)
                            val finalComment = if (
                                customMessage != null &&
                                profaneComment == ProfaneComment.CUSTOM
                            ) {
                                comment.copy(
                                    text = newText,
                                    customFilteredMessage = customMessage
                                )
                            } else
                                comment.copy(text = newText)
                            timeLineItemListArrayList1.add(finalComment)
                        }
                        // Each id is checked against the visible list before it is added. A
                        // repeated page adds nothing, and a partly overlapping page adds only the
                        // new ids.
                        timeLineItemListArrayList1.forEachIndexed { _, comment ->
                            if (_commentsListFlow.value.map { it.id }.contains(comment.id).not()) {
                                timeLineItemListArrayList.add(comment)
                            }
                        }
                        _commentsLoadedFlow.value = false
                        // New comments go in front of the list that is already visible.
                        _commentsListFlow.value =
                            timeLineItemListArrayList + _commentsListFlow.value
                        commentReplyMap[topCommentFlow.value?.id.toString()] =
                            _commentsListFlow.value
                        _commentsLoadedFlow.value = true

                        // The let body ends with a Unit call, so the run block after ?: runs only
                        // when the frame has no comment, which is the top level.
                        curCommentReplyStack.comment?.let { comment ->
                            getCommentReplyCount(comment.id) { totalReplies, error ->
                                if (totalReplies != null && commentReplyStack.lastOrNull()?.comment?.id == comment.id) {
                                    // sliceSize counts the comments removed by blocking or
                                    // filtering. For example, the server returns 10 replies and 2
                                    // are from blocked authors, so sliceSize is 2. With a server
                                    // total of 15, repliesCount becomes 13.
                                    val sliceSize = timeLineItemList.size - timeLineItemListArrayList1.size
                                    // After a send (updatedBySend) or for a NEXT page, the open
                                    // comment's current repliesCount is the base instead of the
                                    // server total.
                                    val replySize = if (!updatedBySend && pagination.name != MelmeTixPagination.NEXT.name) {
                                        totalReplies
                                    } else {
                                        _topCommentFlow.value?.repliesCount!!
                                    }.minus(sliceSize)

                                    val comment1 =
                                        curCommentReplyStack.comment?.copy(repliesCount = replySize)
                                    _topCommentFlow.value = comment1!!
                                    // Puts the recounted comment into the parent frame's saved
                                    // list, so that going back shows the new count. The top two
                                    // frames are then rebuilt as in deleteComment.
                                    val list =
                                        commentReplyStack[commentReplyStack.size - 2].list.mapIndexed { _, comment ->
                                            if (comment.id == comment1.id) {
                                                comment1
                                            } else
                                                comment
                                        }
                                    val tempComment = commentReplyStack[commentReplyStack.size - 2].comment
                                    commentReplyStack.removeLast()
                                    commentReplyStack.removeLast()
                                    commentReplyStack.addLast(CommentReplyStack(tempComment, list))
                                    commentReplyStack.addLast(CommentReplyStack(comment1, listOf()))
                                    updatedBySend = false
                                }
                                error?.let {
                                    errorDelegate?.onError(it)
                                }
                            }
                        } ?: kotlin.run {
                            // Top level: the server total, minus the comments removed from this
                            // page, becomes the visible comment count. For example, a total of 40
                            // with 3 removed gives 37.
                            val sliceSize = timeLineItemList.size - timeLineItemListArrayList1.size
                            commentClient.getCommentsCount(
                                GetCommentsRequestOptions(
                                    commentSortFlow.value, null, null, null, true, null, null, true
                                )
                            ) { totalComments, error ->
                                totalComments?.let {
                                    _commentsCountFlow.value = it
                                    if (sliceSize > 0) {

                                        _commentsCountFlow.value -= sliceSize
                                    }
                                }
                                error?.let {
                                    errorDelegate?.onError(it)
                                }
                            }
                        }

                    } else {
                        _commentsLoadedFlow.value = false
                        // The !! expects that a first page for this key was processed earlier,
                        // which stored both maps together.
                        _commentsListFlow.value = commentReplyMap[topCommentFlow.value?.id.toString()]!!
                        _commentsLoadedFlow.value = true
                    }
                }
                errorMessage?.let {
                    errorDelegate?.onError(it)
                }
            }
        else
            commentClient.getComments(
                GetCommentsRequestOptions(
                    commentSortFlow.value, null, null, null, true, null, null, true
                ),
                pagination,
            ) { timeLineItemList, errorMessage ->

                if (timeLineItemList != null) {
                    if (originalCommentReplyMap[topCommentFlow.value?.id.toString()] != timeLineItemList) {
                        if (pagination.name != MelmeTixPagination.NEXT.name) {
                            originalCommentReplyMap[topCommentFlow.value?.id.toString()] =
                                timeLineItemList
                        }

                        // Drop comments of blocked profiles, and filtered ones from others when filtering is on
                        val commentsList1 = timeLineItemList.filter { comment ->
                            val isBlocked = _commentsBlockedListFlow.value.map { it.blockedProfileID }
                                .contains(comment.author.id)
                            val isFiltered = comment.contentFilter?.contains("filtered") == true
                            if (profaneComment == ProfaneComment.FILTERED && !comment.isFromMe) {
                                !isBlocked && !isFiltered
                            } else {
                                !isBlocked
                            }
                        }
                        val timeLineItemListArrayList1 = ArrayList<Comment>()
                        val timeLineItemListArrayList = ArrayList<Comment>()
                        commentsList1.forEachIndexed { _, comment ->
                            val newText = when {
                                comment.isDeletedByMe -> "This comment was deleted by you!"
                                comment.isDeleted -> "This comment was deleted!"
                                else -> comment.text
                            }
                            val customMessage = filteredTextForComment?.invoke(comment)
                            val finalComment = if (
                                customMessage != null &&
                                profaneComment == ProfaneComment.CUSTOM
                            ) {
                                comment.copy(
                                    text = newText,
                                    customFilteredMessage = customMessage
                                )
                            } else
                                comment.copy(text = newText)
                            timeLineItemListArrayList1.add(finalComment)
                        }
                        timeLineItemListArrayList1.forEachIndexed { _, comment ->
                            if (_commentsListFlow.value.map { it.id }.contains(comment.id).not()) {
                                timeLineItemListArrayList.add(comment)
                            }
                        }
                        _commentsLoadedFlow.value = false
                        _commentsListFlow.value =
                            timeLineItemListArrayList + _commentsListFlow.value
                        commentReplyMap[topCommentFlow.value?.id.toString()] =
                            _commentsListFlow.value
                        _commentsLoadedFlow.value = true


                        curCommentReplyStack.comment?.let { comment ->
                            getCommentReplyCount(comment.id) { totalReplies, error ->
                                if (totalReplies != null) {
                                    val sliceSize =
                                        timeLineItemList.size - timeLineItemListArrayList1.size
                                    val replySize =
                                        if (!updatedBySend && pagination.name != MelmeTixPagination.NEXT.name) {
                                            totalReplies
                                        } else {
                                            _topCommentFlow.value?.repliesCount!!
                                        }.minus(sliceSize)

                                    val comment1 =
                                        curCommentReplyStack.comment?.copy(repliesCount = replySize)
                                    _topCommentFlow.value = comment1!!
                                    val list =
                                        commentReplyStack[commentReplyStack.size - 2].list.mapIndexed { _, comment ->
                                            if (comment.id == comment1.id) {
                                                comment1
                                            } else
                                                comment
                                        }
                                    val tempComment =
                                        commentReplyStack[commentReplyStack.size - 2].comment
                                    commentReplyStack.removeLast()
                                    commentReplyStack.removeLast()
                                    commentReplyStack.addLast(
                                        CommentReplyStack(
                                            tempComment,
                                            list
                                        )
                                    )
                                    commentReplyStack.addLast(
                                        CommentReplyStack(
                                            comment1,
                                            listOf()
                                        )
                                    )
                                    updatedBySend = false
                                }
                                error?.let {
                                    errorDelegate?.onError(it)
                                }
                            }
                        } ?: kotlin.run {
                            // Same count correction as the reply branch's top-level case: the
                            // server total minus the comments removed from this page.
                            val sliceSize = timeLineItemList.size - timeLineItemListArrayList1.size
                            commentClient.getCommentsCount(
                                GetCommentsRequestOptions(
                                    commentSortFlow.value, null, null, null, true, null, null, true
                                )
                            ) { totalComments, error ->
                                totalComments?.let {
                                    _commentsCountFlow.value = it
                                    if (sliceSize > 0) {
                                        _commentsCountFlow.value -= sliceSize
                                    }
                                }
                                error?.let {
                                    errorDelegate?.onError(it)
                                }
                            }
                        }

                    } else {
                        _commentsLoadedFlow.value = false
                        _commentsListFlow.value = commentReplyMap[topCommentFlow.value?.id.toString()]!!
                        _commentsLoadedFlow.value = true
                    }
                }
                errorMessage?.let {
                    errorDelegate?.onError(it)
                }
            }
    }

    /**
     * Both delegate to loadHistory for the current top frame.
     */
    override fun loadNextHistory() = loadHistory(MelmeTixPagination.NEXT)
    override fun loadPreviousHistory() = loadHistory(MelmeTixPagination.PREVIOUS)

    /**
     * A null comment pushes the top-level frame, which is the call made from init.
     */
    override fun openCommentReplies(comment: Comment?) {
        if (isReplyAllowed()) {

            // Saves the visible list into the current frame before the new frame covers it.
            // Closing the new frame later shows this saved list again.
            commentReplyStack.lastOrNull()?.let {
                val commentReplyStackTemp = it.copy(list = commentListFlow.value)
                commentReplyStack[commentReplyStack.size.dec()] = commentReplyStackTemp
            }
            commentReplyStack.addLast(CommentReplyStack(comment))
            _topCommentFlow.value = commentReplyStack.last().comment
            // Cleared so the first page starts empty and the id check in loadHistory keeps all of
            // its comments.
            _commentsListFlow.value = listOf()
            loadHistory(MelmeTixPagination.FIRST)
        } else {
            errorDelegate?.onError("Maximum Depth Reached")
            log(LogLevel.Error) { "Maximum Depth Reached" }
        }
    }

    /**
     * Clears the visible list and loads the first page for the current frame again. If the raw
     * page is unchanged, loadHistory restores the cached list instead of rebuilding it.
     */
    override fun reloadComments() {
        _commentsListFlow.value = listOf()
        loadHistory(MelmeTixPagination.FIRST)
    }

    override fun reportComment(
        commentId: String,
        callback: (commentReport: CommentReport?, error: String?) -> Unit
    ) {
        // The block passed to map puts the new report at the front of the reports flow and hands
        // the same report on to the caller.
        commentClient.createCommentReport(CreateCommentReportRequestOptions(commentId), callback.map {
            _commentsReportsListFlow.value = listOf(it) + _commentsReportsListFlow.value
            it
        })

    }

    /**
     * Runs through safeCallBack from BaseSession. A MelmeTixException raised on a server error
     * ends the block before any local state changes.
     */
    override fun sendComment(
        text: String,
        profileImageUrl: String?,
        melmeTixCallback: (Unit?, String?) -> Unit
    ) =
        safeCallBack(melmeTixCallback) {
            // Captured before suspending, so the reply goes to the comment that was open when send
            // was called, even if the user moves while the request runs.
            val lastCommentReplyStack = commentReplyStack.last()
            _commentsLoadedFlow.value = false

            // Suspends until the client answers. An error resumes with MelmeTixException, which
            // skips the steps below.
            val addedComment = suspendCancellableCoroutine<Comment> { cont ->
                if (lastCommentReplyStack.comment != null) {
                    commentClient.addCommentReply(
                        AddCommentReplyRequestOptions(
                            lastCommentReplyStack.comment?.id!!,
                            text,
                            null,
                            profileImageUrl
                        )
                    ) { reply, errorMessage ->
                        reply?.let {
                            cont.resume(it)
                        }
                        errorMessage?.let {
                            cont.resumeWithException(MelmeTixException(it))
                        }
                    }
                } else {
                    commentClient.addComment(
                        AddCommentRequestOptions(text, null, profileImageUrl)
                    ) { comment, errorMessage ->

                        comment?.let {
                            cont.resume(it)
                        }
                        errorMessage?.let {
                            cont.resumeWithException(MelmeTixException(it))
                        }
                    }
                }
            }
            // True only when the user is still in the frame the comment was sent from. Otherwise
            // the visible list belongs to another frame and is not touched.
            val sameLevel = commentReplyStack.lastOrNull()?.comment?.id == lastCommentReplyStack.comment?.id
            if (sameLevel) {
                // New comments are added at the end, while pages from loadHistory are added at the
                // front.
                _commentsListFlow.value = _commentsListFlow.value + listOf(addedComment)
                commentReplyMap[topCommentFlow.value?.id.toString()] = _commentsListFlow.value
            }
            _commentsLoadedFlow.value = true

            // Reply case: the open comment's repliesCount goes up by one, and its copy in the
            // parent frame is updated through the same pop and push of the top two frames.
            lastCommentReplyStack.comment?.id?.let {
                if (!sameLevel) return@let
                val replySize = _topCommentFlow.value?.repliesCount!!.inc()
                val comment1 = lastCommentReplyStack.comment?.copy(repliesCount = replySize)!!
                _topCommentFlow.value = comment1
                val list = commentReplyStack[commentReplyStack.size - 2].list.mapIndexed { _, comment ->
                    if (comment.id == comment1.id) {
                        comment1
                    } else
                        comment
                }
                val tempComment = commentReplyStack[commentReplyStack.size - 2].comment
                commentReplyStack.removeLast()
                commentReplyStack.removeLast()
                commentReplyStack.addLast(CommentReplyStack(tempComment, list))
                commentReplyStack.addLast(CommentReplyStack(comment1, listOf()))
                // Makes the next refresh in loadHistory start from this local count instead of the
                // server total.
                updatedBySend = true
            } ?: kotlin.run {
                // Reached only when the send came from the top level, where the total comment
                // count goes up by one.
                _commentsCountFlow.value = _commentsCountFlow.value.inc()
            }
        }

    /**
     * Only stores the option. The current list is not reloaded.
     */
    override fun setCommentSortingOption(sortingOption: CommentSortingOptions) {
        _commentSortFlow.value = sortingOption
    }

    override fun unBlockUser(
        profileId: String,
        callback: (success: MelmeTixEmptyResponse?, error: String?) -> Unit
    ) {
        // Unblocking needs the id of the block record, so the record is looked up by profile id
        // first. On a lookup error, the caller gets the error directly.
        user.getProfileBlockInfo(profileId) { blockedInfo, error ->
            if (blockedInfo != null) {
                user.unBlockProfile(blockedInfo.id, callback)
            }
            if (error != null) {
                callback(null, error)
            }
        }
    }

    override fun unReportComment(
        commentReportId: String,
        callback: (success: MelmeTixEmptyResponse?, error: String?) -> Unit
    ) {
        // The block passed to map removes the report with this id from the reports flow and hands
        // the response on to the caller.
        commentClient.deleteCommentReport(DeleteCommentReportRequestOptions(commentReportId), callback.map {
            _commentsReportsListFlow.value =
                _commentsReportsListFlow.value.filter { it.id != commentReportId }
            it
        })
    }
}
