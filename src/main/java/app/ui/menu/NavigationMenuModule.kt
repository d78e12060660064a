package app.ui.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.content2.DataModule
import app.domain.grid.Module
import app.domain.grid.PageConfig
import app.format.openLink
import app.theme.AppTheme

/**
 * The menu module: one row per entry of the module's collection, titled with the entry's name. A
 * tap opens the entry as its source and target say (a page, the in-app web view or the browser);
 * the entry of the page being shown is drawn in the brand colour. Module data other than a
 * DataModule draws nothing.
 */
@Composable
fun NavigationMenuModule(navController: NavController?, module: Module, pageConfig: PageConfig) {
    val uriHandler = LocalUriHandler.current
    val entries = (module.moduleData as? DataModule)?.collection.orEmpty()
    Column(modifier = Modifier.fillMaxWidth()) {
        entries.forEachIndexed { index, entry ->
            val isCurrent = entry.page.isNotEmpty() && entry.page == pageConfig.id
            Text(
                text = entry.name,
                color = if (isCurrent) AppTheme.colors.primary else AppTheme.colors.onSurface,
                fontWeight = if (isCurrent) FontWeight.Bold else null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        navController?.openLink(entry.source, entry.target, entry.page, entry.name, entry.url, uriHandler)
                    }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
            if (index < entries.lastIndex) HorizontalDivider()
        }
    }
}
