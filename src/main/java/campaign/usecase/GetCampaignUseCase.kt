package campaign.usecase

import app.async.Async
import app.logging.AppLogger
import app.mapping3.toSponsor
import app.repository.AppError
import app.repository.CampaignsRepository
import app.repository.ErrorMapper
import campaigns.Campaign
import com.google.android.gms.common.internal.s_2
import kotlin.coroutines.cancellation.CancellationException

/** Fetches a campaign as it runs in a region. */
class GetCampaignUseCase(private val repository: CampaignsRepository) {

    /** The campaign [id] for [region]; any failure of the fetch comes back as a Failure. */
    suspend fun getCampaign(id: String, region: String): Async<AppError, Campaign> = try {
        val dto = repository.getCampaign(id, region)
        Async.Success(
            Campaign(
                id = dto.id.orEmpty(),
                name = dto.name.orEmpty(),
                title = dto.title.orEmpty(),
                image = dto.image?.let { s_2.l(it) },
                url = dto.url.orEmpty(),
                sponsors = dto.sponsors.orEmpty().map { it.toSponsor(null) },
            )
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        AppLogger.d(e)
        Async.Failure(ErrorMapper.toAppError(e))
    }
}
