package app.di2

import com.weldaria.maker.common.utils.SpecifiedTypeOrNull
import com.weldaria.maker.repositories.remote.dto.hero.HeroItemDto
import com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto
import com.weldaria.maker.repositories.remote.dto.page.ModuleDto
import java.lang.reflect.Type
import rt.a0_2

/**
 * Builds the adapter factory that picks a concrete DTO subclass from a label field in the payload.
 */
class PolymorphicAdaptersFactory public constructor() {
    companion object {
        @JvmStatic
        public fun createAdapterFactory(): a0_2 {
            val builder = a0_2.a_2()
            // Each polymorphic factory gets its first subtype registered by hand; the rest are added with c()
            val contentBlockBaseLabels = emptyList<String>()
            val contentBlockBaseSubtypes = emptyList<Type>()
            if (contentBlockBaseLabels.contains("text")) {
                throw IllegalArgumentException("Labels must be unique.")
            }
            // The lists are copied before the first label is appended, so the base lists are never
            // changed.
            val contentBlockLabels = ArrayList(contentBlockBaseLabels)
            contentBlockLabels.add("text")
            val contentBlockSubtypes = ArrayList(contentBlockBaseSubtypes)
            contentBlockSubtypes.add(ContentBlockDto.TextContentBlockDto::class.java)
            // The label field is "type". A label must be unique within one base type. The same
            // string may appear for other base types, such as "video" for HeroItemDto, because
            // each factory only matches against its own labels.
            builder.a(st.b_2(ContentBlockDto::class.java, "type", contentBlockLabels, contentBlockSubtypes, null)
                .c(ContentBlockDto.ImageContentBlockDto::class.java, "image")
                .c(ContentBlockDto.VideoContentBlockDto::class.java, "video")
                .c(ContentBlockDto.GalleryContentBlockDto::class.java, "gallery")
                .c(ContentBlockDto.FormContentBlockDto::class.java, "form")
                .c(ContentBlockDto.AudioContentBlockDto::class.java, "audio")
                .c(ContentBlockDto.ScriptContentBlockDto::class.java, "script")
                .b(ContentBlockDto.UnknownContentBlockDto))
            // Same pattern as ContentBlockDto, with "news" as the first hand-registered subtype.
            val heroItemBaseLabels = emptyList<String>()
            val heroItemBaseSubtypes = emptyList<Type>()
            if (heroItemBaseLabels.contains("news")) {
                throw IllegalArgumentException("Labels must be unique.")
            }
            val heroItemLabels = ArrayList(heroItemBaseLabels)
            heroItemLabels.add("news")
            val heroItemSubtypes = ArrayList(heroItemBaseSubtypes)
            heroItemSubtypes.add(HeroItemDto.NewsHeroItemDto::class.java)
            // HeroItemDto reads its label from "target", not "type", so payloads for this type
            // must carry that field.
            builder.a(st.b_2(HeroItemDto::class.java, "target", heroItemLabels, heroItemSubtypes, null)
                .c(HeroItemDto.GalleryHeroItemDto::class.java, "gallery").c(HeroItemDto.VideoHeroItemDto::class.java, "video")
                .c(HeroItemDto.CTAHeroItemDto::class.java, "cta")
                .c(HeroItemDto.FootballGameHeroItemDto::class.java, "football_game")
                .b(HeroItemDto.UnknownContentBlockDto))
            // "rugby_players" is registered by hand here, so it must not be repeated in the c()
            // chain below.
            val moduleBaseLabels = emptyList<String>()
            val moduleBaseSubtypes = emptyList<Type>()
            if (moduleBaseLabels.contains("rugby_players")) {
                throw IllegalArgumentException("Labels must be unique.")
            }
            val moduleLabels = ArrayList(moduleBaseLabels)
            moduleLabels.add("rugby_players")
            val moduleSubtypes = ArrayList(moduleBaseSubtypes)
            moduleSubtypes.add(ModuleDto.ModuleRugbyPlayers::class.java)
            // To add a ModuleDto subtype, add another c(subclass, label) before b(). The label
            // must exactly match the "type" value sent. It must also not repeat any label in this
            // chain, such as "header", "content" or "text".
            builder.a(st.b_2(ModuleDto::class.java, "type", moduleLabels, moduleSubtypes, null)
                .c(ModuleDto.CategoriesTabs::class.java, "categories_tabs").c(ModuleDto.RugbyList::class.java, "rugby_list")
                .c(ModuleDto.Hero::class.java, "hero").c(ModuleDto.ModuleLatest::class.java, "latest")
                .c(ModuleDto.ModuleStore::class.java, "store").c(ModuleDto.ModuleBanner::class.java, "banner")
                .c(ModuleDto.FormModuleDto::class.java, "form").c(ModuleDto.ModuleMagazineDto::class.java, "magazine")
                .c(ModuleDto.ModuleTop10ClubDto::class.java, "football_leaderboard")
                .c(ModuleDto.ModuleTop10CompetitionDto::class.java, "football_competition_leaderboard")
                .c(ModuleDto.ModuleTifoDto::class.java, "tifo").c(ModuleDto.ModuleHighlightDto::class.java, "highlight")
                .c(ModuleDto.ModuleSponsorsDto::class.java, "sponsors")
                .c(ModuleDto.FootballVideoWSC::class.java, "football_video_wsc")
                .c(ModuleDto.FootballStandings::class.java, "football_standings")
                .c(ModuleDto.ModulePlayersDto::class.java, "football_players")
                .c(ModuleDto.ModuleGamesDto::class.java, "football_matches")
                .c(ModuleDto.ModuleCarouselClubsDto::class.java, "football_competition_teams")
                .c(ModuleDto.ModuleCompetitionFootballMatchesCurrentGameweekDto::class.java,
                    "football_competition_matches_current_gameweek")
                .c(ModuleDto.ModuleClassificationCompetitionDto::class.java, "football_competition_standings")
                .c(ModuleDto.ModuleFootballMatchesCurrentGameweekDto::class.java, "football_matches_current_gameweek")
                .c(ModuleDto.ModuleStatsDto::class.java, "football_standings_stats")
                .c(ModuleDto.ModuleTicketingDto::class.java, "football_ticketing")
                .c(ModuleDto.ModulePredictionsDto::class.java, "football_prediction")
                .c(ModuleDto.ModuleMyPredictionsDto::class.java, "football_my_predictions")
                .c(ModuleDto.ModuleFootballNextEventsDto::class.java, "football_next_events")
                .c(ModuleDto.ModuleFootballHeaderDto::class.java, "football_header")
                .c(ModuleDto.ModuleFootballContentDto::class.java, "football_content")
                .c(ModuleDto.ModuleFootballPlayerStatDto::class.java, "football_player_stats")
                .c(ModuleDto.ModuleFootballPlayerBioDto::class.java, "football_player_bio")
                .c(ModuleDto.ModuleVenueHeaderDto::class.java, "header").c(ModuleDto.ModuleVenueContentDto::class.java, "content")
                .c(ModuleDto.ModuleFaqsDto::class.java, "faqs").c(ModuleDto.ModuleRelatedNewsDto::class.java, "related_news")
                .c(ModuleDto.ModuleRelatedVideoDto::class.java, "related_video")
                .c(ModuleDto.ModuleRelatedGalleryDto::class.java, "related_gallery")
                .c(ModuleDto.ModulePeltaRelHeaderDto::class.java, "football_header_competition")
                .c(ModuleDto.ModulePeltaRelContentDto::class.java, "football_content_competition")
                .c(ModuleDto.ModuleTabsComparatorDto::class.java, "football_tabs_comparator")
                .c(ModuleDto.ModuleTabComparatorPlayerDto::class.java, "football_comparator_player")
                .c(ModuleDto.ModuleTabComparatorTeamDto::class.java, "football_comparator_team")
                .c(ModuleDto.ModuleComparatorPlayerDto::class.java, "football_comparator_player_link")
                .c(ModuleDto.ModuleComparatorTeamDto::class.java, "football_comparator_team_link")
                .c(ModuleDto.ModuleMenuDto::class.java, "menu").c(ModuleDto.ModuleGamDto::class.java, "gam_app")
                .c(ModuleDto.WidgetTitleDto::class.java, "title").c(ModuleDto.WidgetSubtitleDto::class.java, "subtitle")
                .c(ModuleDto.WidgetTextDto::class.java, "text").c(ModuleDto.WidgetImageDto::class.java, "image")
                .c(ModuleDto.WidgetVideoDto::class.java, "video").c(ModuleDto.WidgetCtaDto::class.java, "cta")
                .c(ModuleDto.WidgetSliderDto::class.java, "slider").c(ModuleDto.WidgetSignInDto::class.java, "sign_in")
                .c(ModuleDto.WidgetAudioDto::class.java, "audio").c(ModuleDto.GaldaVikDto::class.java, "accordion")
                .c(ModuleDto.WidgetScriptDto::class.java, "script")
                .c(ModuleDto.ModuleRugbyStandingsDto::class.java, "rugby_standings")
                .c(ModuleDto.ModuleRugbyCompetitionStandingsDto::class.java, "rugby_competition_standings")
                .c(ModuleDto.ModuleRugbyPeltaVioContent::class.java, "rugby_content")
                .c(ModuleDto.ModuleRugbyPeltaVioHeader::class.java, "rugby_header")
                .c(ModuleDto.ModuleRugbySquadTabs::class.java, "rugby_squad_tabs")
                .c(ModuleDto.ModuleFootballSquadTabs::class.java, "football_squad_tabs")
                .c(ModuleDto.ModuleRugbyCompetitionMatchesDto::class.java, "rugby_competition_matches_current_gameweek")
                .c(ModuleDto.ModuleList::class.java, "list").c(ModuleDto.ModuleFootballList::class.java, "football_list")
                .c(ModuleDto.ModuleRelated::class.java, "related")
                .c(ModuleDto.ModuleRugbyPlayerStats::class.java, "rugby_player_stats")
                .c(ModuleDto.ModuleRugbyPlayerBio::class.java, "rugby_player_bio").c(ModuleDto.ModuleOttDto::class.java, "ott")
                .c(ModuleDto.GarlaTra::class.java, "rugby_competition_players_filters")
                .c(ModuleDto.FootballBelvoTix::class.java, "football_competition_players_filters")
                .c(ModuleDto.ModuleVideoTeamRelatedDto::class.java, "related_video_team")
                .b(ModuleDto.UnknownModuleDto))
            // These general factories are added only after the three polymorphic ones.
            builder.a(ut.b_2())
            builder.a(SpecifiedTypeOrNull.Adapters.AdapterFactory())
            // The builder is passed whole to the constructor; nothing is registered after this
            // point.
            val moshi: a0_2 = a0_2(builder)
            return moshi
        }
    }
}
