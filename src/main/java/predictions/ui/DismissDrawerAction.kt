/*
 * Closes the drawer by setting its open flag to false whenever it is invoked as a plain callback.
 */
package predictions.ui

class DismissDrawerAction(
  private val drawerState: DrawerState
) : () -> Unit {
  override operator fun invoke() {
    drawerState.isOpen.value = false
  }
}
