/*
 * Runs LoginCredentialsJob inside the given scope and suspends the caller until that launched job
 * completes.
 */
package app.maker.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveCredentialsJob(private val scope: CoroutineScope,
                         private val viewModel: MakerAppViewModel,
                         private val username: String?,
                         private val password: String?) {
    suspend operator fun invoke() {
        // Waits for the stored credentials to be written before returning.
        scope.launch {
            // Launching in scope ties the write to that scope's context and cancellation, not the
            // caller's.
            LoginCredentialsJob(viewModel, username, password).invoke()
        }.join()
    }
}
