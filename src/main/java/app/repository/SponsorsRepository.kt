/*
 * Fetches sponsor lists from the miscellaneous API, passing "no-cache", the section id as country
 * and the app id as sk on each request. Both methods join the requested ids into one in filter on
 * id, and send an empty filter list when no ids are given. They throw HttpException on a failed
 * status or a missing body, and MessageException on an empty result.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import app.errors.EmptyListMessage
import app.errors.MessageException
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListDto
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListFilteredDto
import config.RepositoryConfig
import retrofit2.HttpException

class SponsorsRepository(
    config: RepositoryConfig,
    private val api: MsMiscellaneousApi,
) : AnalyticsBridge(config) {
    @Suppress("SwallowedException")
    suspend fun getSponsors(sectionId: String, sponsorIds: List<String>): List<SponsorsListDto> {
        // Folding ["a","b"] gives "a,b,", and dropLast(1) below trims the trailing comma to "a,b";
        // an empty id list leaves "", so no id filter is built.
        val sponsorRequestList = sponsorIds.fold("") { acc, id ->
            "$acc$id,"
        }
        val response = api.getSponsors(
            cache = "no-cache",
            country = sectionId,
            sk = getAppId(),
            filters = if (sponsorRequestList.isNotEmpty()) listOf(
                FilterDto(
                    field = "id",
                    condition = "in",
                    value = sponsorRequestList.dropLast(1),
                )
            ).encodeQueryMap() else emptyList<FilterDto>().encodeQueryMap(),
        )
        return if (response.raw().isSuccessful) {
            response.body()?.let {
                // Emptiness is checked on the returned list itself, whereas getSponsorsByFormat
                // checks its data field.
                return@let if (it.isEmpty()) {
                    throw MessageException(EmptyListMessage.SPONSORS.message)
                } else {
                    return@let it
                }
            } ?: throw HttpException(response)
        } else throw HttpException(response)
    }

    @Suppress("SwallowedException")
    suspend fun getSponsorsByFormat(
        sectionId: String,
        sponsorId: String,
        sponsorIds: List<String>,
    ): SponsorsListFilteredDto {
        val sponsorRequestList = sponsorIds.fold("") { acc, id ->
            "$acc$id,"
        }
        // sponsorId is sent as the format value, not as an id filter; the id filter comes only
        // from sponsorIds.
        val response = api.getSponsorsByFormat(
            cache = "no-cache",
            country = sectionId,
            format = sponsorId,
            sk = getAppId(),
            filters = if (sponsorRequestList.isNotEmpty()) listOf(
                FilterDto(
                    field = "id",
                    condition = "in",
                    value = sponsorRequestList.dropLast(1),
                )
            ).encodeQueryMap() else emptyList<FilterDto>().encodeQueryMap(),
        )
        return if (response.raw().isSuccessful) {
            response.body()?.let {
                // A null data field counts as empty, and the message here is a literal string
                // rather than an EmptyListMessage entry.
                return@let if (it.data.isNullOrEmpty()) {
                    throw MessageException("Sponsors is empty")
                } else {
                    return@let it
                }
            } ?: throw HttpException(response)
        } else throw HttpException(response)
    }
}
