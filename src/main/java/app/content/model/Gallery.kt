/*
 * Describes a photo gallery: its cover image, image list and count, web url, and optional campaign
 * and sponsors, all in a Serializable class.
 */
package app.content.model

import java.io.Serializable

data class Gallery(
    val id: String,
    val title: String,
    val image: Image,
    val exclusiveContent: Boolean,
    val publishedAt: String,
    val category: String,
    val totalImages: Int,
    val imageCollection: List<Image>,
    val webUrl: String,
    val isHighlight: Boolean,
    val campaign: String?,
    var sponsors: List<Sponsor>?
): Serializable {
}
