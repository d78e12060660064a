package app.favourites

import androidx.compose.runtime.MutableState
import app.content.model.AccountStatus

/** Retries loading the squad of the shown favourites' team. */
class RetryPlayersAction(
    private val viewModel: FavouritePlayerViewModel,
    private val accountStatus: MutableState<AccountStatus>
) : () -> Unit {
    override fun invoke() = viewModel.loadSquad(accountStatus.value.favTeam ?: viewModel.teamIdState.value.teamId)
}
