/*
 * Header button action for the latest-videos module; the PageRef is ignored.
 */
package app.peltarel.frontpage

import app.domain.grid.PageRef

object LatestVideoClickNoOp : (PageRef) -> Unit {
    override fun invoke(pageRef: PageRef) {

    }
}
