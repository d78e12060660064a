/*
 * Adds nothing to BaseViewModel; RugbyPlayersScreen obtains it through hiltViewModel by default.
 */
package rugby.players.ui

import app.module.common.BaseViewModel

class RugbyPlayersViewModel : BaseViewModel() {
}
