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
)
