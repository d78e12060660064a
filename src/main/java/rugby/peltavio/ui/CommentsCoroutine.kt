/*
 * Asks the comments use case for itemId; on failure it stops loading and flags an error, and on
 * success it stores the result in playersStats.
 */
package rugby.peltavio.ui

import app.async.Async as Result

suspend fun RugbyPeltaVioLayoutViewModel.getComments() {
    when (val result = rugbyCommentsUseCase.invoke(itemId)) {
        is Result.Failure -> {
            setLoading(false)
            setError(true)
        }

        is Result.Success -> {
            playersStats.value = result.value
        }
    }
}
