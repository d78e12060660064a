package app.mapping3

import app.domain.grid.ModuleType
import com.weldaria.maker.repositories.remote.dto.page.ModuleDto

// Maps a module DTO's type string, and its subtype where it has one (a missing subtype counts as ""), to the matching ModuleType.
fun ModuleDto.findModuleType(): ModuleType? {
    // Returns the first ModuleType constant, in declaration order, that passes the check below, or
    // null when none does. Any type string not listed in the branches falls to the else branch and
    // yields null, and so does an empty string. A listed type whose type and subtype pair has no
    // matching constant also yields null. Where several constants share a type, the branches that
    // ignore the subtype (such as "tifo", "form" or "ott") take whichever of them is declared
    // first, so reordering ModuleType can change which constant those modules get.
    return ModuleType.values().find {
        // This when is evaluated once for every candidate constant, so each cast and subtype read
        // is repeated per candidate rather than done once up front. Each branch relies on the
        // DTO's type string agreeing with its concrete subclass. For example, a DTO whose type is
        // "hero" but which is not ModuleDto.Hero makes the unchecked cast throw ClassCastException
        // instead of returning null. Both type and subtype are compared with exact, case-sensitive
        // string equality, so "Hero" or a subtype with extra spaces finds no match. Example: a
        // ModuleDto.Hero with type "hero" and subtype null is compared as subtype "". It therefore
        // matches only a constant whose type is "hero" and whose subtype is "". A new module type
        // needs its own branch here, with a cast to its own DTO class, before it can ever be
        // found.
        when (this.type) {
            "hero" -> it.type == this.type && it.subtype == ((this as ModuleDto.Hero).subtype ?: "")
            "content" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleVenueContentDto).subtype ?: "")
            "video" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetVideoDto).subtype ?: "")
            "image" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetImageDto).subtype ?: "")
            "football_standings" -> it.type == this.type && it.subtype == ((this as ModuleDto.FootballStandings).subtype ?: "")
            "football_list" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleFootballList).subtype ?: "")
            "football_header" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleFootballHeaderDto).subtype ?: "")
            "football_matches" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleGamesDto).subtype ?: "")
            "accordion" -> it.type == this.type && it.subtype == ((this as ModuleDto.GaldaVikDto).subtype ?: "")
            "tifo" -> it.type == this.type
            "cta" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetCtaDto).subtype ?: "")
            "faqs" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleFaqsDto).subtype ?: "")
            "form" -> it.type == this.type
            "football_header_competition" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModulePeltaRelHeaderDto).subtype ?: "")
            "football_content_competition" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModulePeltaRelContentDto).subtype ?: "")
            "football_squad_tabs" -> it.type == this.type
            "football_comparator_team" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleTabComparatorTeamDto).subtype ?: "")
            "football_comparator_player" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleTabComparatorPlayerDto).subtype ?: "")
            "football_tabs_comparator" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleTabsComparatorDto).subtype ?: "")
            "football_player_stats" -> it.type == this.type
            "football_competition_matches_current_gameweek" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleCompetitionFootballMatchesCurrentGameweekDto).subtype ?: "")
            "football_matches_current_gameweek" -> it.type == this.type
            "football_player_bio" -> it.type == this.type
            "football_standings_stats" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleStatsDto).subtype ?: "")
            "football_comparator_team_link" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleComparatorTeamDto).subtype ?: "")
            "football_players" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModulePlayersDto).subtype ?: "")
            "football_comparator_player_link" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleComparatorPlayerDto).subtype ?: "")
            "title" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetTitleDto).subtype ?: "")
            "football_ticketing" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleTicketingDto).subtype ?: "")
            "football_competition_standings" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleClassificationCompetitionDto).subtype ?: "")
            "gam_app" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleGamDto).subtype ?: "")
            "latest" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleLatest).subtype ?: "")
            "sponsors" -> it.type == this.type
            "banner" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleBanner).subtype ?: "")
            "related_video" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRelatedVideoDto).subtype ?: "")
            "related" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRelated).subtype ?: "")
            "subtitle" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetSubtitleDto).subtype ?: "")
            "related_gallery" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRelatedGalleryDto).subtype ?: "")
            "text" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetTextDto).subtype ?: "")
            "related_news" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRelatedNewsDto).subtype ?: "")
            "related_video_team" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleVideoTeamRelatedDto).subtype ?: "")
            "header" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleVenueHeaderDto).subtype ?: "")
            "list" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleList).subtype ?: "")
            "highlight" -> it.type == this.type
            "magazine" -> it.type == this.type
            "rugby_list" -> it.type == this.type && it.subtype == ((this as ModuleDto.RugbyList).subtype ?: "")
            "rugby_squad_tabs" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRugbySquadTabs).subtype ?: "")
            "rugby_competition_standings" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRugbyCompetitionStandingsDto).subtype ?: "")
            "rugby_competition_matches_current_gameweek" -> it.type == this.type
            "rugby_header" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRugbyPeltaVioHeader).subtype ?: "")
            "rugby_content" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRugbyPeltaVioContent).subtype ?: "")
            "rugby_standings" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRugbyStandingsDto).subtype ?: "")
            "rugby_player_bio" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRugbyPlayerBio).subtype ?: "")
            "rugby_players" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRugbyPlayers).subtype ?: "")
            "rugby_player_stats" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleRugbyPlayerStats).subtype ?: "")
            "football_competition_teams" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleCarouselClubsDto).subtype ?: "")
            "football_competition_leaderboard" -> it.type == this.type
            "football_leaderboard" -> it.type == this.type
            "football_content" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleFootballContentDto).subtype ?: "")
            "football_next_events" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleFootballNextEventsDto).subtype ?: "")
            "football_my_predictions" -> it.type == this.type
            "football_prediction" -> it.type == this.type
            "audio" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetAudioDto).subtype ?: "")
            "store" -> it.type == this.type && it.subtype  == ((this as ModuleDto.ModuleStore).subtype ?: "")
            "script" -> it.type  == this.type
            "sign_in" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetSignInDto).subtype ?: "")
            "slider" -> it.type == this.type && it.subtype == ((this as ModuleDto.WidgetSliderDto).subtype ?: "")
            "football_video_wsc" -> it.type == this.type
            "menu" -> it.type == this.type && it.subtype == ((this as ModuleDto.ModuleMenuDto).subtype ?: "")
            "ott" -> it.type == this.type

            else -> false
        }
    }
}
