package app.football.squad

/**
 * A side's formation: its [name] as the match sends it ("433") and the formation places the
 * pitch draws, line by line from the goalkeeper's; each line is a list of columns, each column a
 * list of rows of places.
 */
data class TeamAlignment(
    val name: String,
    val layout: List<List<List<List<Int>>>>
)
