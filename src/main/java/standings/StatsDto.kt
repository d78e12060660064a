package standings

import match.LastMatch

/** A competition's standings as the team overview reads them: one entry per team. */
data class StatsDto(
    val entries: List<LastMatch> = emptyList(),
)
