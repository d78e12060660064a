/*
 * Header button action for the calendar module; it ignores its PageRef and does nothing.
 */
package app.peltarel.frontpage

import app.domain.grid.PageRef

object CalendarMatchClickNoOp : (PageRef) -> Unit {
    override fun invoke(pageRef: PageRef) {

    }
}
