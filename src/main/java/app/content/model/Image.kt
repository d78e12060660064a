/*
 * Describes an image by id, processed identifier, alt text, url and thumbnails, and offers an
 * empty instance and a fixed sample instance.
 */
package app.content.model

import java.io.Serializable

data class Image(
    val id: String,
    val identifierProcessed: String,
    val alt: String,
    val url: String,
    val thumbnail: Thumbnails
): Serializable {

    companion object {
        /** An image with no address, for where one is missing. */
        fun empty(): Image = Image("", "", "", "", Thumbnails())
    }

    /**
     * ImageSamples is nested rather than inner, so Image.ImageSamples.sample() needs no Image
     * instance.
     */
    class ImageSamples {
        companion object {
            /**
             * The sample has a non-empty url, but its xlarge and xsmall thumbnails are blank
             * strings.
             */
            fun sample(): Image {
                return Image(
                    id = "id",
                    identifierProcessed = "identifierProcessed",
                    alt = "alt",
                    url = "https://statics.example/images/sample.png",
                    thumbnail = Thumbnails(
                        xlarge = "",
                        xsmall =  ""
                    )
                )
            }
        }
    }

}
