/*
 * Turns the magazine categories request into an Async. Every failure, whether thrown or an
 * unsuccessful response, is logged at debug level and ends as Async.Failure with an AppError.
 */
package usecase

import android.content.Context
import app.async.Async
import app.content.model.CategoryModel
import app.core.addAllCategory
import app.core.toCategoryModelList
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.MagazineRepository
import retrofit2.HttpException

/** The magazine categories for the magazine screen's tabs, after an "all" entry. */
class GetMagazineUseCase(private val repository: MagazineRepository) {
    suspend operator fun invoke(context: Context): Async<AppError, List<CategoryModel>> {
        return try {
            val response = repository.getApi().getCategories(repository.getAppId(), emptyMap())
            val body = response.body()
            // An unsuccessful response or a null body is thrown as HttpException, so the catch
            // below maps it like any other error.
            if (!response.isSuccessful || body == null) throw HttpException(response)
            // The categories are copied into an ArrayList so that addAllCategory has a mutable
            // list to work on.
            val categories = ArrayList(toCategoryModelList(body))
            addAllCategory(context = context, list = categories)
            Async.Success(categories)
        } catch (e: Throwable) {
            AppLogger.logger.d(e)
            Async.Failure(ErrorMapper.toAppError(e))
        }
    }
}
