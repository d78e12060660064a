/*
 * Renders the language choices as lazy list rows and handles a tap on one. Invoking the builder on
 * a LazyListScope adds one row per entry in the shared languages list. A tap clears the currently
 * selected language and writes a selected copy back into the list. It then starts
 * LanguageSelectDelay on the supplied coroutine scope, which receives the list and the row index.
 */
package ui.more

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import app.content.model.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LanguageListBuilder(
    private val languages: SnapshotStateList<Language>,
    private val viewModel: MoreViewModel,
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val context: Context
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        listScope.items(languages.size) { index ->
            val item = languages[index]
            // first throws if no entry is selected, so the list must hold a selected language
            // before any tap. Replacing the entry through the list's setter records a snapshot
            // change that observers of the SnapshotStateList can see.
            LanguageItemDrawer(index, item, viewModel) { clickedIndex ->
                val clicked = languages[clickedIndex]
                // Deselect the current language and store a selected copy of the clicked one
                val lang = languages.first { it.selected }
                lang.selected = false
                languages[index] = Language(
                    id = clicked.id,
                    name = clicked.name,
                    locale = clicked.locale,
                    isoCode = clicked.isoCode,
                    dspLanguage = clicked.dspLanguage,
                    direction = clicked.direction,
                    isDefault = clicked.isDefault,
                    selected = true
                )
                scope.launch { LanguageSelectDelay(navController, viewModel, languages, index, context).run() }
            }
        }
    }
}
