/*
 * Closes the drawer and then runs onDismiss, so the drawer is already marked closed when the
 * follow-up action runs.
 */
package predictions.ui

class DismissDrawerThen(
  private val drawerState: DrawerState,
  private val onDismiss: () -> Unit
) : () -> Unit {
  override operator fun invoke() {
    drawerState.isOpen.value = false
    onDismiss()
  }
}
