/*
 * One player's slot in a lineup: position, shirt number, formation place, and starting, captain
 * and manager flags.
 */
package rugby

data class RugbyLineupItem (
    val id: String,
    val player: RugbyLineupPlayer,
    val position: Int,
    val shirtNumber: Int,
    val formationPlace: Int,
    val starting: Boolean,
    val captain: Boolean,
    val manager: Boolean?
)
