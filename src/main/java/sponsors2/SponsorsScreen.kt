/*
 * Starts a sponsor load for the module's preset and draws the drawer from that preset's state
 * entry.
 */
package sponsors2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.domain.grid.GridConfig
import app.domain.grid.Module
import com.google.android.gms.common.api.l_2

/**
 * The sponsors screen for the given module.
 */
@Composable
fun SponsorsScreen(module: Module, gridConfig: GridConfig, viewModel: SponsorsViewModel = hiltViewModel()) {
    val formPreset = module.modulePreset
    LaunchedEffect(Unit) {
        viewModel.getSponsors(formPreset)
    }

    // Null until the view model stores an entry; a preset with an empty collection never gets one.
    val uiStateSponsors = viewModel.sponsorsState[l_2.m(formPreset)]
    SponsorsDrawer(uiStateSponsors, gridConfig, module.moduleInfo.title)
}
