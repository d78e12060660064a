/*
 * Constraint block that centres a child horizontally in the parent and places its bottom 40dp
 * above the referenced element's top, so the child sits above it.
 */
package app.ui.stats2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ReferenceTopConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(reference.top, 40.dp)
    }
}
