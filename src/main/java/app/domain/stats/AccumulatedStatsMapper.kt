package app.domain.stats

import app.domain.tabs.AccumulatedStatItem
import app.domain.tabs.AccumulatedStatsInfo
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import com.weldaria.maker.repositories.remote.dto.players.stats.AccumulatedStatsInfoDto
import matchmappers.toMatchTeam

/** The teams' accumulated statistics of a competition; a missing team is one with empty fields. */
fun AccumulatedStatsInfoDto.toDomainModel(): AccumulatedStatsInfo {
    val items = data.orEmpty().map {
        AccumulatedStatItem(
            id = it.id.orEmpty(),
            team = toMatchTeam(it.team ?: TeamMatchDto.getEmptyMock()),
            stats = it.stats ?: Any(),
        )
    }
    return AccumulatedStatsInfo(total = items.size, data = items)
}
