package app.venue

/**
 * A venue as lists and games name it: its id, its name and the venue page it links to.
 */
data class Venue(
    val id: String,
    val name: String,
    val linkedVenueId: String
) {
    /** The name the venue list matches against a team's name. */
    val teamName: String get() = name
}
