/*
 * Fetches the banner of one zone for the session's country code and turns the DTO into a
 * BannerModel, where each missing text becomes an empty string and the name also serves as the
 * link title. Whatever the repository call or the mapping throws is returned as a Failure built by
 * ErrorMapper instead of being thrown.
 */
package app.banner.domain

import app.async.Async
import app.banner.model.BannerFormat
import app.banner.model.BannerModel
import app.content.model.UserSession
import app.repository.AppError
import app.repository.BannerRepository
import app.repository.ErrorMapper
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.banner.BannerDto

/** The banner of one zone for the device's country. */
class GetBanner(
    private val repository: BannerRepository,
    private val session: UserSession
) {
    suspend operator fun invoke(zone: String): Async<AppError, BannerModel?> {
        return try {
            // The mapping runs inside the try, so an error while mapping also comes back as a
            // Failure, and a success always holds a model, never null.
            Async.Success(repository.getBanner(zone, session.countryCode).toBannerModel())
        } catch (e: Throwable) {
            Async.Failure(ErrorMapper.toAppError(e))
        }
    }

    private fun BannerDto.toBannerModel() = BannerModel(
        id = id ?: "",
        name = name ?: "",
        linkUrl = url ?: "",
        linkTitle = name ?: "",
        startDate = startDateTime ?: "",
        endDate = endDateTime ?: "",
        // Formats without an image are dropped, so the first format always has one.
        formats = formats.orEmpty().mapNotNull { f ->
            f?.image?.let { BannerFormat(f.format ?: "", s_2.l(it)) }
        },
        userType = audienceRestriction ?: "",
    )
}
