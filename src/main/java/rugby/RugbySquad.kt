package rugby

import squad.SquadPlayer

/**
 * total is stored apart from data; nothing here makes it equal data.size.
 */
data class RugbySquad(
    val total: Int,
    val data: List<SquadPlayer>
)
