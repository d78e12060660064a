/*
 * Picks a header layout from the module's configured key and, when team data is present, passes it
 * with the callbacks to the header drawer.
 */
package app.teamdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.common.model.TeamCommon
import app.domain.grid.Module

@Composable
fun FootballTeamDetailHeader(
    module: Module,
    content: TeamCommon?,
    onAction: ((Boolean) -> Unit)? = null,
    openLink: (String) -> Unit
) {
    // Resolved once and remembered without keys; a null or unmatched layoutKey falls back to
    // VARIANT_A.
    val layoutVariant = remember {
        mutableStateOf(
            module.moduleConfig.layoutKey?.let { key ->
                TeamLayoutVariant.entries.firstOrNull { it.key == key }
            } ?: TeamLayoutVariant.VARIANT_A
        )
    }.value

    content?.let { team ->
        FootballTeamDetailHeaderDrawer(
            teamInfo = team,
            headerVariant = layoutVariant,
            onHeaderHiddenChanged = onAction,
            openLink = openLink
        )
    }
}
