/*
 * Models the typed blocks that make up a news item's body as a sealed hierarchy. Each variant
 * passes a fixed string to the base constructor, so type names the variant, and each variant
 * carries its own payload in nullable fields.
 */
package com.weldaria.maker.repositories.remote.dto.news.contentblocks

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.audio.AudioDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json

sealed class ContentBlockDto(@Json(name = "type") val type: String) {
    data class AudioContentBlockDto(@Json(name = "audio") val audio: AudioDto?) :
        ContentBlockDto("audio")

    data class FormContentBlockDto(@Json(name = "form") val form: DataModuleDto?) :
        ContentBlockDto("form")

    data class GalleryContentBlockDto(
        @Json(name = "gallery") val gallery: GalleryDto?,
        @Json(name = "title") val title: String?
    ) :
        ContentBlockDto("gallery")

    data class ImageContentBlockDto(
        @Json(name = "image") val image: ImageDto?,
        @Json(name = "content") val content: String?
    ) :
        ContentBlockDto("image")

    data class ScriptContentBlockDto(
        @Json(name = "content") val content: String?
    ) :
        ContentBlockDto("script")
    /**
     * The JSON key content is read into a property named text, whereas the script and image blocks
     * keep the name content.
     */
    data class TextContentBlockDto(
        @Json(name = "content") val text: String?
    ) :
        ContentBlockDto("text")

    data class VideoContentBlockDto(@Json(name = "video") val video: VideoDto?) :
        ContentBlockDto("video")

    /**
     * This is a singleton with no payload, and its type is the constant unknown.
     */
    object UnknownContentBlockDto : ContentBlockDto("unknown")
}
