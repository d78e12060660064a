/*
 * Publishes the sponsor list, or an empty list without any request when the competition's sponsor
 * display is disabled.
 */
package app.peltarel.frontpage

import app.async.Async
import app.navigation.ComparatorNavigation
import app.peltarel.frontpage.PeltaRelTabFrontPageViewModel.UiSponsorsState

suspend fun PeltaRelTabFrontPageViewModel.getSponsors(
    competitionDetails: ComparatorNavigation
) {

    if (!competitionDetails.enabled) {
        sponsorsState.value = UiSponsorsState(sponsors = Async.Success(emptyList()))
        return
    }

    val sponsorsResult = getSponsors(
        market = session.market,
        competitionId = competitionDetails.filterId
    )
    // The request is scoped by the session market and the competition's filter id.
    sponsorsState.value = UiSponsorsState(sponsors = sponsorsResult)

}
