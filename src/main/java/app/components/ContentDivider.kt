package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/** The line under a hero item; it belongs to the item, so a tap on it does the item's [onClick]. */
@Composable
fun ContentDivider(onClick: () -> Unit) {
    HorizontalDivider(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), color = AppTheme.colors.divider)
}
