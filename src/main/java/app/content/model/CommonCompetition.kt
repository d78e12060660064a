/*
 * Describes one competition, with its image, gender, sponsor list, layout flags and SEO text, as
 * an immutable data class.
 */
package app.content.model

import app.common.model.GenderCommon

data class CommonCompetition(
    val id: String,
    val name: String,
    val category: String,
    val image: Image,
    val gender: GenderCommon,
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
    val wscTags: List<String> = emptyList(),
)
