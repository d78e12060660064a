/*
 * Stateless constraint block that pins a child's bottom, start and end to the parent, leaving its
 * top unconstrained.
 */
package app.ui.stats2

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentEdgesConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(scope.parent.start)
    }
}
