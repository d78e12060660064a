/*
 * Holds a semantics block that sets a fixed content description, so tests can locate the squad
 * list.
 */
package app.teamdetail.squad

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object SquadTestTagSemantics {
    val testTagSemantics: SemanticsPropertyReceiver.() -> Unit = {
        contentDescription = "squadDrawerTestTag"
    }
}
