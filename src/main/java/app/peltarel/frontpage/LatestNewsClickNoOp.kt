/*
 * Header button action for the latest-news module; it ignores the PageRef entirely.
 */
package app.peltarel.frontpage

import app.domain.grid.PageRef

object LatestNewsClickNoOp : (PageRef) -> Unit {
    override fun invoke(pageRef: PageRef) {

    }
}
