/*
 * Renders the header's close button as an IconButton. Its icon is a stored composable lambda, and
 * clicking it calls onDismiss.
 */
package app.preview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun RowScope.PreviewAppTopBarAction(onDismiss: () -> Unit) {
    val drawerCloseIconLambda = PreviewAppDrawerComposables.drawerCloseIconLambda
    IconButton(onClick = { onDismiss() }, content = drawerCloseIconLambda)
}
