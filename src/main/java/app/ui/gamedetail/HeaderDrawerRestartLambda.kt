/*
 * Captures a modifier and a text and composes Scorer with them when the instance is invoked.
 */
package app.ui.gamedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class HeaderDrawerRestartLambda
    (private val modifier: Modifier,
     private val text: String) {

    @Composable
    operator fun invoke() {
        Scorer(modifier, text)
    }

}
