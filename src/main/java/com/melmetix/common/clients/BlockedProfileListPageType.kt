/*
 * Gson TypeToken subclass that captures PaginationResponse<BlockedInfo>, so its generic type
 * survives erasure at runtime.
 */
package com.melmetix.common.clients

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.BlockedInfo
import com.melmetix.utils.PaginationResponse

internal class BlockedProfileListPageType : TypeToken<PaginationResponse<BlockedInfo>>()
