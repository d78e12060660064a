/*
 * Holds the front-page tab's five sections as Compose state: news, classification, current-week
 * games, latest videos and sponsors. The loader extension functions in the sibling files write
 * these sections through the setters, and the UI reads them through the State getters below. Each
 * section is a small data class that pairs a loading flag with an Async result. Its default is not
 * loading, with a Success holding null, which stands for "not yet loaded". Sponsors is the only
 * section whose state object is public and mutable.
 */
package app.peltarel.frontpage

import app.async.Async
import classification.ClassificationInfo
import games.CalendarCompetition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.navigation.ComparatorNavigation
import androidx.lifecycle.ViewModel
import app.content.model.Sponsor as SponsorItem
import app.content.model.UserSession
import app.content.model.Video
import app.repository.AppError
import app.usecases.GetMetadatasUseCase
import football.teams.CompetitionSource
import news.News
import usecases.GetClassificationUseCase
import usecases.GetCompetitionMatchesUseCase
import usecases.GetLatestNewsUseCase
import usecases.GetLatestVideosUseCase
import usecases.GetSponsorsUseCase

/**
 * The use cases come in through the constructor and are public, so the extension loaders in other
 * files can call them directly.
 */
class PeltaRelTabFrontPageViewModel(
    val session: UserSession,
    val getMetadatasUseCase: GetMetadatasUseCase,
    val getLatestNewsUseCase: GetLatestNewsUseCase,
    val getCompetitionSkeletonUseCase: CompetitionSource,
    val getClassificationUseCase: GetClassificationUseCase,
    val getCompetitionMatches: GetCompetitionMatchesUseCase,
    val getLatestVideos: GetLatestVideosUseCase,
    val getSponsors: GetSponsorsUseCase
) : ViewModel() {

    // TAB LATEST FEATURES

    private val newsState = mutableStateOf(UiNewsState())

    /**
     * Private, so only the setters here can write it; readers get the read-only view.
     */
    private val classificationState = mutableStateOf(UiClassificationState())

    /**
     * Written both by setGamesByCurrentWeekState and by its alias setGamesByWeekState.
     */
    private val gamesByCurrentWeekState = mutableStateOf(UiGamesByCurrentWeekState())

    private val latestVideosState = mutableStateOf(UiLatestVideosState())

    // NETWORK ADVERTISEMENT

    val sponsorsState = mutableStateOf(UiSponsorsState())

    // TAB LATEST - STATES

    data class UiNewsState(
        val loading: Boolean = false,
        val news: Async<AppError, List<News>> = Async.Success(null)
    ) {
        // The isLoading and result properties only mirror the constructor fields, and each state
        // class below repeats this pattern.
        val isLoading: Boolean get() = loading
        val result: Async<AppError, List<News>> get() = news
    }

    /**
     * A Success with a null value means nothing has been loaded yet, while the loaders' empty
     * ClassificationInfo means the load found nothing. Readers must tell these two cases apart.
     */
    data class UiClassificationState(
        val loading: Boolean = false,
        val classification: Async<AppError, ClassificationInfo> = Async.Success(null)
    ) {
        val isLoading: Boolean get() = loading
        val result: Async<AppError, ClassificationInfo> get() = classification
    }

    data class UiGamesByCurrentWeekState(
        val loading: Boolean = false,
        val gamesByCurrentWeek: Async<AppError, CalendarCompetition> = Async.Success(null)
    ) {
        val isLoading: Boolean get() = loading
        val result: Async<AppError, CalendarCompetition> get() = gamesByCurrentWeek
    }

    data class UiLatestVideosState(
        val loading: Boolean = false,
        val latestVideos: Async<AppError, List<Video>> = Async.Success(null)
    ) {
        val isLoading: Boolean get() = loading
        val result: Async<AppError, List<Video>> get() = latestVideos
    }

    // NETWORK ADVERTISEMENT - STATES

    data class UiSponsorsState(
        val loading: Boolean = false,
        val sponsors: Async<AppError, List<SponsorItem>> = Async.Success(null)
    ) {
        val isLoading: Boolean get() = loading
        val result: Async<AppError, List<SponsorItem>> get() = sponsors
    }

    // TAB LATEST - STATES SETTERS

    fun setClassificationState(state: UiClassificationState) {
        // Replacing the whole value, rather than changing it in place, is what makes Compose
        // notice the change and recompose.
        classificationState.value = state
    }

    fun setGamesByCurrentWeekState(state: UiGamesByCurrentWeekState) {
        gamesByCurrentWeekState.value = state
    }

    fun setLatestVideosState(state: UiLatestVideosState) {
        latestVideosState.value = state
    }

    fun setNewsState(state: UiNewsState) {
        newsState.value = state
    }

    /**
     * Does the same as setGamesByCurrentWeekState and writes the same state.
     */
    fun setGamesByWeekState(state: UiGamesByCurrentWeekState) = setGamesByCurrentWeekState(state)

    // TAB LATEST - THE SECTIONS AS THE DRAWER READS THEM

    val news: State<UiNewsState> get() = newsState
    /**
     * Each getter returns the backing state as State, so callers can observe it but cannot assign
     * to it.
     */
    val classification: State<UiClassificationState> get() = classificationState
    val gamesByWeek: State<UiGamesByCurrentWeekState> get() = gamesByCurrentWeekState
    val latestVideos: State<UiLatestVideosState> get() = latestVideosState
    /**
     * Unlike the other getters, this one returns MutableState, so callers can also assign sponsor
     * state.
     */
    val sponsors: MutableState<UiSponsorsState> get() = sponsorsState

    // TAB LATEST - LOADS (see LoadLatestNewsAndVideos, LoadCompetitionClassificationAndMatches, LoadSponsors)

    suspend fun loadNews(competitionId: String) = getLatestNewsAndVideos(competitionId)

    /**
     * Despite its name, this call also loads the current-week games, because the shared skeleton
     * request feeds both sections.
     */
    suspend fun loadClassification(competitionId: String) = getCompetitionClassificationAndMatches(competitionId)

    /**
     * Sponsors are loaded from navigation details rather than from a competition id string.
     */
    suspend fun loadSponsors(competition: ComparatorNavigation) = getSponsors(competitionDetails = competition)

}
