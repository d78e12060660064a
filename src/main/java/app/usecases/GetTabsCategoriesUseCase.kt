/*
 * Builds category tabs for a form preset and returns Async.Success, or Async.Failure with an
 * AppError mapped from anything thrown. With usePreset, the repository categories for the preset
 * are used as they are. Otherwise the list always goes through addAllCategory, and the repository
 * is queried only when the preset names a category. Either way, the result or the error message is
 * also sent to the shared result handler.
 */
package app.usecases

import android.content.Context

import app.async.Async
import app.content.model.CategoryModel
import app.core.addAllCategory
import app.core.toCategoryModelList
import app.domain.grid.FormPreset
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.CategoriesRepository
import app.repository.ErrorMapper

import mapping.toPresetDto

class GetTabsCategoriesUseCase(
    private val categoriesRepository: CategoriesRepository
) {
    suspend operator fun invoke(
        formPreset: FormPreset,
        context: Context,
        usePreset: Boolean
    ): Async<AppError, List<CategoryModel>> {
        return try {
            val categories: List<CategoryModel> = if (usePreset) {
                val preset = formPreset.toPresetDto()
                toCategoryModelList(categoriesRepository.getCategories(preset)).toMutableList()
            } else {
                // A null or empty category skips the repository call entirely, so the result
                // depends only on addAllCategory and the context.
                if (formPreset.category.isNullOrEmpty()) {
                    val tempList = ArrayList<CategoryModel>()
                    addAllCategory(context = context, list = tempList)
                    tempList
                } else {
                    val preset = formPreset.toPresetDto()
                    // Copied into an ArrayList so addAllCategory receives a mutable list rather
                    // than the mapper's own result.
                    val tempList = ArrayList(toCategoryModelList(categoriesRepository.getCategories(preset)))
                    addAllCategory(context = context, list = tempList)
                    tempList
                }
            }
            Async.Success(categories)
        } catch (e: Throwable) {
            // Any throwable from toPresetDto, the repository, mapping or addAllCategory ends up
            // here.
            AppLogger.logger.d(e)
            Async.Failure(ErrorMapper.toAppError(e))
        }.also { result ->
            when (result) {
                is Async.Success -> Async.ResultHandler.handle(result.value)
                is Async.Failure -> Async.ResultHandler.handle(
                    logMessage(ErrorMapper.toMessage(result.error))
                )
            }
        }
    }
}
