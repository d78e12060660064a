/*
 * Loads or creates the current user's profile and exposes operations to edit it and to block, list
 * and unblock other profiles. The lazy currentProfileOnce computation is the center: most
 * operations await it to get the access token and per-profile URLs, send one request through
 * networkApiClient, and parse the NetworkResult with processResult on Dispatchers.Default. Each
 * lambda overload runs its work inside safeCallBack, and the value its block returns is what the
 * callback receives; the MelmeTixCallback overloads only convert and forward. Shared mutable state
 * is the chosen picture URL, merged into every computed profile, and the last blocked-list page,
 * whose links drive pagination. Once cleanup runs, token lookups and stores are skipped, so a
 * later computation takes the create branch.
 */
package com.melmetix.common.clients

import com.melmetix.common.AccessTokenDelegate
import com.melmetix.common.model.BlockedInfo
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.toNewCallback
import com.melmetix.common.utils.toStream
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.Stream
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.Once
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import com.melmetix.utils.suspendLazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InternalMelmeTixProfileClientImpl(
    sdkConfigurationOnce: Once<SdkConfiguration>,
    sdkScope: CoroutineScope,
    uiScope: CoroutineScope,
    private val networkApiClient: NetworkApiClient,
    private var accessTokenDelegate: AccessTokenDelegate?,
) : InternalMelmeTixProfileBaseClient(sdkConfigurationOnce, sdkScope, uiScope), MelmeTixProfileClient {

    /**
     * Holds the most recent page parsed by getProfileBlockIds; it is overwritten on each
     * successful call.
     */
    private var blockProfileIdsResponse: PaginationResponse<String>? = null

    /**
     * Last page from getBlockedProfileList. Its next and previous links serve the NEXT and
     * PREVIOUS requests, so until a FIRST load succeeds both are null and those requests throw "No
     * More data to load".
     */
    private var blockedProfileResponse: PaginationResponse<BlockedInfo>? = null

    /**
     * Picture URL set only by updateChatUserPic. It is copied onto every computed profile,
     * replacing the server's profilePic even when it is null.
     */
    private var currentProfilePic: String? = null
    /**
     * Both branches end in a copy that applies currentProfilePic, so the picture is a local value
     * that the server response does not set.
     */
    override val currentProfileOnce: Once<MelmeTixProfile> = suspendLazy {
        val accessToken = accessTokenDelegate?.getAccessToken()
        val config = sdkConfigurationOnce()
        log(InternalMelmeTixProfileClientImpl::class.java, LogLevel.Debug) {
            "Access token available: ${!accessToken.isNullOrEmpty()}"
        }


        // A null or empty token leads to a profile-creating POST. A token is null when no delegate
        // is set, either from construction or after cleanup.
        if (accessToken.isNullOrEmpty()) {
            // Without a stored token a new profile is created and its token is stored
            log(InternalMelmeTixProfileClientImpl::class.java, LogLevel.Error) {
                "No access token found, creating a new profile"
            }
            val result = networkApiClient.post(
                url = config.profileUrl
            )
            log(NetworkResult::class.java, LogLevel.Debug) { "Network result: ${result::class.java.simpleName}" }
            // The created profile carries its own token. Saving it through the delegate lets a
            // later computation take the GET branch instead of creating another profile.
            val newProfile =
                withContext(Dispatchers.Default) { processResult<MelmeTixProfile>(result) }
            accessTokenDelegate?.storeAccessToken(newProfile.accessToken)
            newProfile
        } else {
            // A stored token selects a GET for the existing profile at the same profileUrl.
            val result = networkApiClient.get(
                url = config.profileUrl,
                accessToken = accessToken
            )
            log(NetworkResult::class.java, LogLevel.Debug) { "Network result: ${result::class.java.simpleName}" }
            val getCurrentProfile =
                withContext(Dispatchers.Default) { processResult<MelmeTixProfile>(result) }
            // The token used for the request replaces whatever accessToken the parsed response
            // holds, so later requests reuse the stored token.
            getCurrentProfile.copy(accessToken = accessToken)
        }.copy(profilePic = currentProfilePic)
    }

    /**
     * The user-named members alias the profile members and share the same Once, so they are
     * interchangeable.
     */
    override val currentUserOnce: Once<MelmeTixProfile> = currentProfileOnce
    override val currentProfileFlow: Flow<MelmeTixProfile> = currentProfileOnce.flow()
    override val currentUserFlow: Flow<MelmeTixProfile> = currentProfileFlow
    /**
     * Calls flow() again rather than reusing currentProfileFlow, and binds the resulting Stream to
     * uiScope.
     */
    override val profileStream: Stream<MelmeTixProfile> = currentProfileOnce.flow().toStream(uiScope)
    override val userStream: Stream<MelmeTixProfile> = profileStream

    /**
     * MelmeTixCallback overloads convert the callback and delegate to the lambda versions.
     */
    override fun updateChatNickname(nickname: String, callback: MelmeTixCallback<MelmeTixProfile>) {
        return updateChatNickname(nickname, callback.toNewCallback())
    }

    override fun updateChatNickname(nickname: String, callback: (MelmeTixProfile?, String?) -> Unit) {
        // safeCallBack passes the SDK configuration into the block, so the PATCH goes to
        // config.profileUrl and not to a URL taken from the profile.
        callback.safeCallBack { config ->
            log(InternalMelmeTixProfileClientImpl::class.java, LogLevel.Debug) { "Updating nickname to $nickname" }
            val profileInstance = currentProfileOnce()
            val result = networkApiClient.patch(
                url = config.profileUrl,
                accessToken = profileInstance.accessToken,
                jsonBody = mapOf(
                    "id" to profileInstance.id,
                    "nickname" to nickname
                ).toJsonString()
            )
            log(NetworkResult::class.java, LogLevel.Debug) { "Network result: ${result::class.java.simpleName}" }
            // The PATCH response is parsed only as an empty response. The parse still runs, so its
            // result handling applies before the profile is read again.
            withContext(Dispatchers.Default) { processResult<MelmeTixEmptyResponse>(result) }
            // The callback gets the profile from currentProfileOnce(true), not from the PATCH
            // reply.
            return@safeCallBack currentProfileOnce(true)
        }
    }

    override fun updateUserCustomData(customData: String, melmeTixCallback: MelmeTixCallback<MelmeTixProfile>) {
        return updateUserCustomData(customData, melmeTixCallback.toNewCallback())
    }

    override fun updateUserCustomData(customData: String, melmeTixCallback: (MelmeTixProfile?, String?) -> Unit) {
        // Follows the same PATCH pattern as updateChatNickname, sending the string under
        // "custom_data" together with the profile id.
        melmeTixCallback.safeCallBack { config ->
            val profileInstance = currentProfileOnce()
            val result = networkApiClient.patch(
                url = config.profileUrl,
                accessToken = profileInstance.accessToken,
                jsonBody = mapOf(
                    "id" to profileInstance.id,
                    "custom_data" to customData
                ).toJsonString()
            )
            log(NetworkResult::class.java, LogLevel.Debug) { "Network result: ${result::class.java.simpleName}" }
            withContext(Dispatchers.Default) { processResult<MelmeTixEmptyResponse>(result) }
            return@safeCallBack currentProfileOnce(true)
        }
    }

    override fun getCurrentUserDetails(melmeTixCallback: MelmeTixCallback<MelmeTixProfile>) {
        getCurrentUserDetails(melmeTixCallback.toNewCallback())
    }

    override fun getCurrentUserDetails(melmeTixCallback: (MelmeTixProfile?, String?) -> Unit) {
        // Makes no request of its own; its result is whatever currentProfileOnce(true) yields.
        melmeTixCallback.safeCallBack {
            currentProfileOnce(true)
        }
    }

    override fun getProfileBlockIds(melmeTixCallback: MelmeTixCallback<List<String>>) {
        return getProfileBlockIds(melmeTixCallback.toNewCallback())
    }

    override fun getProfileBlockIds(melmeTixCallback: (List<String>?, String?) -> Unit) {
        // The URL comes from the profile's blockedProfileIdsUrl rather than the configuration.
        melmeTixCallback.safeCallBack {
            val profile = currentProfileOnce()
            val result = networkApiClient.get(
                url = profile.blockedProfileIdsUrl,
                accessToken = profile.accessToken
            )
            log(NetworkResult::class.java, LogLevel.Debug) { "Network result: ${result::class.java.simpleName}" }
            val blockedProfile =
                withContext(Dispatchers.Default) { processResult<PaginationResponse<String>>(result) }
            blockProfileIdsResponse = blockedProfile
            // Only the results of the page reach the callback, while the whole page is kept in
            // blockProfileIdsResponse.
            return@safeCallBack blockedProfile.results
        }
    }

    override fun updateChatUserPic(url: String?, callback: MelmeTixCallback<MelmeTixProfile>) {
        return updateChatUserPic(url, callback.toNewCallback())
    }


    override fun updateChatUserPic(url: String?, callback: (MelmeTixProfile?, String?) -> Unit) {
        // Sends nothing to the server. The new URL reaches a profile only through the final copy
        // in currentProfileOnce, which the call below awaits.
        callback.safeCallBack {
            currentProfilePic = url
            currentProfileOnce(true)
        }
    }

    override fun blockProfile(profileId: String, melmeTixCallback: MelmeTixCallback<BlockedInfo>) {
        return blockProfile(profileId, melmeTixCallback.toNewCallback())
    }

    override fun blockProfile(profileId: String, melmeTixCallback: (BlockedInfo?, String?) -> Unit) {
        // POSTs the target id as "blocked_profile_id" to the profile's blockProfileUrl, and the
        // parsed BlockedInfo becomes the callback value.
        melmeTixCallback.safeCallBack {
            val profile = currentProfileOnce()
            val result = networkApiClient.post(
                url = profile.blockProfileUrl,
                accessToken = profile.accessToken,
                jsonBody = mapOf("blocked_profile_id" to profileId).toJsonString()
            )
            log(NetworkResult::class.java, LogLevel.Debug) { "Network result: ${result::class.java.simpleName}" }
            withContext(Dispatchers.Default) { processResult<BlockedInfo>(result) }
        }
    }

    override fun getBlockedProfileList(
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<BlockedInfo>>
    ) {
        return getBlockedProfileList(melmeTixPagination, melmeTixCallback.toNewCallback())
    }

    override fun cleanup() {
        // Dropping the delegate makes getAccessToken and storeAccessToken calls in
        // currentProfileOnce no-ops.
        accessTokenDelegate = null
    }

    override fun getBlockedProfileList(
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<BlockedInfo>?, String?) -> Unit
    ) {
        melmeTixCallback.safeCallBack {
            val profile = currentProfileOnce()
            // FIRST strips the "{blocked_profile_id}" placeholder from the template. NEXT and
            // PREVIOUS follow the stored page's links, and a null link throws before any request
            // is sent. For example, a page whose next is null makes NEXT fail at once.
            val url = when (melmeTixPagination) {
                MelmeTixPagination.NEXT -> blockedProfileResponse?.next
                MelmeTixPagination.PREVIOUS -> blockedProfileResponse?.previous
                MelmeTixPagination.FIRST -> profile.blockProfileListTemplate
                    .replace("{blocked_profile_id}", "")
            } ?: throw MelmeTixException("No More data to load")
            val result = networkApiClient.get(
                url = url,
                accessToken = profile.accessToken
            )
            log(NetworkResult::class.java, LogLevel.Debug) { "Network result: ${result::class.java.simpleName}" }
            val blockedList =
                withContext(Dispatchers.Default) { processResult<PaginationResponse<BlockedInfo>>(result) }
            // The page is stored before results are checked, so pagination advances even when this
            // page has no results.
            blockedProfileResponse = blockedList
            // A page with null results is reported with the same "No More data to load" message as
            // a missing link.
            return@safeCallBack blockedList.results ?: throw MelmeTixException("No More data to load")
        }
    }

    override fun getProfileBlockInfo(profileId: String, melmeTixCallback: MelmeTixCallback<BlockedInfo>) {
        return getProfileBlockInfo(profileId, melmeTixCallback.toNewCallback())
    }

    override fun getProfileBlockInfo(profileId: String, melmeTixCallback: (BlockedInfo?, String?) -> Unit) {
        melmeTixCallback.safeCallBack {
            val profile = currentProfileOnce()
            // Uses the same template as the blocked list, with the target id substituted, and
            // returns the first entry of the parsed page.
            val url = profile.blockProfileListTemplate
                .replace("{blocked_profile_id}", profileId)
            val result = networkApiClient.get(
                url = url,
                accessToken = profile.accessToken
            )
            log(NetworkResult::class.java, LogLevel.Debug) { "Network result: ${result::class.java.simpleName}" }
            val profileList =
                withContext(Dispatchers.Default) { processResult<PaginationResponse<BlockedInfo>>(result) }
            return@safeCallBack profileList.results!!.first()
        }
    }

    override fun unBlockProfile(blockId: String, melmeTixCallback: MelmeTixCallback<MelmeTixEmptyResponse>) {
        return unBlockProfile(blockId, melmeTixCallback.toNewCallback())
    }

    override fun unBlockProfile(blockId: String, melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit) {
        melmeTixCallback.safeCallBack {
            val profile = currentProfileOnce()
            // The delete URL is blockProfileUrl followed by the id and a slash, so a blockId of 42
            // appends "42/".
            val url = profile.blockProfileUrl.plus("${blockId}/")
            val result = networkApiClient.delete(
                url = url,
                accessToken = profile.accessToken
            )
            log(NetworkResult::class.java, LogLevel.Debug) { "Network result: ${result::class.java.simpleName}" }
            // The parsed empty response is the value the callback receives.
            withContext(Dispatchers.Default) { processResult<MelmeTixEmptyResponse>(result) }
        }
    }
}
