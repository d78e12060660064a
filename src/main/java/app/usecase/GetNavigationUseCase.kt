package app.usecase

import app.async.Async as Result
import app.items.mapToItems
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.MiscellaneousRepository
import mapping.toNavBarItems
import navbar.NavBarScreenItem

/** The navigation bar's items from the content server's menu, each with the route it opens. */
class GetNavigationUseCase(private val repository: MiscellaneousRepository) {

    suspend operator fun invoke(): Result<AppError, List<NavBarScreenItem>?> = try {
        Result.Success(mapToItems(toNavBarItems(repository.getNavBar()) ?: ArrayList()))
    } catch (throwable: Throwable) {
        AppLogger.error(throwable)
        Result.Failure(ErrorMapper.toAppError(throwable))
    }
}
