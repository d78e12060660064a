package games

import app.content.model.Image

/** A team as a standings row or a match of the calendar shows it. */
data class ClassificationTeam(
    val id: String,
    val teamMaster: String,
    val name: String,
    val shortName: String,
    val nickname: String,
    val displayName: String,
    val slug: String,
    val image: Image,
    val shield: String,
    val streakGame: List<String>,
    val ownTeam: Boolean,
    val webPageUrl: String,
    val facebookUrl: String,
    val twitterUrl: String,
    val instagramUrl: String,
    val colorAccent: String,
    val isClickable: Boolean
)
