package garroza.modules

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import model.StatsDto

/** The attack module of a team's stats widget, over the widget's team statistics. */
@Composable
fun DisplayAttack(modifier: Modifier, garroZa: GarroZaDto, teamId: String, teamName: String?) {
    DisplayModuleGarroZaAttack(modifier, garroZa.teamStatsDto(), teamId, colorPrimary = null)
}

/** The widget's team statistics in the form the attack and defense modules read them. */
internal fun GarroZaDto.teamStatsDto(): StatsDto = StatsDto(StatsDto.Data(teamStats?.stats))
