package games

import app.content.model.Image
import playerdetail.Gender

/** A competition as a match of the calendar carries it, with its current edition when known. */
data class Competition(
    val id: String,
    val name: String,
    val category: String,
    val image: Image,
    val gender: Gender,
    val competitionMaster: String,
    val main: Boolean,
    val enabledPeltaRel: Boolean,
    val slug: String,
    val seoTitle: String,
    val seoDescription: String,
    val hasSponsors: Boolean,
    val sponsors: List<String>,
    val sponsorsColorFormat: String,
    val layout: String,
    val enabledLayout: Boolean,
    val source: String,
    val editions: List<String>,
    val currentEditionName: String?,
    val currentEditionId: String?,
    /** The name the competition is shown by, when the content server sends one; else empty. */
    val nickname: String = ""
)
