/*
 * Loads shop articles for a preset and maps them into a ShopInfo wrapped in Async. Any thrown
 * error is turned into Async.Failure instead of propagating to the caller.
 */
package app.shop.info

import app.domain.grid.FormPreset
import app.format.logMessage
import app.mapper.DtoMapper.Companion.toShopModel
import app.repository.AppError
import app.repository.ShopArticlesRepository
import app.repository.toAppError
import app.repository.toMessage
import app.logging.AppLogger
import mapping.toPresetDto
import app.async.Async
import app.async.exhaustive
import app.video.model.ShopInfo

internal class GetShopInfoUseCase(
    private val shopRepository: ShopArticlesRepository
) {
    suspend fun getShopInfo(
        preset: FormPreset,
        brandId: String,
        languageCode: String,
        marketCode: String
    ): Async<AppError, ShopInfo> {
        val result: Async<AppError, ShopInfo> = try {
            val shopArticles = shopRepository.getArticles(preset.toPresetDto(), true)
            Async.Success(
                shopArticles.toShopModel(
                    isoCode = marketCode,
                    language = languageCode,
                    currency = brandId
                )
            )
        } catch (e: Throwable) {
            // Each exception is logged here before it is mapped, so a failure is recorded by
            // AppLogger and again by logMessage below.
            AppLogger.d(e)
            Async.Failure(e.toAppError())
        }
        // Only a failure is logged; the result itself is returned unchanged
        when (result) {
            is Async.Success -> result.value
            is Async.Failure -> logMessage(result.error.toMessage())
        }.exhaustive
        // The caller gets the Async built above unchanged, whether it is a Success or a Failure.
        return result
    }
}
