package tg

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.async.Async
import app.auth.druid.PostFavouritesDruidUseCase
import app.auth.druid.PostInterestsDruidUseCase
import app.authentication.dsp.GetFavouritesDspUseCase
import app.content.model.AccountSettings
import app.content.model.AccountStatus
import app.content.model.UserSession
import app.domain.usecases.GetInterestsUseCase
import app.login.LoginManager
import app.onboarding.NewsVariant
import app.onboarding.mapper.OnboardingMapper.toOnboardingModel
import app.onboarding.model.Interest
import app.onboarding.model.OnboardingModel
import app.repository.AppError
import app.repository.ErrorMapper
import content.GetOttProfileUseCase
import fan.GetFanProfileUseCase
import fan.UpdateFanUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.MenuStore
import tracking.ConsentTracker
import tracking.TrackingPreferences

/**
 * The onboarding view model, as ViewModelFactoryModule builds it (key "tg.v"); OnBoardingScreen
 * calls it FootballRepository. It loads the welcome (texts, teams, interests offered) and the fan's
 * favourites, saves the favourite team and player and the interests picked, and ends the
 * onboarding.
 */
class v(
    val userSession: UserSession,
    val fanProfile: GetFanProfileUseCase,
    val ottProfile: GetOttProfileUseCase,
    val updateFan: UpdateFanUseCase,
    val interests: GetInterestsUseCase,
    val loginManager: LoginManager,
    val menuStore: MenuStore,
    val consentTracker: ConsentTracker,
    val trackingPreferences: TrackingPreferences,
) : ViewModel() {

    data class InterestsUiState(val isLoading: Boolean = false, val interests: Async<AppError, List<Interest>> = Async.Success(null))
    data class AccountStatusUiState(val isLoading: Boolean = false, val accountStatus: Async<AppError, AccountStatus> = Async.Success(null))
    /** The welcome page's content. */
    data class TeamsUiState(val isLoading: Boolean = false, val accountSettings: Async<AppError, OnboardingModel> = Async.Success(null))
    data class ConsentUiState(val isLoading: Boolean = false)

    val interestsUiState = mutableStateOf(InterestsUiState())
    val accountStatusUiState = mutableStateOf(AccountStatusUiState())
    val teamsUiState = mutableStateOf(TeamsUiState())
    /** The welcome load, during which the pages wait. */
    val consentUiState = mutableStateOf(ConsentUiState())
    /** Null while loading; true shows the onboarding, false skips it. */
    val loadState = mutableStateOf<Boolean?>(null)
    /** Raised when the fan is to sign in (the favourites or the welcome could not be read). */
    val loginPopup = mutableStateOf(false)
    /** Where the welcome page's greeting comes from (the app's config). */
    val configRepository: UserSession get() = userSession

    private val profileRepository get() = fanProfile.repository
    private val settingsId: String get() = userSession.accountDetails?.id.orEmpty()
    /** The interests handed on from the players page, which the end of the onboarding saves. */
    private var pickedInterests: List<Interest> = emptyList()

    /** Loads the fan's favourites; the onboarding shows while it is still pending on this device. */
    suspend fun fetchFavourites() {
        accountStatusUiState.value = AccountStatusUiState(isLoading = true)
        accountStatusUiState.value = AccountStatusUiState(accountStatus = GetFavouritesDspUseCase(profileRepository).fetchFavourites(settingsId))
        loadState.value = loginManager.isFirstTime
    }

    /** Loads the welcome and the interests it offers (named from the [context]'s strings). */
    suspend fun loadWelcome(context: Context) {
        consentUiState.value = ConsentUiState(isLoading = true)
        val welcome: Async<AppError, OnboardingModel> = try {
            Async.Success(profileRepository.getWelcome().toOnboardingModel(context))
        } catch (e: Throwable) {
            Async.Failure(ErrorMapper.toAppError(e))
        }
        teamsUiState.value = TeamsUiState(accountSettings = welcome)
        interestsUiState.value = InterestsUiState(
            interests = if (welcome is Async.Success) Async.Success(welcome.value.interests) else Async.Success(emptyList())
        )
        consentUiState.value = ConsentUiState(isLoading = false)
    }

    /** The fan's profile as the login flow serves it, else the session's copy. */
    suspend fun getUserProfile(): AccountSettings? =
        (loginManager.api.fetchSessionInfo() as? Async.Success)?.value ?: userSession.accountSettings

    fun showLoginPopup() {
        loginPopup.value = true
    }

    fun Login(context: Context) {
        loginPopup.value = true
    }

    /** Saves [status] (favourite team and player) as the fan's favourites; true once saved. */
    suspend fun saveFavourites(status: AccountStatus): Boolean =
        PostFavouritesDruidUseCase(profileRepository).saveFavourites(status.favTeam.orEmpty(), status.query.orEmpty(), settingsId) is Async.Success

    /** Saves the interests picked; true once saved (or when none is picked). */
    suspend fun saveInterests(interests: List<Interest>): Boolean {
        val picked = interests.filter { it.selected }
        if (picked.isEmpty()) return true
        return PostInterestsDruidUseCase(profileRepository).saveInterests(settingsId, picked) is Async.Success
    }

    /** After the players page: the interests page when there are interests to pick, else the end. */
    suspend fun changeToInterestsVariant(interests: List<Interest>, onBoardingVariant: MutableState<Int>, onFinish: () -> Unit) {
        pickedInterests = interests
        if (interests.isNotEmpty()) onBoardingVariant.value = NewsVariant.INTERESTS.step else onSkipClicked(onFinish)
    }

    /** Ends the onboarding: the interests picked are saved, once saved it is not shown again, and [onFinish] leaves it. */
    suspend fun onSkipClicked(onFinish: () -> Unit) {
        if (saveInterests(pickedInterests)) loginManager.isFirstTime = false
        withContext(Dispatchers.Main) { onFinish() }
    }
}
