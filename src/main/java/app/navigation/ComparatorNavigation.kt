package app.navigation

import app.content.model.Image
import playerdetail.Gender

/**
 * A competition as the app navigates by it: the hub, the comparator and the team pages select
 * one, and [editionId]/[editionName] name its current edition when the content server sends one.
 */
data class ComparatorNavigation(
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
    val wscTags: List<String>,
    val editionName: String?,
    val editionId: String?,
    /** The competition's short name: the content server's, else (as the competition mapper fills it) its name. */
    val shortName: String? = null,
    /** The name the competition is shown by and the player page seeds its selector with: its short name, its options' key. */
    val nickname: String = shortName.orEmpty(),
    /** The competition is the one selected at first in the player's competition list: the main one. */
    val isSelected: Boolean = main,
    /** The key a selector stores for the competition, when it has one; else empty (the id stands). */
    val selectionKey: String = ""
)
