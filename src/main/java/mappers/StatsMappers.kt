/*
 * Maps match statistics DTOs into home and away lists of per-player stats, with each player
 * converted through toPlayerInfo.
 */
package mappers

import playerdetail.PreferredFoot
import com.weldaria.maker.repositories.remote.dto.players.stats.StatsItemMatchDto
import com.weldaria.maker.repositories.remote.dto.players.stats.StatsMatchDto
import app.content.model.Image as ImageModel
import app.domain.player.PlayerInfo
import matchmappers.toPlayerInfo
import app.domain.tabs.StatsItemMatch
import app.domain.tabs.StatsMatch

/**
 * A missing player becomes a placeholder with empty strings, a sample image and false. Missing
 * stats become a bare Any().
 */
fun StatsItemMatchDto.toPlayerStats(): StatsItemMatch = StatsItemMatch(
    id = this.id ?: "",
    player = this.player?.toPlayerInfo()
        ?: PlayerInfo("", "", "", "", PreferredFoot("", ""), "", "", ImageModel.ImageSamples.sample(), false),
    stats = this.stats ?: Any()
)

/**
 * Either side being null gives an empty list, and the other side is unaffected.
 */
fun StatsMatchDto.toTeamStats(): StatsMatch = StatsMatch(
    homeTeam = this.homeTeam?.map { it.toPlayerStats() } ?: emptyList(),
    awayTeam = this.awayTeam?.map { it.toPlayerStats() } ?: emptyList()
)
