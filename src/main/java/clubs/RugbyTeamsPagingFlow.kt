/*
 * Turns a paging flow of team edition DTOs into a flow of RugbyTeamEdition pages. Collecting this
 * flow collects the upstream through PagingMapCollector, which maps every item of each page and
 * emits the mapped page downstream. No mapping runs until something collects.
 */
package clubs

import androidx.paging.PagingData
import androidx.paging.map
import app.content.model.Image
import app.content.model.Thumbnails
import app.mapping3.toVenue
import app.mappers3.ModelMappers
import app.rugby.model.RugbyTeamEdition
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto
import app.mapping.UiTextHelper.toGroupUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import rugby.RugbyGroup
import rugby.RugbyTeamMatch
import app.venue.Venue

class RugbyTeamsPagingFlow(
    val upstream: Flow<PagingData<TeamEditionDto>>
) : Flow<PagingData<RugbyTeamEdition>> {

    override suspend fun collect(collector: FlowCollector<PagingData<RugbyTeamEdition>>) {
        // Each collection starts a fresh upstream collection with a new collector wrapping the
        // caller's collector.
        upstream.collect(PagingMapCollector(collector))
    }

    class PagingMapCollector<T>(
        private val downstream: FlowCollector<PagingData<RugbyTeamEdition>>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The cast requires every emitted value to be a PagingData; any other value throws
            // ClassCastException here, and the item type is not checked.
            val mappedPaging = (value as PagingData<TeamEditionDto>).map { dto ->
                val teamMatch: RugbyTeamMatch = (RugbyTeamMatch(dto.team?.id ?: "", dto.team?.teamMaster ?: "", dto.team?.name ?: "", dto.team?.shortName ?: "", dto.team?.nickname ?: "", dto.team?.displayName ?: "", dto.team?.slug ?: "", Image(dto.team?.image?.id ?: "", dto.team?.image?.identifierProcessed ?: "", dto.team?.image?.alt ?: "", dto.team?.image?.url ?: "", Thumbnails(dto.team?.image?.thumbnails?.large, dto.team?.image?.thumbnails?.small)), dto.team?.shield ?: "", dto.team?.shieldUrl ?: "", dto.team?.streakGame ?: emptyList(), dto.team?.ownTeam ?: false, dto.team?.webPageUrl ?: "", dto.team?.facebookUrl ?: "", dto.team?.twitterUrl ?: "", dto.team?.instagramUrl ?: "", dto.team?.colorAccent ?: "", dto.team?.palette?.let { with(ModelMappers) { it.toColorPalette() } }, dto.team?.isClickable ?: false))
                // A missing venue or group is replaced by fixed default values, so neither field
                // is ever null.
                RugbyTeamEdition(id = dto.id ?: "", team = teamMatch, venue = dto.venue?.toVenue() ?: Venue("1234567", "Olimpic Stadium", ""), rugbyGroup = dto.group?.toGroupUi() ?: RugbyGroup("354c48b0-712d-4c1b-abb3-73623203d5c4", "Group A", "A", 1))
            }

            downstream.emit(mappedPaging)
        }
    }
}
