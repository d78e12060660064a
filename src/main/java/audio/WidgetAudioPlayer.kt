/*
 * Renders an audio module as one of three card layouts picked from the module's config, and on
 * first composition hands the module's audio to the view model. The picked variant is remembered
 * without a key, so later changes to the module's cardDesign do not switch the layout at this call
 * site. Loading runs in the view model's scope, so it is tied to the view model rather than to
 * this composable.
 */
package audio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.audio.AudioCardVariant
import app.audio.WidgetAudioVariantA
import app.audio.WidgetAudioVariantB
import app.audio.WidgetAudioVariantC
import app.content2.DataModule
import app.domain.grid.Module
import app.theme.AppTheme
import kotlinx.coroutines.launch

@Composable
fun WidgetAudioPlayer(
    module: Module,
    viewModel: WidgetAudioViewModel = hiltViewModel()
) {
    // Unknown or missing variant keys fall back to variant A.
    val variant = remember { mutableStateOf(
        module.moduleConfig.cardDesign?.let { audioVariant ->
            AudioCardVariant.values().firstOrNull { it.key == audioVariant }
        } ?: AudioCardVariant.A)
    }

    // Keyed on Unit, so this runs once while the composable stays in the composition, and again
    // each time it re-enters.
    LaunchedEffect(Unit) {
        // Modules whose data is not a DataModule write no audio state at all.
        val moduleData = module.moduleData as? DataModule ?: return@LaunchedEffect
        val modulePreset = module.modulePreset
        // Launched in viewModelScope, so the write still completes if the composable leaves the
        // composition first.
        viewModel.viewModelScope.launch {
            GetAudioCoroutine(viewModel, modulePreset, moduleData.audio).invoke()
        }
    }

    // Any variant other than A, B or C renders nothing.
    when (variant.value) {
        AudioCardVariant.A -> {
            // Variant A centres its content horizontally, while B and C align it to the start.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                WidgetAudioVariantA(module = module)
            }
        }
        AudioCardVariant.B -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                WidgetAudioVariantB(module = module)
            }
        }
        AudioCardVariant.C -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                WidgetAudioVariantC(module = module)
            }
        }
        else -> {}
    }
}
