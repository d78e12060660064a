/*
 * Links an edition to its competition and season, which default to null when omitted.
 */
package rugby

data class RugbyEdition(
    val id : String,
    val name : String,
    val current : Boolean,
    val competition: RugbyCompetition? = null,
    val season : RugbySeason? = null
)
