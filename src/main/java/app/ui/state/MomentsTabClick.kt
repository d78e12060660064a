/*
 * Supplies a click action for a PageRef whose invoke ignores its argument and does nothing.
 */
package app.ui.state

import app.domain.grid.PageRef

object MomentsTabClick : (PageRef) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") pageRef: PageRef) {}
}
