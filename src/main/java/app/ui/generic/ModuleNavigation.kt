package app.ui.generic

import androidx.navigation.NavController
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.format.navigateToLayoutWithSource
import app.format.navigateToSourceTeam
import app.navigation.CompetitionTypeEnum
import config.ConfigMode

/**
 * Opens a football match's layout page. When the page's first metadata collection targets a team,
 * that team is passed along, as the match links of a team page do.
 */
internal fun NavController.navigateToMatch(matchId: String, metadataCollections: List<MetadataCollection> = emptyList()) {
    val first = metadataCollections.firstOrNull()
    val teamId = if (first?.targetEntity == "team") first.targetEntityId else null
    navigateToLayoutWithSource(CompetitionTypeEnum.FOOTBALL_MATCH.type, matchId, teamId)
}

/** Opens a football match's layout page from a module's list. */
internal fun NavController.navigateToMatch(matchId: String, module: Module) =
    navigateToLayoutWithSource(CompetitionTypeEnum.FOOTBALL_MATCH.type, matchId, competitionId = module.modulePreset.competition)

/**
 * Opens a team's page. The source is the page's first metadata source when there is one, else the
 * module preset's mode (mixed counts as client); the competition comes from the same place.
 */
internal fun NavController.navigateToTeam(teamId: String, module: Module? = null, metadataCollections: List<MetadataCollection> = emptyList()) {
    val first = metadataCollections.firstOrNull()
    if (first != null && first.source.isNotEmpty()) {
        navigateToSourceTeam(first.source, teamId, first.targetEntityId)
    } else {
        val source = if (module?.modulePreset?.mode == ConfigMode.MASTER) ConfigMode.MASTER.type else ConfigMode.CLIENT.type
        navigateToSourceTeam(source, teamId, module?.modulePreset?.competition ?: "")
    }
}
