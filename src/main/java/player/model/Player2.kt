package player.model

import app.rugby.position.RugbyPosition
import rugby.RugbySquadTeam
import rugby.RugbyStatsCompetition
import rugby.player.image.PlayerImage

/**
 * A rugby player as the player-detail page shows him: names, photo, statistics per competition,
 * squads, profile facts, social links and the id of the page layout. Built from the detail
 * endpoint's DetailPlayerDto (player.mapping's toPlayerDetail); the squad card's player is
 * app.rugby.position.Player2.
 */
data class Player2(
    val id: String,
    val firstName: String,
    val lastName: String,
    val name: String,
    val type: RugbyPosition,
    val image: PlayerImage,
    val position: String?,
    val stats: List<RugbyStatsCompetition>?,
    val squads: List<RugbySquadTeam>?,
    val playerDetail: PlayerDetail,
    val socialNetworks: PlayerSocialLinks,
    val storeLink: String?,
    val career: String?,
    val description: String?,
    val layout: String
)
