/*
 * Wraps screen content in a Material 3 Scaffold placed inside a Box painted with the same
 * FontDescriptionSize color as the Scaffold container, so no other color shows around it. The
 * snackbar host is driven by the caller's SnackbarHostState. The FAB slot is centred. Status-bar
 * insets are applied through the Scaffold modifier, not through its content insets.
 */
package app.maker.ui

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun InitAppScaffold(
    snackbarHostState: SnackbarHostState,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier.background(FontDescriptionSize),
        contentAlignment = Alignment.TopStart
    ) {
        Scaffold(
            modifier = (when {
                // On API level 35 and above, the Scaffold is padded by the status bars' top and
                // bottom insets. On older levels it gets zero padding.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ->
                    Modifier.padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(), bottom = WindowInsets.statusBars.asPaddingValues().calculateBottomPadding())
                else -> Modifier.padding(0.dp, 0.dp)
            }),
            snackbarHost = { SnackbarHost(snackbarHostState, snackbar = InitAppScaffoldSingletons.snackbarLambda) },
            floatingActionButtonPosition = FabPosition.Center,
            containerColor = FontDescriptionSize,
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) {
            Box(Modifier.padding(it), contentAlignment = Alignment.TopStart) {
                content()
            }
        }
    }
}
