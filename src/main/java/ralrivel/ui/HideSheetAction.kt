/*
 * Returns a lambda that hides the sheet only when invoked.
 */
package ralrivel.ui

fun TicketDetailViewModel.hideSheetAction() = { this.setSheetVisible(false) }
