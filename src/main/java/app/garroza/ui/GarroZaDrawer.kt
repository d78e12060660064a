/*
 * Lays out the sections of a GarroZa team report in one full-width column that scrolls vertically,
 * with its content top- and start-aligned. The same GarroZaDto goes to each of seven section
 * composables in a fixed order: matches, scoreboard, defense, attack, summary, team and team
 * details. Each section gets 16.dp of top padding, which sets the gap below the one before it.
 * teamName may be null and is passed to every section. teamId is passed only to the scoreboard,
 * defense, attack and team details sections.
 */
package app.garroza.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import garroza.modules.DisplayAttack
import garroza.modules.DisplayDefense
import garroza.modules.DisplayMatches
import garroza.modules.DisplaySummary
import garroza.modules.DisplayTeam
import garroza.modules.DisplayTeamDetails
import garroza.modules.displayModuleGarroZaScoreBoard

@Composable
fun GarroZaDrawer(
    garroZa: GarroZaDto,
    teamId: String,
    teamName: String?,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DisplayMatches(
            modifier = Modifier.padding(top = 16.dp),
            garroZa = garroZa,
            teamName = teamName
        )

        // This section takes the DTO through a parameter named garroZaScoreBoard rather than
        // garroZa.
        displayModuleGarroZaScoreBoard(
            modifier = Modifier.padding(top = 16.dp),
            garroZaScoreBoard = garroZa,
            teamId = teamId,
            teamName = teamName
        )

        DisplayDefense(
            modifier = Modifier.padding(top = 16.dp),
            garroZa = garroZa,
            teamId = teamId,
            teamName = teamName
        )

        DisplayAttack(
            modifier = Modifier.padding(top = 16.dp),
            garroZa = garroZa,
            teamId = teamId,
            teamName = teamName
        )

        DisplaySummary(
            modifier = Modifier.padding(top = 16.dp),
            garroZa = garroZa,
            teamName = teamName
        )

        DisplayTeam(
            modifier = Modifier.padding(top = 16.dp),
            garroZa = garroZa,
            teamName = teamName
        )

        DisplayTeamDetails(
            modifier = Modifier.padding(top = 16.dp),
            garroZa = garroZa,
            teamId = teamId,
            teamName = teamName
        )
    }
}
