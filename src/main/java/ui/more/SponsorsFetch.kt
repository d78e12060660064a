/*
 * Publishes loading through sponsorsState, then the sponsors fetched for the session. The fetch
 * runs on Dispatchers.IO, with the session's country code as the competition id and the configured
 * format.
 */
package ui.more

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.usecases.getSponsorsByFormatSuspendLambda

class SponsorsFetch(private val viewModel: MoreViewModel) {

    suspend fun run() {
        viewModel.sponsorsState.value = MoreViewModel.UiStateSponsors(loading = true)

        val session = viewModel.session

        viewModel.sponsorsState.value = MoreViewModel.UiStateSponsors(

            sponsors = withContext(Dispatchers.IO) {

                viewModel.getSponsorsByFormatUseCase.getSponsorsByFormatSuspendLambda(

                    competitionId = session.countryCode,

                    formatId = session.appConfig.sponsorsConfig.format,

                    sponsorTypes = session.appConfig.sponsorsConfig.collection.flatMap { it.collection }
                )
            }
        )
    }
}
