/*
 * Declares the current user's profile client. The profile can be read once through Once, collected
 * as a Flow, or observed through callback Streams. Every action has two overloads, one taking a
 * MelmeTixCallback for callers without lambdas and one taking a (result, error) lambda;
 * toNewCallback in Callbacks turns the first form into the second. Instances come from
 * MelmeTixKotlin.profile(), which keeps one per SDK instance, and destroyProfile removes the
 * client before calling cleanup.
 */
package com.melmetix.common.clients

import com.melmetix.common.model.BlockedInfo
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.Stream
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.utils.Once
import kotlinx.coroutines.flow.Flow

/** The current user's profile, and the profiles they block. */
interface MelmeTixProfileClient {
    val currentProfileOnce: Once<MelmeTixProfile>
    val currentUserOnce: Once<MelmeTixProfile>
    val currentProfileFlow: Flow<MelmeTixProfile>
    val currentUserFlow: Flow<MelmeTixProfile>
    /**
     * A Stream delivers values to callbacks registered under a key, for callers that don't collect
     * flows.
     */
    val profileStream: Stream<MelmeTixProfile>
    val userStream: Stream<MelmeTixProfile>

    fun updateChatNickname(nickname: String, callback: MelmeTixCallback<MelmeTixProfile>)
    fun updateChatNickname(nickname: String, callback: (MelmeTixProfile?, String?) -> Unit)
    fun updateUserCustomData(customData: String, melmeTixCallback: MelmeTixCallback<MelmeTixProfile>)
    fun updateUserCustomData(customData: String, melmeTixCallback: (MelmeTixProfile?, String?) -> Unit)
    fun getCurrentUserDetails(melmeTixCallback: MelmeTixCallback<MelmeTixProfile>)
    fun getCurrentUserDetails(melmeTixCallback: (MelmeTixProfile?, String?) -> Unit)
    fun getProfileBlockIds(melmeTixCallback: MelmeTixCallback<List<String>>)
    fun getProfileBlockIds(melmeTixCallback: (List<String>?, String?) -> Unit)
    fun updateChatUserPic(url: String?, callback: MelmeTixCallback<MelmeTixProfile>)
    fun updateChatUserPic(url: String?, callback: (MelmeTixProfile?, String?) -> Unit)
    /**
     * blockProfile takes a profile id, while unBlockProfile takes a block id; the BlockedInfo
     * answered here holds both, as id and blockedProfileID.
     */
    fun blockProfile(profileId: String, melmeTixCallback: MelmeTixCallback<BlockedInfo>)
    fun blockProfile(profileId: String, melmeTixCallback: (BlockedInfo?, String?) -> Unit)
    /**
     * The pagination value picks the FIRST, NEXT or PREVIOUS page of the list.
     */
    fun getBlockedProfileList(melmeTixPagination: MelmeTixPagination, melmeTixCallback: MelmeTixCallback<List<BlockedInfo>>)
    fun getBlockedProfileList(melmeTixPagination: MelmeTixPagination, melmeTixCallback: (List<BlockedInfo>?, String?) -> Unit)
    fun getProfileBlockInfo(profileId: String, melmeTixCallback: MelmeTixCallback<BlockedInfo>)
    fun getProfileBlockInfo(profileId: String, melmeTixCallback: (BlockedInfo?, String?) -> Unit)
    fun unBlockProfile(blockId: String, melmeTixCallback: MelmeTixCallback<MelmeTixEmptyResponse>)
    fun unBlockProfile(blockId: String, melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit)
    /**
     * destroyProfile calls this after taking the client out of its per-instance map.
     */
    fun cleanup()
}
