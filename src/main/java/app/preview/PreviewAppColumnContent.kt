package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui.theme.currentColorOverrides

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreviewAppColumnContent(onDismiss: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val drawerTitleLambda = PreviewAppDrawerComposables.drawerTitleLambda
        // Each !! throws a NullPointerException if the current overrides lack surface, onSurface
        // or outline, so this must run inside a ThemeProvider that sets them.
        TopAppBar(
            title = drawerTitleLambda,
            actions = {
                PreviewAppTopBarAction(onDismiss)
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = currentColorOverrides().surface!!,
                titleContentColor = currentColorOverrides().onSurface!!
            )
        )
        // The divider sits directly under the bar because the column stacks from the top.
        HorizontalDivider(color = currentColorOverrides().outline!!)
    }
}
