/*
 * Converts a hero configuration DTO into a list of hero UI items. Each entry's target string picks
 * the item kind, and the payload goes to the matching shared mapper. Entries keep their order, and
 * an entry with an unrecognised target is dropped instead of failing the whole list.
 */
package app.hero.mapping

import app.content.model.HeroCtaItem
import app.content.model.Image
import app.content.model.Thumbnails
import app.hero.HeroGalleryItem
import app.hero.HeroItem
import app.hero.HeroNewsItem
import app.hero.HeroVideoItem
import app.mapper3.toGallery
import app.mapper3.toNews
import app.mapping.toPageConfig
import app.match.mapping.toMatchDetail
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.hero.HeroConfigDto
import com.weldaria.maker.repositories.remote.dto.hero.HeroItemDto
import com.weldaria.maker.repositories.remote.dto.hero.HeroTargetType
import hero.items.HeroCTAItem
import hero.items.HeroFootballGameItem
import mapping.toVideoModel
import news.NewsType

/**
 * Returns null when data is null, and an empty ArrayList when every entry is dropped.
 */
fun HeroConfigDto.toHeroItems(): ArrayList<HeroItem>? =
    data?.mapNotNull { item ->
        when (item.target) {
            // Each branch casts to the DTO subtype that matches its target, so an entry whose
            // target string and subtype disagree throws ClassCastException.
            HeroTargetType.VIDEO.toString() -> HeroVideoItem((item as HeroItemDto.VideoHeroItemDto).video.toVideoModel())
            HeroTargetType.NEWS.toString() -> HeroNewsItem((item as HeroItemDto.NewsHeroItemDto).news.toNews(NewsType.LIST))
            HeroTargetType.GALLERY.toString() -> HeroGalleryItem((item as HeroItemDto.GalleryHeroItemDto).gallery.toGallery())
            HeroTargetType.CTA.toString() -> (item as HeroItemDto.CTAHeroItemDto).cta.let { cta ->
                HeroCTAItem(
                    HeroCtaItem(
                        id = cta.id ?: "",
                        title = cta.title ?: "",
                        subtitle = cta.subtitle ?: "",
                        source = cta.source ?: "url",
                        image = cta.image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
                        url = cta.url ?: "",
                        button = cta.button ?: "",
                        page = cta.page?.toPageConfig()
                    )
                )
            }

            HeroTargetType.FOOTBALLGAME.toString() -> HeroFootballGameItem((item as HeroItemDto.FootballGameHeroItemDto).match.toMatchDetail(null))

            else -> null
        }
    }?.toCollection(ArrayList())
