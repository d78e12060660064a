/*
 * Handles a tap on a nav-bar item. When the menu flag is already set, the tap is reported to
 * analytics; otherwise the tap only sets the flag. It then navigates: straight away when there is
 * no saved state, or, after a restore, in a view model coroutine and only if the settings-open
 * check returns false. Each navigation also sets mutableIsFirstTimeApp to true.
 */
package app.maker.ui

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import tracking.Destination
import kotlinx.coroutines.launch
import app.domain.grid.PageType
import app.format.NavRoutes
import app.logging.AppLogger
import navbar.NavBarScreenItem

internal class NavBarItemClickHandler(
    private val analytics: AnalyticsTracker,
    private val savedInstanceState: Bundle?,
    private val navController: NavHostController,
    private val viewModel: MakerAppScaffoldViewModel,
    private val isMenuOpen: MutableState<Boolean>
) : (NavBarScreenItem) -> Unit {
    override fun invoke(navBarScreenItem: NavBarScreenItem) {
        if (isMenuOpen.value) {
            val navBarItem = navBarScreenItem.navBarItem

            // The "more" route is tracked as MORE_MENU. Any other item uses its name, or "n/a"
            // when the name is empty.
            val eventDescriptor = if(navBarScreenItem.route == "more") AnalyticsEventBuilder(Destination.MORE_MENU).build("MORE_MENU", "")
                else AnalyticsEventBuilder(Destination.SINGLE).build(navBarItem.name.ifEmpty { "n/a" }, "")

            // For a LIST page the event name is the page subType, which may be null. Otherwise it
            // is the item name; for example, an empty name on a non-list page gives "n/a".
            val eventContent = if(navBarScreenItem.route == "more")
                EventDescriptor(
                    category = Destination.MORE_MENU,
                    action = "tab-bar",
                    name = "moremenu"
                ).toEventData()
            else EventDescriptor(
                category = Destination.SINGLE,
                action = "tab-bar",
                name = if (navBarItem.page?.type == PageType.LIST)
                    navBarItem.page?.subType
                else
                    navBarItem.name.ifEmpty { "n/a" }
            ).toEventData()

            analytics.track(eventDescriptor, eventContent)
        }
        else isMenuOpen.value = true
        // With no saved state, navigation happens synchronously, before invoke returns.
        if (savedInstanceState == null) {
            AppLogger.getInstance().info("USERVERSIONREMOTE: savedInstanceState == null")
            NavRoutes.navigateFromNavBar(
                navController = navController,
                navBarItem = navBarScreenItem
            )
            viewModel.mutableIsFirstTimeApp.value = true
        }
        else {
            AppLogger.getInstance().info("USERVERSIONREMOTE: savedInstanceState != null")
            // After a restore, navigation runs later in viewModelScope, so invoke returns before
            // it.
            viewModel.viewModelScope.launch {
            val settingsOpen = SettingsOpenCoroutine(viewModel).invoke()
            // When the check returns true, nothing navigates and mutableIsFirstTimeApp is left as
            // it was.
            if (settingsOpen.not()) {
                AppLogger.getInstance().info("USERVERSIONREMOTE: viewModel.getSettingsOpen().not()")
                AppLogger.getInstance().info("USERVERSIONREMOTE: navigateToFirstLevel")
                NavRoutes.navigateFromNavBar(
                    navController = navController,
                    navBarItem = navBarScreenItem
                )
                viewModel.mutableIsFirstTimeApp.value = true
            }
            }
        }
    }
}
