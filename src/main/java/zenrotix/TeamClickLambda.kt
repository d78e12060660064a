/*
 * Function object that forwards each team id string unchanged to the wrapped callback.
 */
package zenrotix

class TeamClickLambda(private val onTeamClick: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        onTeamClick(value)
    }
}
