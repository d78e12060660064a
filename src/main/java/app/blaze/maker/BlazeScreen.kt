/*
 * Renders a module's Blaze content inside its header and footer. It picks a stories row or a
 * moments row from the module's content type, and gives both rows the module's tags plus the
 * device language code. Nothing is drawn when the tags are null or empty. The moments row can
 * clear hasItems through its empty-data callback, and the header component receives that flag.
 * Both rows call the language view model with the current context when asked to set the language.
 */
package app.blaze.maker

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.resolveTextColor
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.state.Placeholder
import app.theme.AppTheme as Theme
import components.header.moduleHeaderFooter
import java.util.Locale

@Composable
fun BlazeScreen(
    languageViewModel: LanguageViewModel = hiltViewModel(),
    module: Module,
    gridConfig: GridConfig,
    onHeaderButtonClick: (PageRef) -> Unit,
    isErrorOrEmptyModule: (Placeholder) -> Unit
) {
    // The early returns below stop null or empty tags, so this is true on every drawn frame until
    // a moments row reports empty data.
    var hasItems by remember { mutableStateOf(!module.wscTags.isNullOrEmpty()) }
    val ctx = LocalContext.current
    val contentType = module.contentType

    // Read the enum straight from the data model.
    val searchStatus = remember {
        // Falls back to Default when the config key is null or matches no entry's id; only Active
        // turns on the first handler for stories.
        mutableStateOf(
            module.moduleConfig.key?.let { key ->
                SearchViewModel.entries.find { it.id == key }
            } ?: SearchViewModel.Default
        )
    }

    val languages = module.wscTags ?: return
    if (languages.isEmpty()) return

    // The device language is appended to the module's labels.
    val orderedLanguages = languages + (Locale.getDefault().language ?: "")

    Column{
        moduleHeaderFooter(
            model = module.moduleHeaderModel,
            buttonAction = onHeaderButtonClick,
            hasItems,
            onPlaceholderChange = isErrorOrEmptyModule,
            gridConfig = gridConfig
        ) {
            // Any other content type leaves the header and footer body empty.
            when (contentType) {
                "stories" ->
                    HorizontalStories(
                        shouldUseFirstHandler = searchStatus.value == SearchViewModel.Active,
                        textColor = resolveTextColor(gridConfig, "TEXT_STRONG") ?: Theme.colors.text.strong,
                        wscTags = orderedLanguages,
                        onSetLanguage = { languageViewModel.applyLanguage(ctx) }
                    )
                "moments" -> HorizontalMoments(
                    wscTags = orderedLanguages,
                    onEmptyData = { isLeafEmpty ->
                        if (isLeafEmpty) hasItems = false
                    },
                    onSetLanguage = { languageViewModel.applyLanguage(ctx) }
                )
           }
       }
    }
}
