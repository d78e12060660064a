/*
 * Builds a Moshi instance that decodes three polymorphic DTO families: content blocks and page
 * modules, chosen by their "type" field, and hero items, chosen by their "target" field. Each
 * family follows the same steps. It copies a base label list and subtype list, appends one
 * hand-registered pair, feeds both lists to withSubtypes, then chains the remaining subtypes and a
 * default object. The three polymorphic factories are added before the Kotlin reflection factory
 * and the SpecifiedTypeOrNull factory, and Moshi consults added factories in that order.
 */
package app.di2

import com.weldaria.maker.common.utils.SpecifiedTypeOrNull
import com.weldaria.maker.repositories.remote.dto.hero.HeroItemDto
import com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto
import com.weldaria.maker.repositories.remote.dto.page.ModuleDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

class PolymorphicAdaptersFactory public constructor() {
    companion object {
        @JvmStatic
        public fun createAdapterFactory(): Moshi {
            // Nothing is cached: each call makes a fresh builder and returns a new Moshi, so
            // repeated calls rebuild every factory.
            val builder = Moshi.Builder()
            // Each polymorphic factory gets its first subtype registered by hand; the rest are added with withSubtype()
            val contentBlockBaseLabels = emptyList<String>()
            // Must stay parallel to the label list, because withSubtypes walks the subtype
            // indices. A subtype with no label at its index throws IndexOutOfBoundsException, and
            // a surplus label is ignored.
            val contentBlockBaseSubtypes = emptyList<Type>()
            // Rejects a base label equal to the hand-added one, with the same message Moshi's
            // withSubtype throws for a repeated label, so the clash surfaces before the factory is
            // built.
            if (contentBlockBaseLabels.contains("text")) {
                throw IllegalArgumentException("Labels must be unique.")
            }
            // Copied into ArrayLists so the extra pair can be appended while the base lists stay
            // read-only.
            val contentBlockLabels = ArrayList(contentBlockBaseLabels)
            // Label and subtype are both appended last, which keeps their indices equal. With the
            // empty base lists here, "text" and TextContentBlockDto both land at index 0 and are
            // paired.
            contentBlockLabels.add("text")
            val contentBlockSubtypes = ArrayList(contentBlockBaseSubtypes)
            contentBlockSubtypes.add(ContentBlockDto.TextContentBlockDto::class.java)
            // Keyed on "type": {"type":"image"} decodes as ImageContentBlockDto, and an
            // unregistered value such as "quote" gives UnknownContentBlockDto. An object with no
            // "type" key still fails with JsonDataException, since the default covers only unknown
            // values.
            builder.add(PolymorphicJsonAdapterFactory.of(ContentBlockDto::class.java, "type").withSubtypes(contentBlockSubtypes, contentBlockLabels)
                .withSubtype(ContentBlockDto.ImageContentBlockDto::class.java, "image")
                .withSubtype(ContentBlockDto.VideoContentBlockDto::class.java, "video")
                .withSubtype(ContentBlockDto.GalleryContentBlockDto::class.java, "gallery")
                .withSubtype(ContentBlockDto.FormContentBlockDto::class.java, "form")
                .withSubtype(ContentBlockDto.AudioContentBlockDto::class.java, "audio")
                .withSubtype(ContentBlockDto.ScriptContentBlockDto::class.java, "script")
                .withDefaultValue(ContentBlockDto.UnknownContentBlockDto))
            // Hero items repeat the same seeding steps, with "news" and NewsHeroItemDto as the
            // hand-added pair.
            val heroItemBaseLabels = emptyList<String>()
            val heroItemBaseSubtypes = emptyList<Type>()
            // Guards "news" the same way; labels are only compared within one factory.
            if (heroItemBaseLabels.contains("news")) {
                throw IllegalArgumentException("Labels must be unique.")
            }
            val heroItemLabels = ArrayList(heroItemBaseLabels)
            heroItemLabels.add("news")
            val heroItemSubtypes = ArrayList(heroItemBaseSubtypes)
            heroItemSubtypes.add(HeroItemDto.NewsHeroItemDto::class.java)
            // Keyed on "target" rather than "type", so {"target":"football_game"} decodes as
            // FootballGameHeroItemDto, and any unregistered target gives
            // HeroItemDto.UnknownContentBlockDto.
            builder.add(PolymorphicJsonAdapterFactory.of(HeroItemDto::class.java, "target").withSubtypes(heroItemSubtypes, heroItemLabels)
                .withSubtype(HeroItemDto.GalleryHeroItemDto::class.java, "gallery").withSubtype(HeroItemDto.VideoHeroItemDto::class.java, "video")
                .withSubtype(HeroItemDto.CTAHeroItemDto::class.java, "cta")
                .withSubtype(HeroItemDto.FootballGameHeroItemDto::class.java, "football_game")
                .withDefaultValue(HeroItemDto.UnknownContentBlockDto))
            // "rugby_players" is registered by hand here, so it must not be repeated in the
            // withSubtype() chain below.
            val moduleBaseLabels = emptyList<String>()
            val moduleBaseSubtypes = emptyList<Type>()
            // Module labels overlap content-block labels such as "text", "image" and "audio". That
            // is allowed because the two factories serve different base types, so {"type":"text"}
            // becomes WidgetTextDto when read as a ModuleDto and TextContentBlockDto when read as
            // a ContentBlockDto.
            if (moduleBaseLabels.contains("rugby_players")) {
                throw IllegalArgumentException("Labels must be unique.")
            }
            val moduleLabels = ArrayList(moduleBaseLabels)
            moduleLabels.add("rugby_players")
            val moduleSubtypes = ArrayList(moduleBaseSubtypes)
            // ModuleRugbyPlayers is appended at index 0 beside "rugby_players", so withSubtypes
            // registers it before any chained module label.
            moduleSubtypes.add(ModuleDto.ModuleRugbyPlayers::class.java)
            // To add a ModuleDto subtype, add another withSubtype(subclass, label) before withDefaultValue(). The label
            // must exactly match the "type" value sent. It must also not repeat any label in this
            // chain, such as "header", "content" or "text".
            builder.add(PolymorphicJsonAdapterFactory.of(ModuleDto::class.java, "type").withSubtypes(moduleSubtypes, moduleLabels)
                .withSubtype(ModuleDto.CategoriesTabs::class.java, "categories_tabs").withSubtype(ModuleDto.RugbyList::class.java, "rugby_list")
                .withSubtype(ModuleDto.Hero::class.java, "hero").withSubtype(ModuleDto.ModuleLatest::class.java, "latest")
                .withSubtype(ModuleDto.ModuleStore::class.java, "store").withSubtype(ModuleDto.ModuleBanner::class.java, "banner")
                .withSubtype(ModuleDto.FormModuleDto::class.java, "form").withSubtype(ModuleDto.ModuleMagazineDto::class.java, "magazine")
                .withSubtype(ModuleDto.ModuleTop10ClubDto::class.java, "football_leaderboard")
                .withSubtype(ModuleDto.ModuleTop10CompetitionDto::class.java, "football_competition_leaderboard")
                .withSubtype(ModuleDto.ModuleTifoDto::class.java, "tifo").withSubtype(ModuleDto.ModuleHighlightDto::class.java, "highlight")
                .withSubtype(ModuleDto.ModuleSponsorsDto::class.java, "sponsors")
                .withSubtype(ModuleDto.FootballVideoWSC::class.java, "football_video_wsc")
                .withSubtype(ModuleDto.FootballStandings::class.java, "football_standings")
                .withSubtype(ModuleDto.ModulePlayersDto::class.java, "football_players")
                .withSubtype(ModuleDto.ModuleGamesDto::class.java, "football_matches")
                .withSubtype(ModuleDto.ModuleCarouselClubsDto::class.java, "football_competition_teams")
                .withSubtype(ModuleDto.ModuleCompetitionFootballMatchesCurrentGameweekDto::class.java,
                    "football_competition_matches_current_gameweek")
                .withSubtype(ModuleDto.ModuleClassificationCompetitionDto::class.java, "football_competition_standings")
                .withSubtype(ModuleDto.ModuleFootballMatchesCurrentGameweekDto::class.java, "football_matches_current_gameweek")
                .withSubtype(ModuleDto.ModuleStatsDto::class.java, "football_standings_stats")
                .withSubtype(ModuleDto.ModuleTicketingDto::class.java, "football_ticketing")
                .withSubtype(ModuleDto.ModulePredictionsDto::class.java, "football_prediction")
                .withSubtype(ModuleDto.ModuleMyPredictionsDto::class.java, "football_my_predictions")
                .withSubtype(ModuleDto.ModuleFootballNextEventsDto::class.java, "football_next_events")
                .withSubtype(ModuleDto.ModuleFootballHeaderDto::class.java, "football_header")
                .withSubtype(ModuleDto.ModuleFootballContentDto::class.java, "football_content")
                .withSubtype(ModuleDto.ModuleFootballPlayerStatDto::class.java, "football_player_stats")
                .withSubtype(ModuleDto.ModuleFootballPlayerBioDto::class.java, "football_player_bio")
                .withSubtype(ModuleDto.ModuleVenueHeaderDto::class.java, "header").withSubtype(ModuleDto.ModuleVenueContentDto::class.java, "content")
                .withSubtype(ModuleDto.ModuleFaqsDto::class.java, "faqs").withSubtype(ModuleDto.ModuleRelatedNewsDto::class.java, "related_news")
                .withSubtype(ModuleDto.ModuleRelatedVideoDto::class.java, "related_video")
                .withSubtype(ModuleDto.ModuleRelatedGalleryDto::class.java, "related_gallery")
                .withSubtype(ModuleDto.ModulePeltaRelHeaderDto::class.java, "football_header_competition")
                .withSubtype(ModuleDto.ModulePeltaRelContentDto::class.java, "football_content_competition")
                .withSubtype(ModuleDto.ModuleTabsComparatorDto::class.java, "football_tabs_comparator")
                .withSubtype(ModuleDto.ModuleTabComparatorPlayerDto::class.java, "football_comparator_player")
                .withSubtype(ModuleDto.ModuleTabComparatorTeamDto::class.java, "football_comparator_team")
                .withSubtype(ModuleDto.ModuleComparatorPlayerDto::class.java, "football_comparator_player_link")
                .withSubtype(ModuleDto.ModuleComparatorTeamDto::class.java, "football_comparator_team_link")
                .withSubtype(ModuleDto.ModuleMenuDto::class.java, "menu").withSubtype(ModuleDto.ModuleGamDto::class.java, "gam_app")
                .withSubtype(ModuleDto.WidgetTitleDto::class.java, "title").withSubtype(ModuleDto.WidgetSubtitleDto::class.java, "subtitle")
                .withSubtype(ModuleDto.WidgetTextDto::class.java, "text").withSubtype(ModuleDto.WidgetImageDto::class.java, "image")
                .withSubtype(ModuleDto.WidgetVideoDto::class.java, "video").withSubtype(ModuleDto.WidgetCtaDto::class.java, "cta")
                .withSubtype(ModuleDto.WidgetSliderDto::class.java, "slider").withSubtype(ModuleDto.WidgetSignInDto::class.java, "sign_in")
                .withSubtype(ModuleDto.WidgetAudioDto::class.java, "audio").withSubtype(ModuleDto.GaldaVikDto::class.java, "accordion")
                .withSubtype(ModuleDto.WidgetScriptDto::class.java, "script")
                .withSubtype(ModuleDto.ModuleRugbyStandingsDto::class.java, "rugby_standings")
                .withSubtype(ModuleDto.ModuleRugbyCompetitionStandingsDto::class.java, "rugby_competition_standings")
                .withSubtype(ModuleDto.ModuleRugbyPeltaVioContent::class.java, "rugby_content")
                .withSubtype(ModuleDto.ModuleRugbyPeltaVioHeader::class.java, "rugby_header")
                .withSubtype(ModuleDto.ModuleRugbySquadTabs::class.java, "rugby_squad_tabs")
                .withSubtype(ModuleDto.ModuleFootballSquadTabs::class.java, "football_squad_tabs")
                .withSubtype(ModuleDto.ModuleRugbyCompetitionMatchesDto::class.java, "rugby_competition_matches_current_gameweek")
                .withSubtype(ModuleDto.ModuleList::class.java, "list").withSubtype(ModuleDto.ModuleFootballList::class.java, "football_list")
                .withSubtype(ModuleDto.ModuleRelated::class.java, "related")
                .withSubtype(ModuleDto.ModuleRugbyPlayerStats::class.java, "rugby_player_stats")
                .withSubtype(ModuleDto.ModuleRugbyPlayerBio::class.java, "rugby_player_bio").withSubtype(ModuleDto.ModuleOttDto::class.java, "ott")
                .withSubtype(ModuleDto.GarlaTra::class.java, "rugby_competition_players_filters")
                .withSubtype(ModuleDto.FootballBelvoTix::class.java, "football_competition_players_filters")
                .withSubtype(ModuleDto.ModuleVideoTeamRelatedDto::class.java, "related_video_team")
                .withDefaultValue(ModuleDto.UnknownModuleDto))
            // Added after the polymorphic factories, which claim only their exact base types. The
            // concrete subtypes they need are looked up through the same factory list and reach
            // this reflection factory next if they are Kotlin classes.
            builder.add(KotlinJsonAdapterFactory())
            // Added last among the custom factories, so it only receives types that neither the
            // polymorphic factories nor the reflection factory claimed.
            builder.add(SpecifiedTypeOrNull.Adapters.AdapterFactory())
            // Adapters obtained from the returned instance, as with
            // adapter(ModuleDto::class.java), use the polymorphic factory registered above.
            return builder.build()
        }
    }
}

/** Registers each of [subtypes] under the label at the same index of [labels]. */
@Suppress("UNCHECKED_CAST")
private fun <T> PolymorphicJsonAdapterFactory<T>.withSubtypes(subtypes: List<Type>, labels: List<String>) =
    subtypes.indices.fold(this) { factory, i -> factory.withSubtype(subtypes[i] as Class<out T>, labels[i]) }
