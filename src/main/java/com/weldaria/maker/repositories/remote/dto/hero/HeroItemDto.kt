package com.weldaria.maker.repositories.remote.dto.hero

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto

/**
 * One item of the hero carousel. Its "target" says what it opens and which field holds the
 * content; PolymorphicAdaptersFactory picks the subclass by it.
 */
sealed class HeroItemDto(@Json(name = "target") val target: String) {
    data class NewsHeroItemDto(@Json(name = "news") val news: NewsDto) : HeroItemDto("news")

    data class GalleryHeroItemDto(@Json(name = "gallery") val gallery: GalleryDto) : HeroItemDto("gallery")

    data class VideoHeroItemDto(@Json(name = "video") val video: VideoDto) : HeroItemDto("video")

    data class CTAHeroItemDto(@Json(name = "cta") val cta: HeroCtaDto) : HeroItemDto("cta")

    data class FootballGameHeroItemDto(@Json(name = "match") val match: MatchDto) : HeroItemDto("football_game")

    /** A target this app does not know; it is left out of the carousel. */
    data object UnknownContentBlockDto : HeroItemDto("unknown")

    /** A call to action: a link or a page, shown with its image and button text. */
    data class HeroCtaDto(
        @Json(name = "id") val id: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "subtitle") val subtitle: String?,
        @Json(name = "source") val source: String?,
        @Json(name = "image") val image: ImageDto?,
        @Json(name = "url") val url: String?,
        @Json(name = "button") val button: String?,
        @Json(name = "page") val page: PageConfigDto?,
    )
}
