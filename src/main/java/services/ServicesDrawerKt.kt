/*
 * Shows a one-line section title above a horizontally scrolling row of services. Every item gets
 * the same width, derived from the screen width, and the shared onClick is passed to each
 * ServiceItem.
 */
package services

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import app.theme.AppTheme

import com.weldaria.maker.common.R

@Composable
fun ServicesDrawer(services: List<String>, servicesTitle: String, onClick: (String) -> Unit) {
    // A single service takes almost the whole screen width, several ones share it
    val itemWidth = LocalConfiguration.current.screenWidthDp * if (services.size == 1) 0.92f else 0.65f
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // An empty title falls back to the services string resource, and the title never wraps but
        // is cut with an ellipsis.
        Text(text = if (servicesTitle.isEmpty()) stringResource(R.string.services) else servicesTitle, modifier = Modifier.Companion.padding(horizontal = AppTheme.spacing.large, vertical = AppTheme.spacing.medium), color = LocalContentColor.current, overflow = TextOverflow.Companion.Ellipsis, softWrap = false, maxLines = 1, style = AppTheme.typography.titleSmall)
        // The content padding equals the item spacing, so the first and last items sit as far from
        // the row edges as from their neighbours.
        LazyRow(contentPadding = PaddingValues(horizontal = AppTheme.spacing.medium), horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium), content = { items(services) { service -> ServiceItem(service, itemWidth, onClick) } })
    }
}
