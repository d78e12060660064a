/*
 * Wraps one Video value as a content block variant.
 */
package app.content.block

import app.content.model.Video

data class VideoContentBlock(
    val video: Video
) : ContentBlock()
