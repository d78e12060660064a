/*
 * Immutable competition record holding identity, image, gender, SEO text, sponsor and layout
 * settings; TeamStatsCommon embeds one in each statistics entry.
 */
package app.common.model

import app.content.model.Image

/**
 * Every field is non-null, so callers must pass empty values explicitly.
 */
data class CompetitionCommon(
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
    val wscTags: List<String>
)
