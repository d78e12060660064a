package garroza

import classification.ClassificationItem
import stats.PlayerStatDto

/**
 * A football team's stats widget: its players' statistics and the standings rows of its group.
 */
data class StatsDto(
    val players: List<PlayerStatDto>,
    val items: List<ClassificationItem>,
)
