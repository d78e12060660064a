/*
 * Wraps one Video as a HeroItem, with data class equality comparing the video.
 */
package app.hero

import app.content.model.Video

data class HeroVideoItem(val video: Video) : HeroItem()
