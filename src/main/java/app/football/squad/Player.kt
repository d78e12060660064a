package app.football.squad

import app.content.model.Image
import app.role.model.Role
import games.Edition
import playerdetail.Nationality
import rugby.PlayerRole

/**
 * The type Team here is this package's own Team class.
 */
data class Player(
    val id: String,
    val playerName: PlayerName?,
    val shirtNumber: Int,
    val position: Position,
    val role: Role,
    val imageMainUrl: String,
    val image: Image,
    val playerRole: PlayerRole?,
    val stats: Any,
    val name: String,
    val nickname: String,
    val slug: String,
    val teamShieldUrl: String,
    val nationality: Nationality,
    val team: Team?,
    val isClickable: Boolean,
    val edition: List<Edition> = emptyList(),
)
