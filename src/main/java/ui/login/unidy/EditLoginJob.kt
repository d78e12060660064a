package ui.login.unidy

import kotlinx.coroutines.CoroutineScope

/** After the profile page failed, the profile is loaded again. */
class EditLoginJob(private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshProfile()
    }
}
