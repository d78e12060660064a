/*
 * Holds the pass screens' state as Compose mutable states and a few StateFlows, grouped into the
 * login form, sheets, download, personal data and tickets. Screens read and write these fields
 * directly. The methods here only set the expired-session flag, reset state when a pass is dropped
 * or a new login starts, and launch the personal-data save in viewModelScope. The data classes
 * default to empty values or Success(null), so a fresh field means nothing has loaded and there is
 * nothing to show.
 */
package ralrivel.ui

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async as Result
import app.content.model.UserSession
import app.ralrivel.usecase.GetPassBenefitsUseCase
import app.ralrivel.usecase.GetPassCardUseCase
import app.ralrivel.usecase.GetPassStatusUseCase
import app.ralrivel.usecase.GetPassTypesUseCase
import app.ralrivel.usecase.GetStreetTypesUseCase
import app.ralrivel.usecase.LoginRalriVelUseCase
import app.repository.AppError
import app.usecases.LogoutUseCase
import guest.GetGuestSessionUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ralrivel.model.CountriesDP
import ralrivel.model.RalriVelDownloadResponse
import ralrivel.model.RalriVelGeneralResponse
import ralrivel.model.RalriVelPersonalData
import ralrivel.model.StreetTypesList

/**
 * The digital pass (RalriVel) screens: log in, download the pass, switch pass, and read and edit
 * the pass holder's personal data. Its loaders live beside it (getCountriesDP, getStreetTypes,
 * getRalriVelPersonalData, editRalriVelPersonalData, downloadRalriVel, LoginRalriVelCoroutine).
 */
class RalriVelViewModel(
    userSession: UserSession,
    internal val loginRalriVelUseCase: LoginRalriVelUseCase,
    internal val countriesRepository: GetPassTypesUseCase,
    getGuestSessionUseCase: GetGuestSessionUseCase,
    logoutUseCase: LogoutUseCase,
    internal val ralriVelRepository: GetPassCardUseCase,
    internal val personalDataSource: GetPassBenefitsUseCase,
    internal val personalDataRepository: GetPassStatusUseCase,
    internal val streetTypesRepository: GetStreetTypesUseCase,
    savedStateHandle: SavedStateHandle,
    telemetry: AnalyticsTracker,
    context: Context,
) : ViewModel() {

    /**
     * data turns non-null once a login answers with the pass, and the login form watches it to
     * close its sheet.
     */
    data class RalriVelUiState(
        val hasError: Boolean = false,
        val errorMessage: String = "",
        val data: RalriVelGeneralResponse? = null,
        val isLoading: Boolean = false,
    )

    data class LoadingState(val isLoading: Boolean = false)

    data class CountriesState(val countries: CountriesDP = CountriesDP(0, emptyList()))

    data class StreetTypesState(val streetTypes: StreetTypesList = StreetTypesList(0, emptyList()))

    /**
     * Success(null) is the idle value, distinct from a Failure, so a screen can tell
     * not-yet-loaded from an error without a separate flag.
     */
    data class DownloadState(
        val isLoading: Boolean = false,
        val result: Result<AppError, RalriVelDownloadResponse?> = Result.Success(null),
    )

    data class PersonalDataResultState(
        val result: Result<AppError, RalriVelPersonalData?> = Result.Success(null),
    )

    /** The outcome of a save: true saved, false refused; Success(null) means nothing to show. */
    data class PersonalDataState(
        val result: Result<AppError, Boolean?> = Result.Success(null),
    )

    data class TicketsState(
        val result: Result<AppError, RalriVelGeneralResponse?> = Result.Success(null),
    )

    data class DetailState(
        val showError: Boolean = false,
        val error: AppError = AppError.UnknownError(""),
    )

    data class ViewState(val state: Int)

    // Login form
    val uiState = mutableStateOf(RalriVelUiState())
    val loadingState = mutableStateOf(LoadingState())
    val nameState = mutableStateOf("")
    val numState = mutableStateOf("")
    val docNumState = mutableStateOf("")

    /** The logged-in pass. */
    val passId = mutableStateOf("")
    /**
     * Null means no error is shown. UNDER is a class and needs a new instance each time, while
     * EXISTED is a single object.
     */
    val passNumberError = mutableStateOf<PassNumberErrors?>(null)
    val canEditSubscriberData = mutableStateOf(true)

    // Sheets
    val showExpirationSheet = mutableStateOf(false)
    val showSwitchSheet = mutableStateOf(false)
    val isSwitching = mutableStateOf(false)
    private val sessionExpired = mutableStateOf(false)

    // Download and its error snackbar
    val downloadState = mutableStateOf(DownloadState())
    val mutableShowErrorState = MutableStateFlow(false)
    val showErrorState: StateFlow<Boolean> = mutableShowErrorState.asStateFlow()
    val mutableErrorMessageState = MutableStateFlow("")
    val errorMessageState: StateFlow<String> = mutableErrorMessageState.asStateFlow()

    // Personal data
    val personalDataResultState = mutableStateOf(PersonalDataResultState())
    val personalDataState = mutableStateOf(PersonalDataState())
    val countriesState = mutableStateOf(CountriesState())
    val streetTypesState = mutableStateOf(StreetTypesState())
    /**
     * The save dialog's flag and the saving flag are each exposed again under a read-only name for
     * collectors.
     */
    val showSaveDialog = MutableStateFlow(false)
    val saveDialogVisible: StateFlow<Boolean> = showSaveDialog.asStateFlow()
    val saving = MutableStateFlow(false)
    val shouldCheckErrors: StateFlow<Boolean> = saving.asStateFlow()

    val ticketsState = mutableStateOf(TicketsState())
    val detailState = mutableStateOf(DetailState())
    val viewState = mutableStateOf(ViewState(0))

    /** Set when a call answers with a parse error, which means the pass session has expired. */
    fun setLoading(expired: Boolean) {
        // Only the expired-session flag read by isSessionExpired is written; no loading field
        // changes.
        sessionExpired.value = expired
    }

    fun isSessionExpired(): Boolean = sessionExpired.value

    /**
     * Closing the expired-session sheet: true starts a new login (the old pass is dropped), false
     * only clears the expired flag.
     */
    fun setFlowActive(active: Boolean) {
        // The flag is cleared first in both cases, so isSessionExpired returns false afterwards
        // either way.
        sessionExpired.value = false
        if (active) {
            // Clearing passId and uiState drops the old pass's login result, but unlike
            // removePassAndClearData this keeps the typed name, number and document fields.
            passId.value = ""
            uiState.value = RalriVelUiState()
        }
    }

    /** Drops the pass and the data read with it, and opens the login to add another pass. */
    fun removePassAndClearData() {
        // Every result tied to a pass goes back to its default, so nothing from the old pass shows
        // after the switch; countries and street types are not tied to a pass and stay loaded.
        passId.value = ""
        nameState.value = ""
        numState.value = ""
        docNumState.value = ""
        uiState.value = RalriVelUiState()
        downloadState.value = DownloadState()
        personalDataResultState.value = PersonalDataResultState()
        personalDataState.value = PersonalDataState()
        ticketsState.value = TicketsState()
        // The writes end with isSwitching true, the switch sheet closed and the expiration sheet
        // open.
        isSwitching.value = true
        showSwitchSheet.value = false
        showExpirationSheet.value = true
    }

    fun editPersonalDataIO(
        passId: String, documentNumber: String, email: String, phone: String, street: String,
        streetType: String, streetNumber: String, floor: String, floorStair: String, country: String,
        locality: String, zip: String, iban: String,
    ) {
        // The call returns at once; the save runs in viewModelScope and stops if the view model is
        // cleared.
        viewModelScope.launch {
            editRalriVelPersonalData(
                passId, documentNumber, email, phone, street, streetType, streetNumber, floor,
                floorStair, country, locality, zip, iban
            )
        }
    }
}
