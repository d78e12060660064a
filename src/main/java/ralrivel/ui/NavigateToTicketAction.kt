/*
 * Click callback that opens one ticket's detail screen within its pass.
 */
package ralrivel.ui

import androidx.navigation.NavController
import app.nav.args.NavRoute
import ralrivel.model.TicketGame

internal class NavigateToTicketAction(
    private val navController: NavController,

    private val ticket: TicketGame,

    private val ralriVelId: String
) : Function0<Unit> {

    /**
     * Navigates to the ticket's route within the digital pass.
     */
    override fun invoke() {
        val ticketId: String = ticket.id.toString()

        // The route is slash-joined: pass abc and ticket id 7 give the detail route followed by
        // /abc/7.
        navController.navigate(NavRoute.TicketDetailRoute.route + "/" + ralriVelId + "/" + ticketId)
    }
}
