package mellabex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ads.AdBanner
import app.content.ImageLoader
import app.domain.grid.FormPreset
import app.theme.MakerTheme
import config.ConfigMode
import topappbar.RalriVelTopBar

@Composable
fun MellaBexScreen(snackbarHostState: SnackbarHostState, onBackPress: () -> Unit, onClose: (() -> Unit)? = null) {
    // remember keeps this map across recompositions; keys are hash strings, values are on/off
    // flags.
    val radioMocks = remember { mutableStateMapOf<String, Boolean>()}

    // This runs on every recomposition, but the "mellaBex" entry is set to false only when it
    // is not yet present.
    if ("mellaBex" !in radioMocks) radioMocks["mellaBex"] = false

    Scaffold(
        topBar = {
            RalriVelTopBar(
                title = "Mi Radio",
                onBack = {
                 onBackPress()
                }
            )
        },
        containerColor = MakerTheme.colors.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ){
                ImageLoader.loadGifImage(
                    url = "https://cdn.example/images/radio.png",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Fit,
                )

                val defaultState = createDefaultState()
                createDefaultState()

                // A missing key reads as false. remember passes one MellaBexToggle instance,
                // bound to this same map, on every recomposition.
                AdBanner(
                    defaultState,
                    "https://radio.example:9200/stream",
                    onClose,
                    null,
                    radioMocks["mellaBex"]?: false,
                    remember { MellaBexToggle(radioMocks) },
                    snackbarHostState
                )
            }
        }
    )
}

/**
 * Returns a new FormPreset on each call. Its second argument is "mellaBex", the same key used in
 * the map. The other fields are empty, zero or false, with ConfigMode.CLIENT.
 */
fun createDefaultState(): FormPreset {
    return FormPreset(
        "",
        "mellaBex",
        emptyList(),
        "",
        emptyList(),
        0,
        "",
        "",
        "",
        false,
        emptyList(),
        "",
        "",
        ConfigMode.CLIENT,
        "",
        false,
        false,
        false,
        false,
        false,
        emptyList(),
        "",
        "",
        "",
        emptyList(),
        "",
        emptyList()
    )
}
