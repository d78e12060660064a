package app.data

/** The clubs of an edition as the clubs tab lists them; [count] is the server's total. */
data class ClubGroup(
    val count: Int,
    val clubs: List<ClubEntry>,
)
