/*
 * Ties one client's reactions to the real-time channel. The init coroutine on the session scope
 * runs configurePubnubClient, then starts one job each for added reactions, removed reactions and
 * reaction-space updates. Three cold flows expose the same kinds of events. Delegates are kept in
 * two maps keyed by string.
 */
package com.melmetix.engagementsdk.reaction

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * Reactions of one client: listens on the real-time channel for reactions added and removed
 * and for reaction-space changes, and tells the registered delegates on the UI scope.
 */
internal class ReactionSession(
    val configurationProfilePairOnce: Once<Pair<MelmeTixProfile, SdkConfiguration>>,
    private val sessionScope: CoroutineScope,
    val uiScope: CoroutineScope
) {
    /**
     * Stays null until setPubnubClient runs.
     */
    var reactionMessagingClient: RealTimeMessagingClient? = null
        private set
    private var subscribeKey: String? = null

    /**
     * Plain HashMaps, so a second delegate under the same key replaces the first one.
     */
    val userReactionDelegateMap = HashMap<String, UserReactionDelegate>()
    val reactionSpaceDelegateMap = HashMap<String, ReactionSpaceDelegate>()

    /**
     * Each flow starts its collecting coroutine only when it is collected. The handler given to
     * awaitClose gets that job and runs when the collector stops or the channel closes.
     */
    val addUserReactionFlow: Flow<UserReaction> = callbackFlow {
        val job = launch { collectUserReactionMessages(this@callbackFlow, this) }
        awaitClose(AddUserReactionCancel(this, job))
    }

    val removeUserReactionFlow: Flow<UserReaction> = callbackFlow {
        val job = launch { removeUserReactionFlowJob(this@callbackFlow) }
        awaitClose(RemoveUserReactionCancel(job))
    }

    val reactionSpaceUpdateFlow: Flow<ReactionSpace> = callbackFlow {
        val job = launch { collectReactionSpaceMessages(this@callbackFlow, this) }
        awaitClose(ReactionSpaceUpdateCancel(job))
    }

    init {
        // configurePubnubClient is called directly, not launched, so the three jobs below start
        // only after it returns.
        sessionScope.launch {
            configurePubnubClient(this)
            launch { addUserReactionJob() }
            launch { removeUserReactionJob() }
            launch { reactionSpaceUpdateJob() }
        }
    }

    /** Opens the real-time client with the configured key (the receiver of the caller's run). */
    fun String.setPubnubClient() {
        // The receiver string is the subscribe key. Each call replaces the client with a new one
        // that has no channels subscribed.
        subscribeKey = this
        reactionMessagingClient = RealTimeMessagingClient(this)
    }
}
