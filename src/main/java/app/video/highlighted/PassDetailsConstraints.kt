package app.video.highlighted

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// PassDetailsContent's constraints: the card's pieces stack up from its bottom, each standing on the
// one below it (the sponsor, then the info row, the title and the play button), and all start where
// the play button starts.

/** The play button: at the parent's start, standing on [reference] (the title). */
internal class ConstrainBelowReference(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(reference.top)
    }
}

/** Starts where [startReference] starts and stands on [below]. */
internal class ConstrainStartAndBelow(
    private val startReference: ConstrainedLayoutReference,
    private val below: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(startReference.start)
        scope.bottom.linkTo(below.top)
    }
}

/** The info row's constraint, of the title's shape: starts where the first starts, stands on the second. */
internal typealias ConstrainStartAndBelowSecond = ConstrainStartAndBelow

/** The sponsor: starts where [startReference] starts, at the parent's bottom. */
internal class ConstrainStartAndParentBottom(
    private val startReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(startReference.start)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
