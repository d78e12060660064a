/*
 * Runs the view model's interests use case and sets hasInterests to whether the result is
 * non-empty; a failure sets it to false, just as an empty list would.
 */
package profile

import app.async.Async
import android.content.Context

class GetInterestsStaticAction(
    private val viewModel: ProfileViewModel,
    private val context: Context,
) {
    suspend fun invoke() {
        when (val result = viewModel.getInterestsUseCase.execute(context)) {
            is Async.Failure -> {
                viewModel.hasInterests.value = false
            }

            is Async.Success -> {
                val hasAny = result.value.isNotEmpty()
                viewModel.hasInterests.value = hasAny
            }
        }
    }
}
