/*
 * Forwards a club id together with the session's sport client type to the selection callback,
 * using ClientType.NONE when session products are absent.
 */
package app.teamdetail

import app.content.model.ClientType

class ClubTypeSelectHandler(
    private val onClubTypeSelected: (String, ClientType) -> Unit,
    private val viewModel: TeamDetailSingleViewModel,
) : Function1<String, Unit> {

    override fun invoke(clubId: String) {
        onClubTypeSelected(
            clubId,
            viewModel.session.products?.sportClientType ?: ClientType.NONE,
        )
    }
}
