/*
 * Wraps one Audio value as a content block variant.
 */
package app.content.block

import app.content.model.Audio

data class AudioContentBlock(
    val audio: Audio
) : ContentBlock()
