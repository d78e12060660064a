package services

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * One service of the drawer: a card of the given width showing the service's name; a tap hands the
 * service on to onClick.
 */
@Composable
fun ServiceItem(service: String, itemWidth: Float, onClick: (String) -> Unit) {
    Card(modifier = Modifier.width(itemWidth.dp).clickable { onClick(service) }) {
        Text(text = service, modifier = Modifier.padding(AppTheme.spacing.medium), maxLines = 2, overflow = TextOverflow.Ellipsis, style = AppTheme.typography.titleSmall)
    }
}
