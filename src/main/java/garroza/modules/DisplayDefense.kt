package garroza.modules

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto

/** The defense module of a team's stats widget, over the widget's team statistics. */
@Composable
fun DisplayDefense(modifier: Modifier, garroZa: GarroZaDto, teamId: String, teamName: String?) {
    DisplayModuleGarroZaDefense(modifier, garroZa.teamStatsDto(), teamId, colorPrimary = null)
}
