/*
 * After a one-second pause, pops the back stack, clears the view model's moreItems and reloads
 * them for the language at selectedIndex. The fetch runs inside runBlocking, so run() returns only
 * after it finishes.
 */
package ui.more

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import app.content.model.Language
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class LanguageSelectDelay(

    private val navController: NavController,

    private val viewModel: MoreViewModel,

    private val languages: SnapshotStateList<Language>,

    private val selectedIndex: Int,

    private val context: Context
){

        suspend fun run() {

            delay(1000L)

            navController.popBackStack()

            // selectedIndex must lie within languages, or this read throws.
            val languageApp = languages[selectedIndex]

            viewModel.moreItems.clear()

            runBlocking { viewModel.fetch(languageApp, context) }
        }

}
