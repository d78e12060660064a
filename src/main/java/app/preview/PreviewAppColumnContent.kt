/*
 * Builds the drawer header: a column holding a top app bar followed by a divider. The bar's title
 * and close button come from PreviewAppDrawerComposables. The close button receives onDismiss, so
 * tapping it runs the caller's dismissal callback.
 */
package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.material3.MaterialTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreviewAppColumnContent(onDismiss: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is a stored composable lambda, passed unchanged to the bar's title slot.
        val drawerTitleLambda = PreviewAppDrawerComposables.drawerTitleLambda
        // The bar and the divider take the surface, onSurface and outline colours of the current
        // colour scheme.
        TopAppBar(
            title = drawerTitleLambda,
            actions = {
                PreviewAppTopBarAction(onDismiss)
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.surface,
                titleContentColor = MaterialTheme.colorScheme.onSurface
            )
        )
        // Drawn below the bar to separate the header from whatever follows it.
        HorizontalDivider(color = MaterialTheme.colorScheme.outline)
    }
}
