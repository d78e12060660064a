package campaignui

import app.async.Async
import app.repository.AppError
import campaigns.Campaign

/** The campaign (sponsors) of a detail screen: [result] is Success(null) until it is loaded. */
sealed class CampaignUiState {
    abstract val result: Async<AppError, Campaign>

    data class Data(override val result: Async<AppError, Campaign> = Async.Success(null)) : CampaignUiState()
}
