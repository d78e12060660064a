/*
 * Fetches one edition's games through the data layer, copies the session's configuration with only
 * its ticketing title changed, and renders the fixtures drawer alone with that configuration to
 * check that the title reaches a game row's ticket button.
 */
package football

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.config.TicketingConfig
import app.data.DataLayerTest
import brideren.FixturesAndResultsTabDrawer
import org.junit.Rule
import org.junit.Test

/** The team page's fixtures tab: its game rows read the app's configuration. */
class FixturesAndResultsTabTest : DataLayerTest() {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aFixturesTicketButtonCarriesTheConfiguredTitle() {
        val games = success(call { component.gamesByEditionProvider.get().getGamesByEdition("ed-league-2025", emptyMap()) })
        // copy keeps every other setting of the session's configuration, so only the ticketing
        // title differs from the app's.
        val config = component.session.get().config.copy(ticketing = TicketingConfig("Season tickets"))
        compose.setContent {
            // Only game-010 is passed, under a single month key, so the drawer draws exactly one
            // game row.
            FixturesAndResultsTabDrawer(mapOf("2026-12" to games.data.filter { it.id == "game-010" }), null, null, {}, {}, null, config)
        }
        compose.onNodeWithText("Season tickets").assertExists()
    }
}
