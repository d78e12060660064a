/*
 * Defines an AndroidX ViewModel for the gallery that takes a UserSession. On construction it
 * builds one sponsor item from sample images, empty lists and a GENERIC content type, and places
 * that item in a one-element list.
 */
package app.gallery

import androidx.lifecycle.ViewModel
import app.content.model.ContentType2 as ContentType
import app.content.model.Image
import app.content.model.Sponsor as SponsorItem
import app.content.model.UserSession

class GalleryViewModel(
    session: UserSession,
) : ViewModel() {
    init {
        val sponsorItem =
            SponsorItem(
                "1",
                "name",
                "url",
                Image.ImageSamples.sample(),
                Image.ImageSamples.sample(),
                Image.ImageSamples.sample(),
                emptyList(),
                emptyList(),
                ContentType.GENERIC,
            )

        listOf(
            sponsorItem,
        )
    }
}
