/*
 * Constraint block that centres a child horizontally in the parent and places its bottom 50dp
 * above the bottom edge of the referenced element.
 */
package app.ui.stats2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ReferenceBottomConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(reference.bottom, 50.dp)
    }
}
