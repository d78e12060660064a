package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/** The gap under a hero item; it belongs to the item, so a tap on it does the item's [onClick]. */
@Composable
fun ContentSpacer(onClick: () -> Unit) {
    Spacer(modifier = Modifier.fillMaxWidth().height(AppTheme.dimens.medium).clickable(onClick = onClick))
}
