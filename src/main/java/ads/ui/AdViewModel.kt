/*
 * Holds the ad UI state and starts two loads on creation: one reads the first-time banner and
 * dialog flags from preferences, and the other fetches ad data for the session's user type and
 * country. Composables read showBanner, showDialog, adDataState and the flag state. The two
 * setters first store a flag and then mark it on the state object they hold.
 */
package ads.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.model.AdDataUiModel
import app.ads.usecase.GetAdDataUseCase
import app.content.model.UserType
import app.async.Async
import app.content.model.UserSession
import app.preferences.DataStorePreferences
import app.repository.AppError
import kotlinx.coroutines.launch

class AdViewModel(
    private val session: UserSession,
    private val getAdDataUseCase: GetAdDataUseCase,
    private val dataStorePreferences: DataStorePreferences
) : ViewModel() {

    /**
     * adData starts as a successful null result, so until the fetch returns, consumers see no ads
     * rather than a failure.
     */
    data class AdDataState(
        val loading: Boolean = false,
        val adData: Async<AppError, AdDataUiModel?> = Async.Success(null)
    )

    /**
     * The setters change fields in place; the first read of the flags replaces the value held in
     * showBannerState. Null means the flag is not yet read.
     */
    data class ShowBannerState(
        var isBannerShown: Boolean? = null,
        var isDialogShown: Boolean? = null,
    )

    val showBanner = mutableStateOf(true)
    val showDialog = mutableStateOf(true)
    val adDataState: MutableState<AdDataState> = mutableStateOf(AdDataState())
    private val showBannerState: MutableState<ShowBannerState> = mutableStateOf(ShowBannerState().apply {
        isBannerShown = null
        isDialogShown = null
    })
    fun getShowBannerState(): ShowBannerState = showBannerState.value

    init {
        viewModelScope.launch {
            // Both reads finish before the state is replaced, so both flags stay null until then.
            val bannerShown = dataStorePreferences.getBoolean("ONLY_SHOW_BANNER_BANNER_FIRST_TIME")
            val dialogShown = dataStorePreferences.getBoolean("ONLY_SHOW_BANNER_DIALOG_FIRST_TIME")
            showBannerState.value = ShowBannerState(isBannerShown = bannerShown, isDialogShown = dialogShown)
        }
        // Must pass the user type and user id to get ad data
        viewModelScope.launch {
            adDataState.value = AdDataState(loading = true)
            // A non-empty account id counts as REGISTERED; a null account or an empty id counts as
            // GUEST.
            val userType = if (!session.accountDetails?.id.isNullOrEmpty()) UserType.REGISTERED else UserType.GUEST
            // The use case result, success or failure, is stored as returned, with loading
            // cleared.
            adDataState.value =
                AdDataState(loading = false, adData = getAdDataUseCase(userType.value, session.countryCode))
        }
    }
    fun setOnlyShowBannerDialogFirstTime() {
        viewModelScope.launch {
            dataStorePreferences.setBoolean("ONLY_SHOW_BANNER_DIALOG_FIRST_TIME", true)
            // This runs only after the preference write completes, and it changes the current
            // state object in place rather than assigning a new one.
            getShowBannerState().isDialogShown = true
        }
    }
    fun setOnlyShowBannerFirstTime() {
        viewModelScope.launch {
            dataStorePreferences.setBoolean("ONLY_SHOW_BANNER_BANNER_FIRST_TIME", true)
            getShowBannerState().isBannerShown = true
        }
    }



}
