/*
 * Holds one competition's naming, category, sponsor, SEO and layout settings as an immutable
 * value, where only image and gender may be null.
 */
package rugby

import app.content.model.Image

data class RugbyCompetition(
    val id : String,
    val name : String,
    val category : String,
    val image : Image?,
    val gender: RugbyGender?,
    val competitionMaster: String,
    val main: Boolean,
    val enabledPeltaRel: Boolean,
    val slug: String,
    val seoTitle: String,
    val seoDescription: String,
    val hasSponsors: Boolean,
    val sponsors : List<String>,
    val sponsorsColorFormat: String,
    val layout: String,
    val enabledLayout: Boolean,
    val source: String
)
