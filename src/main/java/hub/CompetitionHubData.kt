package hub

import app.navigation.ComparatorNavigation

/** The competitions the hub lists: [total] as the server reports it, [data] the competitions sent. */
data class CompetitionHubData(
    val source: String,
    val total: Int,
    val data: List<ComparatorNavigation>
) {
    /** The competitions sent, as the hub's selector lists them. */
    val competitions: List<ComparatorNavigation> get() = data
}
