package app.fenlavel.model

import app.content.model.Image
import app.content.model.SocialNetwork

/**
 * One fan directory entry (a supporters' club) as the fan directory list shows it. [members] is
 * kept as text, the way the card prints it.
 */
data class FenlaVel(
    val id: String,
    val name: String,
    val enrolled: Boolean,
    val members: String,
    val foundationYear: Int,
    val address: String,
    val city: String,
    val province: String,
    val country: String,
    val postalCode: String,
    val mainTelephone: String,
    val secondaryTelephone: String,
    val email: String,
    val website: String,
    val facebookUrl: String,
    val instagramUrl: String,
    val twitterUrl: String,
    val venueLocation: String,
    val logo: Image,
    val publishedAt: String,
    val socialNetworks: List<SocialNetwork>,
) {
    /** The club's logo, as the cards show it. */
    val image: Image? get() = logo

    /** The year the club was founded (0 when unknown: the card then shows no badge). */
    val badge: Int get() = foundationYear

    /** The number of members, as text. */
    val memberCount: String get() = members

    /** The venue where the club meets. */
    val location: String get() = venueLocation

    /** The fan directory endpoint sends no description, so the card's description line stays out. */
    val description: String get() = ""
}
