/*
 * Holds a modifier and a text so that invoking the instance later composes ScorerAway with those
 * two values.
 */
package app.ui.gamedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import rugby.peltavio.header.ScorerAway

class HeaderDrawerAltRestartLambda(private val modifier: Modifier, private val text: String){

    @Composable
    operator fun invoke() {
        ScorerAway(modifier, text)
    }

}
