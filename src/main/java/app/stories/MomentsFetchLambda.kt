package app.stories

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.shared.BlazeSDK

/**
 * Returns null without making a request when no moments client is set.
 */
suspend fun fetchMoments(ids: BlazeDataSourceType.Ids): ApiResponse? {
    // Touches the object so that it is initialized before the client is read
    MomentsCache
    return AnalyticsHolder.momentsClient?.let { client ->
        client.getMomentsByIds(
            apiKey = BlazeSDK.apiKey,
            orderType = ids.orderType?.value,
            ids = ids.stringRepresentation
        )
    }
}
