package news.detail

import campaign.usecase.GetCampaignUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Locale

/** The updates of the campaign [campaignId] in the device's region: its fetched data. */
operator fun GetCampaignUseCase.invoke(campaignId: String): Flow<CampaignDataContract.CampaignUpdate> = flow {
    emit(CampaignDataContract.CampaignUpdate.CampaignUpdated(getCampaign(campaignId, Locale.getDefault().country)))
}
