/*
 * Renders a personal-data edit form (identity, contact, address and bank account) and turns the
 * backend's save result into field errors and snackbars. PersonalDataRalriVelInfo is the entry
 * point. It seeds the validation view model's SavedStateHandle with the stored data once, collects
 * one InputFormWrapper per field, and passes them to DisplayFormPersonalDataRalriVel, whose fields
 * report edits through the view model's on...Entered callbacks. The save button only opens the
 * confirm dialog, and confirming sends the current wrapper values through editPersonalDataIO.
 * While shouldCheckErrors is true, CheckErrorsPersonalDataRalriVel reads the save result and
 * writes error ids into the same SavedStateHandle keys the seeding uses. In those ids, -1 means no
 * error, 0 means show the backend message, and any other value is a string resource id.
 */
package ralrivel.ui

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.weldaria.maker.common.R
import app.ui.components.ActionButton
import components.ConfirmDialog
import inputvalidation.InputFormWrapper
import ralrivel.model.CountriesDP
import ralrivel.model.RalriVelPersonalData
import ralrivel.model.StreetTypesList
import org.json.JSONException
import org.json.JSONObject
import app.content.IconResourceUtils
import app.async.Async as Result
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbars
import app.theme.AppTheme
import tracking.Destination
import app.ralrivel.validation.PersonalDataValidationViewModel

/**
 * Composable that runs its whole body on every composition while the caller keeps
 * shouldCheckErrors true. Each pass first resets all field errors and the backend message map,
 * then applies whatever the current save result says. Because the reset comes first in the same
 * pass, only the paths of the latest failure stay flagged, and a Success result leaves no stale
 * field errors behind. It writes to SavedStateHandle and view model state directly during
 * composition, so each write can trigger another pass through here.
 */
@Composable
fun CheckErrorsPersonalDataRalriVel(
    navController: NavController,
    viewModel: RalriVelViewModel,
    snackbarHostState: SnackbarHostState,
    personalDataRalriVelValidationViewModel: PersonalDataValidationViewModel
) {
    // Success(null) is the idle value that both error snackbars restore on dismiss; it renders
    // nothing because the let below skips a null value.
    val state = viewModel.personalDataState.value.result
    // Only a shorter alias; every write below goes through the validation view model's savedState
    // and selection.
    val personalDataState = personalDataRalriVelValidationViewModel

    // Clear the errors of every field before applying the backend result
    setFieldBackError(personalDataState.street.value, index = -1, map = personalDataState.savedState, errorKey = "street")
    // route is cleared here, and province further down, although no violation path below ever
    // flags either of them again.
    setFieldBackError(personalDataState.route.value, index = -1, map = personalDataState.savedState, errorKey = "route")
    setFieldBackError(personalDataState.number.value, index = -1, map = personalDataState.savedState, errorKey = "number")
    setFieldBackError(personalDataState.floor.value, index = -1, map = personalDataState.savedState, errorKey = "floor")
    setFieldBackError(personalDataState.staircase.value, index = -1, map = personalDataState.savedState, errorKey = "staircase")
    setFieldBackError(personalDataState.country.value, index = -1, map = personalDataState.savedState, errorKey = "country")
    setFieldBackError(personalDataState.province.value, index = -1, map = personalDataState.savedState, errorKey = "province")
    setFieldBackError(personalDataState.locality.value, index = -1, map = personalDataState.savedState, errorKey = "locality")
    setFieldBackError(personalDataState.postalCode.value, index = -1, map = personalDataState.savedState, errorKey = "postalCode")
    setFieldBackError(personalDataState.iban.value, index = -1, map = personalDataState.savedState, errorKey = "iban")
    setFieldBackError(personalDataState.email.value, index = -1, map = personalDataState.savedState, errorKey = "email")
    setFieldBackError(personalDataState.phone.value, index = -1, map = personalDataState.savedState, errorKey = "phone")
    // selection holds backend messages keyed by the backend property path, not by form key;
    // emptying it here means a Failure always rebuilds it from only the current violations.
    personalDataState.selection.value = emptyMap()

    // Only Success and Failure are handled; any other Result subtype falls through and shows
    // nothing, though the field errors above are still cleared.
    when (state) {
        is Result.Success -> {
            // Success(true) shows the success snackbar and leaves the screen on dismiss.
            // Success(false) shows the identification error snackbar and goes back to idle on
            // dismiss. Success(null) shows nothing.
            state.value?.let { isSuccess ->
                if (isSuccess) {
                    // On dismiss this pops the back stack without resetting personalDataState, so
                    // the result is still Success(true) if this screen is composed again.
                    FormSnackbars(
                        snackbarHostState,
                        stringResource(R.string.dp_success_edit),
                        FeedbackType.SUCCESS.value,
                        onDismiss = {
                            navController.popBackStack()
                        }
                    )
                } else {
                    // Dismissing resets the result to Success(null), so the next pass clears
                    // errors and shows no snackbar until a new save result arrives.
                    FormSnackbars(
                        snackbarHostState,
                        stringResource(R.string.dp_error_identification),
                        FeedbackType.ERROR.value,
                        onDismiss = {
                            viewModel.personalDataState.value = RalriVelViewModel.PersonalDataState(Result.Success(null))
                        }
                    )
                }
            }
        }

        is Result.Failure -> {
            // Remembered across passes but overwritten on every pass below, so it always holds the
            // outcome of the failure being shown now.
            val errorString = remember { mutableStateOf("") }
            try {
                // The failure message must parse as a JSON object with a "violations" array, each
                // item carrying "message" and "propertyPath". A missing key throws JSONException
                // and skips the rest of the loop. Errors already applied for earlier items stay
                // set. Any other message (a network error's text) gets the generic snackbar.
                val obj = JSONObject(state.value.message)
                // getJSONArray throws JSONException when "violations" is absent or not an array,
                // which sends the whole failure to the generic message.
                val violations = obj.getJSONArray("violations")
                for (i in 0 until violations.length()) {
                    // Each item is fetched again by index for its two keys; getString throws if
                    // either key is missing, leaving earlier items applied.
                    val mensaje = violations.getJSONObject(i).getString("message")
                    val pathVio = violations.getJSONObject(i).getString("propertyPath")
                    // A fresh copy is built and assigned so the new map differs from the old
                    // value. A duplicate path overwrites the earlier text: two "iban" items keep
                    // only the second message.
                    val selectionLabelMap = personalDataState.selection.value.toMutableMap()
                    selectionLabelMap.put(pathVio, mensaje)
                    personalDataState.selection.value = selectionLabelMap
                    // Backend property paths are mapped to the form fields; error id 0 shows the backend message
                    when (pathVio) {
                        "iban" -> {
                            setFieldBackError(
                                personalDataState.iban.value,
                                index = 0,
                                map = personalDataState.savedState,
                                errorKey = "iban"
                            )
                        }
                        "phone" -> {
                            setFieldBackError(
                                personalDataState.phone.value,
                                index = 0,
                                map = personalDataState.savedState,
                                errorKey = "phone"
                            )
                        }
                        "email" -> {
                            setFieldBackError(
                                personalDataState.email.value,
                                index = 0,
                                map = personalDataState.savedState,
                                errorKey = "email"
                            )
                        }
                        "street" -> {
                            setFieldBackError(
                                value = personalDataState.street.value,
                                index = 0,
                                map = personalDataState.savedState,
                                errorKey = "street"
                            )
                        }
                        "streetNumber" -> {
                            // Backend "streetNumber" flags the form key "number". The message
                            // stays in selection under "streetNumber", which is the key
                            // DisplayFormPersonalDataRalriVel looks up for the number field.
                            setFieldBackError(
                                value = personalDataState.number.value,
                                index = 0,
                                map = personalDataState.savedState,
                                errorKey = "number"
                            )
                        }
                        "country" -> {
                            setFieldBackError(
                                value = personalDataState.country.value,
                                index = 0,
                                map = personalDataState.savedState,
                                errorKey = "country"
                            )
                        }
                        "zip" -> {
                            // Backend "zip" flags the form key "postalCode", while its message
                            // stays in selection under "zip", the key the postal code field reads
                            // as backError.
                            setFieldBackError(
                                value = personalDataState.postalCode.value,
                                index = 0,
                                map = personalDataState.savedState,
                                errorKey = "postalCode"
                            )
                        }
                        "documentNumber" -> {
                        }
                        "floorStair" -> {
                            // The "documentNumber" case above changes no wrapper, so that message
                            // exists only in selection. Here "floorStair" flags the form key
                            // "staircase", and the staircase field reads its text under
                            // "floorStair".
                            setFieldBackError(
                                value = personalDataState.staircase.value,
                                index = 0,
                                map = personalDataState.savedState,
                                errorKey = "staircase"
                            )
                        }
                        "floor" -> {
                            setFieldBackError(
                                value = personalDataState.floor.value,
                                index = 0,
                                map = personalDataState.savedState,
                                errorKey = "floor"
                            )
                        }
                        "locality" -> {
                            // Any path not listed in this when, including an unknown one, gets no
                            // field flag, but its message still goes into selection through the
                            // copy made above.
                            setFieldBackError(
                                value = personalDataState.locality.value,
                                index = 0,
                                map = personalDataState.savedState,
                                errorKey = "locality"
                            )
                        }
                    }
                }
                // The top-level "message" is read only when the violations array is empty; the &&
                // stops before it otherwise. If that message is present and non-empty it is shown
                // as is. Any violation, or an empty message, falls back to the generic marker. An
                // empty array with no "message" key throws here and gets the generic snackbar too.
                if(obj.getJSONArray("violations").length() == 0 && obj.get("message").toString().isNotEmpty()){
                    errorString.value = obj.get("message").toString()
                } else {
                    errorString.value = "generic_error"
                }
            } catch (ex: JSONException) {
                // Any JSON shape problem, including a message that is plain text rather than JSON,
                // ends here with the generic marker.
                ex.printStackTrace()
                errorString.value = "generic_error"
            }
            if(errorString.value.isNotEmpty()){
                // "generic_error" is a sentinel compared by value. A backend message that is
                // exactly that string would also be replaced by the localized identification
                // error.
                val message = if(errorString.value == "generic_error"){
                    stringResource(R.string.dp_error_identification)
                }else {
                    errorString.value
                }
                // One error snackbar per failure pass; dismissing it returns the result to idle,
                // which clears every field error on the next pass.
                FormSnackbars(
                    snackbarHostState,
                    message,
                    FeedbackType.ERROR.value,
                    onDismiss = {
                        viewModel.personalDataState.value = RalriVelViewModel.PersonalDataState(Result.Success(null))
                    }
                )
            }
        }
    }
}
/**
 * Stores a copy of the given wrapper with the same text and the given error id under errorKey in
 * the SavedStateHandle. Index -1 clears the error and 0 makes the field show its backend message.
 * For example, index 0 with "iban" makes the IBAN field show backError["iban"] under it.
 */
private fun setFieldBackError(
    value: InputFormWrapper,
    index: Int,
    map: SavedStateHandle,
    errorKey: String
){
    // copy keeps every other property of the wrapper; only errorId changes.
    map[errorKey] = value.copy(value = value.value, errorId = index)
}

/**
 * Screen body for editing stored personal data. It seeds the form from ralriVelPersonalData once,
 * collects each field wrapper so edits and errors recompose the form, and runs the backend error
 * check while the view model asks for it. The confirm dialog is placed outside the scrolling
 * column and receives the current wrapper texts, so confirming saves what the user typed rather
 * than the stored values. personalDataRalriVelValidationViewModel defaults to the Hilt view model
 * scoped to the current navigation entry.
 */
@Composable
fun PersonalDataRalriVelInfo(
    telemetry: AnalyticsTracker,
    modifier: Modifier,
    navController: NavController,
    ralriVelViewModel: RalriVelViewModel,
    largeTopPadding: Boolean,
    personalDataRalriVelValidationViewModel: PersonalDataValidationViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    ralriVelPersonalData: RalriVelPersonalData,
    idLoginRalriVel: String,
) {

    // isFormValid drives only the save button's enabled state; the dialog itself does not check
    // it.
    val isFormValid by personalDataRalriVelValidationViewModel.formValid.collectAsStateWithLifecycle()
    // Collected with collectAsState rather than the lifecycle-aware variant used for the fields,
    // so it keeps collecting while the lifecycle is stopped.
    val shouldCheckErrors = ralriVelViewModel.shouldCheckErrors.collectAsState()
    val streetTypes = ralriVelViewModel.streetTypesState
    val countries = ralriVelViewModel.countriesState

    // Each wrapper is read from its collected value, so any change to a field's text or errorId
    // recomposes this function and everything it passes that wrapper to.
    val emailState: InputFormWrapper = personalDataRalriVelValidationViewModel.email.collectAsStateWithLifecycle().value
    val phoneState: InputFormWrapper = personalDataRalriVelValidationViewModel.phone.collectAsStateWithLifecycle().value
    val streetState: InputFormWrapper = personalDataRalriVelValidationViewModel.street.collectAsStateWithLifecycle().value
    val streetTypeState: InputFormWrapper = personalDataRalriVelValidationViewModel.route.collectAsStateWithLifecycle().value
    val streetNumberState: InputFormWrapper = personalDataRalriVelValidationViewModel.number.collectAsStateWithLifecycle().value
    val floorState: InputFormWrapper = personalDataRalriVelValidationViewModel.floor.collectAsStateWithLifecycle().value
    val staircaseState: InputFormWrapper = personalDataRalriVelValidationViewModel.staircase.collectAsStateWithLifecycle().value
    val countryStateRegion: InputFormWrapper = personalDataRalriVelValidationViewModel.country.collectAsStateWithLifecycle().value
    val localityState: InputFormWrapper = personalDataRalriVelValidationViewModel.locality.collectAsStateWithLifecycle().value
    val postalCodeState: InputFormWrapper = personalDataRalriVelValidationViewModel.postalCode.collectAsStateWithLifecycle().value
    val ibanState: InputFormWrapper = personalDataRalriVelValidationViewModel.iban.collectAsStateWithLifecycle().value
    // Backend messages keyed by property path, filled in by CheckErrorsPersonalDataRalriVel and
    // passed to the form as backError.
    val selectionLabel = personalDataRalriVelValidationViewModel.selectionLabel.collectAsState()

    // Maps the stored street type id to its display name. For example, an entry with id equal to
    // ralriVelPersonalData.streetType gives that entry's name. If no entry matches, or the list is
    // still empty, the result is "" and the selector starts blank.
    val streetTypeString: String = streetTypes.value.streetTypes.data.find {
        it.id == ralriVelPersonalData.streetType
    }?.name ?: ""

    // Same lookup for the country, matching isoCode instead of id, with "" when no country
    // matches.
    val countryString: String = countries.value.countries.data.find {
        it.isoCode == ralriVelPersonalData.country
    }?.name ?: ""


    // While the flag stays true the check runs on every recomposition of this function, not just
    // once.
    if(shouldCheckErrors.value){
        CheckErrorsPersonalDataRalriVel(navController, ralriVelViewModel, snackbarHostState, personalDataRalriVelValidationViewModel)
    }

    // Keyed on Unit, so it runs once each time this composable enters composition and not on
    // recomposition. Leaving and re-entering the screen overwrites any edits with the stored data
    // again.
    LaunchedEffect(Unit) {
        // Load the stored personal data into the form fields, without errors
        val validationViewModel = personalDataRalriVelValidationViewModel
        val savedState = validationViewModel.savedState
        savedState["street"] = validationViewModel.street.value.copy(value = ralriVelPersonalData.street, errorId = -1)
        savedState["route"] = validationViewModel.route.value.copy(value = ralriVelPersonalData.streetType, errorId = -1)
        savedState["number"] = validationViewModel.number.value.copy(value = ralriVelPersonalData.streetNumber, errorId = -1)
        savedState["floor"] = validationViewModel.floor.value.copy(value = ralriVelPersonalData.floor, errorId = -1)
        savedState["staircase"] = validationViewModel.staircase.value.copy(value = ralriVelPersonalData.floorStair, errorId = -1)
        savedState["country"] = validationViewModel.country.value.copy(value = ralriVelPersonalData.country, errorId = -1)
        // province is seeded empty because the record read here has no province value and the form
        // has no province field.
        savedState["province"] = validationViewModel.province.value.copy(value = "", errorId = -1)
        savedState["locality"] = validationViewModel.locality.value.copy(value = ralriVelPersonalData.locality, errorId = -1)
        savedState["postalCode"] = validationViewModel.postalCode.value.copy(value = ralriVelPersonalData.zip, errorId = -1)
        savedState["iban"] = validationViewModel.iban.value.copy(value = ralriVelPersonalData.iban, errorId = -1)
        savedState["email"] = validationViewModel.email.value.copy(value = ralriVelPersonalData.email, errorId = -1)
        savedState["phone"] = validationViewModel.phone.value.copy(value = ralriVelPersonalData.phone, errorId = -1)
    }

    // The outer column scrolls as a whole and stacks the divider, the form and the save button.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(
            color = AppTheme.colors.divider
        )
        // weight(1f) gives the form all height the divider and button leave, keeping the button
        // under it.
        DisplayFormPersonalDataRalriVel(
            modifier = Modifier.weight(1f),
            personalDataRalriVelValidationViewModel = personalDataRalriVelValidationViewModel,
            emailWrapper = emailState,
            phoneWrapper = phoneState,
            streetWrapper = streetState,
            numberWrapper = streetNumberState,
            floorWrapper = floorState,
            staircaseWrapper = staircaseState,
            localityWrapper = localityState,
            postalCodeWrapper = postalCodeState,
            countryWrapper = countryStateRegion,
            ibanWrapper = ibanState,
            ralriVelPersonalData = ralriVelPersonalData,
            countries = countries.value.countries,
            streetTypes = streetTypes.value.streetTypes,
            currentStreetType = streetTypeString,
            currentCountry = countryString,
            backError = selectionLabel.value
        )

        // Enabled only while the validation view model reports the form as valid.
        DisplayButtonSavePersonalDataRalriVel(
            viewModel = ralriVelViewModel,
            largeTopPadding = largeTopPadding,
            enabled = isFormValid,
        )
    }
    // Placed outside the column so the dialog is not laid out inside the scroll. streetType comes
    // from the route wrapper, and documentNumber comes from the stored data because the document
    // field cannot be edited.
    DisplayDialogConfirmSavePersonalDataRalriVel(
        telemetry,
        viewModel = ralriVelViewModel,
        idRalriVel = idLoginRalriVel,
        documentNumber = ralriVelPersonalData.documentNumber,
        email = emailState.value,
        phone = phoneState.value,
        street = streetState.value,
        streetType = streetTypeState.value,
        streetNumber = streetNumberState.value,
        floor = floorState.value,
        floorStair = staircaseState.value,
        country = countryStateRegion.value,
        locality = localityState.value,
        zip = postalCodeState.value,
        iban = ibanState.value
    )
}

/**
 * Lays out the form's three sections: subscriber data, residence and bank account. Each text field
 * starts from the stored value in ralriVelPersonalData, takes its error state from its wrapper,
 * and takes its backend message from backError under the backend property path. For the number
 * field that path is "streetNumber", and for the postal code field it is "zip". Every edit goes to
 * the matching on...Entered callback of the validation view model.
 */
@Composable
fun DisplayFormPersonalDataRalriVel(
    modifier: Modifier = Modifier,
    personalDataRalriVelValidationViewModel: PersonalDataValidationViewModel,
    emailWrapper: InputFormWrapper,
    phoneWrapper: InputFormWrapper,
    streetWrapper: InputFormWrapper,
    numberWrapper: InputFormWrapper,
    floorWrapper: InputFormWrapper,
    staircaseWrapper: InputFormWrapper,
    localityWrapper: InputFormWrapper,
    postalCodeWrapper: InputFormWrapper,
    countryWrapper: InputFormWrapper,
    ibanWrapper: InputFormWrapper,
    ralriVelPersonalData: RalriVelPersonalData,
    countries: CountriesDP,
    streetTypes: StreetTypesList,
    currentStreetType: String,
    currentCountry: String,
    backError: Map<String, String>
) {
    // Shorter alias for the stored record; fields only use it as their starting text.
    val pData = ralriVelPersonalData

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface.primary)
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 0.dp
                )
        ) {
            Text(
                text = stringResource(R.string.dp_subscriber_data),
                color = LocalContentColor.current,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(8.dp))
            TextLabel(stringResource(R.string.dp_dni_label) + "*")
            // The document number field is disabled and gets a new default InputFormWrapper
            // instead of a collected one, so error ids written to SavedStateHandle never reach it.
            CustomTextField(
                value = pData.documentNumber,
                label = stringResource(R.string.dp_dni_label),
                inputWrapper = InputFormWrapper(),
                onValueChange = personalDataRalriVelValidationViewModel::onDocumentNumberEntered,
                enabled = false,
                errorBack = backError["documentNumber"] ?: "",
            )
            TextLabel(stringResource(R.string.email) + "*")
            CustomTextField(
                value = pData.email,
                label = stringResource(R.string.email),
                inputWrapper = emailWrapper,
                onValueChange = personalDataRalriVelValidationViewModel::onEmailEntered,
                errorBack = backError["email"] ?: "",
            )
            TextLabel(stringResource(R.string.dp_phone) + "*")
            CustomTextField(
                value = pData.phone,
                label = stringResource(R.string.dp_phone),
                inputWrapper = phoneWrapper,
                onValueChange = personalDataRalriVelValidationViewModel::onPhoneEntered,
                errorBack = backError["phone"] ?: "",
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.dp_residence_info),
                color = LocalContentColor.current,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            TextLabel(stringResource(R.string.dp_street) + "*")
            CustomTextField(
                value = pData.street,
                label = stringResource(R.string.dp_street),
                inputWrapper = streetWrapper,
                onValueChange = personalDataRalriVelValidationViewModel::onStreetEntered,
                errorBack = backError["street"] ?: ""
            )
            // Two equal-weight columns with 8dp of inner padding each give a 16dp gap between the
            // street type selector and the number field.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    TextLabel(stringResource(R.string.dp_way) + "*")
                    // The street type selector gets no wrapper or backError, so the route field
                    // never shows an error state or message.
                    StreetTypeSelector(
                        streetTypes = streetTypes,
                        currentStreetType = currentStreetType,
                        onStreetSelected = personalDataRalriVelValidationViewModel::onRouteEntered,
                    )

                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    TextLabel(stringResource(R.string.dp_number) + "*")
                    CustomTextField(
                        value = pData.streetNumber,
                        label = stringResource(R.string.dp_number),
                        inputWrapper = numberWrapper,
                        onValueChange = personalDataRalriVelValidationViewModel::onNumberEntered,
                        errorBack = backError["streetNumber"] ?: ""
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The floor and staircase labels have no asterisk, unlike the other labels in
                    // this section.
                    TextLabel(stringResource(R.string.dp_floor))
                    CustomTextField(
                        value = pData.floor,
                        label = stringResource(R.string.dp_floor),
                        inputWrapper = floorWrapper,
                        onValueChange = personalDataRalriVelValidationViewModel::onFloorEntered,
                        errorBack = backError["floor"] ?: ""
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    TextLabel(stringResource(R.string.dp_staircase))
                    CustomTextField(
                        value = pData.floorStair,
                        label = stringResource(R.string.dp_staircase),
                        inputWrapper = staircaseWrapper,
                        onValueChange = personalDataRalriVelValidationViewModel::onStaircaseEntered,
                        errorBack = backError["floorStair"] ?: ""
                    )
                }
            }
            TextLabel(stringResource(R.string.country) + "*")
            // The country selector gets its wrapper and backError, so it can show both resource
            // and backend errors like a text field.
            CountrySelector(
                countries = countries,
                selectedCountry = currentCountry,
                onCountrySelected = personalDataRalriVelValidationViewModel::onCountryEntered,
                selectedWrapper = countryWrapper,
                errorBack = backError["country"] ?: ""
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Weights 2f and 1f give locality two thirds and postal code one third of the row
                // width, before the 8dp paddings.
                Column(
                    modifier = Modifier
                        .weight(2f)
                        .padding(end = 8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    TextLabel(stringResource(R.string.dp_locality) + "*")
                    CustomTextField(
                        value = pData.locality,
                        label = stringResource(R.string.dp_locality),
                        inputWrapper = localityWrapper,
                        onValueChange = personalDataRalriVelValidationViewModel::onLocalityEntered,
                        errorBack = backError["locality"] ?: ""
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    TextLabel(stringResource(R.string.dp_postal_code) + "*")
                    CustomTextField(
                        value = pData.zip,
                        label = stringResource(R.string.dp_postal_code),
                        inputWrapper = postalCodeWrapper,
                        onValueChange = personalDataRalriVelValidationViewModel::onPostalCodeEntered,
                        errorBack = backError["zip"] ?: ""
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.dp_bank_account_info),
                color = LocalContentColor.current,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The IBAN label is shown without an asterisk.
            TextLabel(stringResource(R.string.dp_iban))
            CustomTextField(
                value = pData.iban,
                label = stringResource(R.string.dp_iban),
                inputWrapper = ibanWrapper,
                onValueChange = personalDataRalriVelValidationViewModel::onIbanEntered,
                errorBack = backError["iban"] ?: ""
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}



/**
 * Confirm dialog for saving the edits. Its visibility follows the view model's saveDialogVisible
 * flow, and its buttons write showSaveDialog. All field values arrive as plain strings from the
 * caller, so they are fixed for the current composition and refreshed whenever the caller
 * recomposes.
 */
@Composable
fun DisplayDialogConfirmSavePersonalDataRalriVel(
    telemetry: AnalyticsTracker,
    viewModel: RalriVelViewModel,
    idRalriVel: String,
    documentNumber: String,
    email: String,
    phone: String,
    street: String,
    streetType: String,
    streetNumber: String,
    floor: String,
    floorStair: String,
    country: String,
    locality: String,
    zip: String,
    iban: String,
) {
    // Collected so the dialog recomposes when the view model shows or hides it.
    val dataBindingState =
        viewModel.saveDialogVisible.collectAsState()
    // Cancel hides the dialog and tracks a "cancelar" CTA event. Confirm first calls
    // editPersonalDataIO with the thirteen values in parameter order, then sets saving, hides the
    // dialog and tracks a "guardar" event. Both events use the same builder with an empty category
    // and differ only in the action label.
    ConfirmDialog(
        confirmText = stringResource(R.string.dp_button_accept),
        cancelText = stringResource(R.string.cancel_dialog),
        title = stringResource(R.string.dp_save_changes),
        message = stringResource(R.string.dp_replace_warning),
        visible = dataBindingState.value,
        onDismiss = {
            viewModel.showSaveDialog.value = false
            telemetry.track(
                AnalyticsEventBuilder(Destination.EDIT_SAVE_CHANGES_DIGITAL_PASS).withProperty("category", ""),
                EventDescriptor(
                    Destination.SEARCH, "cta", "cancelar"
                ).toEventData()
            )
        },
        onConfirm = {
            viewModel.editPersonalDataIO(
                idRalriVel,
                documentNumber,
                email,
                phone,
                street,
                streetType,
                streetNumber,
                floor,
                floorStair,
                country,
                locality,
                zip,
                iban
            )
            viewModel.saving.value = true
            viewModel.showSaveDialog.value = false
            telemetry.track(
                AnalyticsEventBuilder(Destination.EDIT_SAVE_CHANGES_DIGITAL_PASS).withProperty("category", ""),
                EventDescriptor(
                    Destination.SEARCH, "cta", "guardar"
                ).toEventData()
            )
        }
    )
}
/**
 * Bottom save bar. Tapping only sets showSaveDialog to true; the actual save happens when the
 * dialog is confirmed.
 */
@Composable
fun DisplayButtonSavePersonalDataRalriVel(
    viewModel: RalriVelViewModel,
    largeTopPadding: Boolean,
    enabled: Boolean
) {
    // largeTopPadding switches the top padding between 16dp and 4dp; the bottom padding is always
    // 16dp.
    Box(
        modifier = Modifier
            .background(AppTheme.colors.bottomBar)
            .padding(
                top = if (largeTopPadding) 16.dp else 4.dp,
                bottom = 16.dp
            ),
        contentAlignment = Alignment.Center,
    ) {
        ActionButton(
            onClick = {
                viewModel.showSaveDialog.value = true
            },
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .height(48.dp)
                .fillMaxWidth(),
            enabled = enabled
        ) {
            Text(text = stringResource(R.string.dp_save_changes))
        }
    }
}

/**
 * Field caption in the theme's label style with 12dp below it.
 */
@Composable
fun TextLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = 12.dp),
        color = LocalContentColor.current,
        style = AppTheme.typography.label
    )
}

/**
 * Outlined text field with local text state and an error line under it. onValueChange receives the
 * starting value and the new text. isError and the message both come from inputWrapper.errorId: 0
 * shows errorBack, and any other id except -1 and null is looked up as a string resource.
 */
@Composable
fun CustomTextField(
    value: String,
    label: String,
    inputWrapper: InputFormWrapper,
    onValueChange: (String, String) -> Unit,
    isPassword: Boolean = false,
    enabled: Boolean = true,
    errorBack: String,
) {
    // Captured so every callback reports the value the field was created with as its first
    // argument.
    val initialValue = value
    // remember has no key, so the text is seeded from the first value only. A later change to the
    // value parameter does not replace what is shown; only typing does.
    val text = remember { mutableStateOf(TextFieldValue(value)) }
    // null and -1 both mean no error, so only 0 and real resource ids turn the border red.
    val isError = inputWrapper.errorId != null && inputWrapper.errorId != -1
    val visualTransformation = if (isPassword) {
        PasswordVisualTransformation()
    } else {
        VisualTransformation.None
    }
    val containerColor = if (enabled) {
        AppTheme.colors.background
    } else {
        AppTheme.colors.disabled
    }
    // Rebuilt only when initialValue or onValueChange changes. The view model is told first, then
    // local text updates. For example, typing " 2" after "Main St" calls onValueChange("Main St",
    // "Main St 2").
    val onTextChange = remember(initialValue, onValueChange) {
        { newText: TextFieldValue ->
            onValueChange(initialValue, newText.text)
            text.value = newText
        }
    }
    Column(
        modifier = Modifier.padding(bottom = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // When disabled the field is also read-only, and the placeholder shows the label while the
        // text is empty.
        OutlinedTextField(
            value = text.value,
            onValueChange = onTextChange,
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth(),
            enabled = enabled,
            readOnly = !enabled,
            textStyle = AppTheme.typography.body,
            placeholder = {
                Text(
                    label,
                    color = LocalContentColor.current,
                    style = AppTheme.typography.body
                )
            },
            isError = isError,
            visualTransformation = visualTransformation,
            shape = RoundedCornerShape(AppTheme.shapes.medium),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = LocalContentColor.current,
                unfocusedTextColor = LocalContentColor.current,
                focusedContainerColor = containerColor,
                focusedBorderColor = AppTheme.colors.primary,
                unfocusedBorderColor = AppTheme.colors.divider,
                disabledBorderColor = AppTheme.colors.divider,
                errorBorderColor = AppTheme.colors.error
            )
        )
        // Error id 0 shows the backend text, even if errorBack is empty. Any other id is passed to
        // stringResource, so it must be a valid string resource id.
        if (inputWrapper.errorId != null && inputWrapper.errorId != -1) {
            if (inputWrapper.errorId == 0) {
                ShowBelowError(errorBack)
            } else {
                ShowBelowError(stringResource(inputWrapper.errorId!!))
            }
        }
    }
}

/**
 * Error row with a warning icon tinted in the error color and the message to its right.
 */
@Composable
fun ShowBelowError(string: String) {
    Row(
        modifier = Modifier.padding(top = AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon is found by name in the theme's current icon set at each composition.
        Icon(
            painter = painterResource(IconResourceUtils.getIconResourceId("warning_circle", AppTheme.iconSet)),
            contentDescription = "error",
            tint = AppTheme.colors.error
        )
        Text(
            text = string,
            modifier = Modifier.padding(start = 8.dp),
            color = AppTheme.colors.error,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Read-only dropdown for choosing a country from countries.data. The shown text starts from
 * selectedCountry and then changes only when a menu item is chosen. Errors use the same errorId
 * rule as CustomTextField, shown below the dropdown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountrySelector(
    countries: CountriesDP,
    selectedCountry: String,
    onCountrySelected: (String,String) -> Unit,
    selectedWrapper: InputFormWrapper,
    errorBack: String
) {
    // Remembered without a key, so a later selectedCountry value does not replace a choice already
    // shown.
    var selectedText by remember { mutableStateOf(selectedCountry) }
    var isExpanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.padding(bottom = 24.dp)
    ) {
        // Each expand request flips the state, so a second tap on the anchor closes the menu.
        ExposedDropdownMenuBox(
            expanded = isExpanded,
            onExpandedChange = {
                isExpanded = !isExpanded
            },
            modifier = Modifier.padding(bottom = 24.dp)
        ) {
            // Same rule as in CustomTextField: only 0 or a resource id marks the field as an
            // error.
            val isError = selectedWrapper.errorId != null && selectedWrapper.errorId != -1
            // Disabled and read-only so the keyboard never opens; disabledTextColor is set so the
            // chosen name keeps the normal content color instead of the dimmed disabled one.
            OutlinedTextField(
                value = selectedText,
                onValueChange = { selectedText = it },
                modifier = Modifier
                    .height(52.dp)
                    .menuAnchor()
                    .fillMaxWidth(),
                enabled = false,
                readOnly = true,
                textStyle = AppTheme.typography.body,
                placeholder = {
                    Text(text = stringResource(R.string.country))
                },
                trailingIcon = {
                    Icon(
                        painter = painterResource(
                            if (isExpanded) {
                                IconResourceUtils.getIconResourceId("arrow_chevron_up", AppTheme.iconSet)
                            } else {
                                IconResourceUtils.getIconResourceId("arrow_chevron_down", AppTheme.iconSet)
                            }
                        ),
                        contentDescription = "Select Country",
                    )
                },
                isError = isError,
                shape = RoundedCornerShape(AppTheme.shapes.medium),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = LocalContentColor.current,
                    unfocusedTextColor = LocalContentColor.current,
                    disabledTextColor = LocalContentColor.current,
                    errorTextColor = AppTheme.colors.error,
                    focusedContainerColor = AppTheme.colors.surface.primary,
                    focusedBorderColor = AppTheme.colors.primary,
                    unfocusedBorderColor = AppTheme.colors.divider,
                    disabledBorderColor = AppTheme.colors.divider,
                    errorBorderColor = AppTheme.colors.error
                )
            )
            ExposedDropdownMenu(
                expanded = isExpanded,
                onDismissRequest = {
                    isExpanded = false
                },
            ) {
                // One item per country, with a 1dp-wide, 45dp-tall divider before the name. A
                // click stores the name, closes the menu and calls
                // onCountrySelected(selectedCountry, name). The MutableState write is immediate,
                // so selectedText already holds the clicked name: with selectedCountry "Spain",
                // picking "France" sends ("Spain", "France").
                countries.data.forEach { country ->
                    DropdownMenuItem(
                        text = {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                Spacer(
                                    modifier = Modifier
                                        .height(45.dp)
                                        .width(1.dp)
                                        .background(AppTheme.colors.divider)
                                )
                                Text(
                                    text = country.name,
                                    style = AppTheme.typography.body
                                )
                            }
                        },
                        onClick = {
                            selectedText = country.name
                            isExpanded = false
                            onCountrySelected(selectedCountry,selectedText)
                        },
                        modifier = Modifier
                            .padding(
                                start = 8.dp,
                                end = 8.dp
                            )
                            .height(45.dp)
                    )
                }
            }
        }
        // Shown under the dropdown, outside the menu box, so it sits below the field's bottom
        // padding.
        if (selectedWrapper.errorId != null && selectedWrapper.errorId != -1) {
            if (selectedWrapper.errorId == 0) {
                ShowBelowError(errorBack)
            } else {
                ShowBelowError(stringResource(selectedWrapper.errorId!!))
            }
        }
    }
}

/**
 * Dropdown for the street type, built like CountrySelector but without an error state or message
 * below it. onStreetSelected receives the currentStreetType parameter and the chosen name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StreetTypeSelector(
    streetTypes: StreetTypesList,
    currentStreetType: String,
    onStreetSelected: (String,String) -> Unit
) {
    // Seeded once from currentStreetType; later parameter changes do not replace a name already
    // chosen.
    var selectedText by remember { mutableStateOf(currentStreetType) }
    var isExpanded by remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(
        expanded = isExpanded,
        onExpandedChange = {
            isExpanded = !isExpanded
        },
        modifier = Modifier.padding(bottom = 24.dp)
    ) {
        // Disabled and read-only like the country field, with disabledTextColor keeping the chosen
        // name in the normal content color.
        OutlinedTextField(
            value = selectedText,
            onValueChange = { selectedText = it },
            modifier = Modifier
                .height(52.dp)
                .menuAnchor()
                .fillMaxWidth(),
            enabled = false,
            readOnly = true,
            textStyle = AppTheme.typography.body,
            placeholder = {
                Text(text = stringResource(R.string.dp_way))
            },
            trailingIcon = {
                Icon(
                    painter = painterResource(
                        if (isExpanded) {
                            IconResourceUtils.getIconResourceId("arrow_chevron_up", AppTheme.iconSet)
                        } else {
                            IconResourceUtils.getIconResourceId("arrow_chevron_down", AppTheme.iconSet)
                        }
                    ),
                    contentDescription = "Select StreetType",
                )
            },
            shape = RoundedCornerShape(AppTheme.shapes.medium),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = LocalContentColor.current,
                disabledTextColor = LocalContentColor.current,
                focusedContainerColor = AppTheme.colors.surface.primary,
                focusedBorderColor = AppTheme.colors.primary,
                unfocusedBorderColor = AppTheme.colors.divider,
                disabledBorderColor = AppTheme.colors.divider
            )
        )
        ExposedDropdownMenu(
            expanded = isExpanded,
            onDismissRequest = {
                isExpanded = false
            }
        ) {
            // One item per street type. A click stores the name, closes the menu and calls
            // onStreetSelected(currentStreetType, name), with the new name already in
            // selectedText.
            streetTypes.data.forEach { streetType ->
                DropdownMenuItem(
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            end = 8.dp,
                        )
                        .height(45.dp),
                    text = {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            Spacer(
                                modifier = Modifier
                                    .height(45.dp)
                                    .width(1.dp)
                                    .background(AppTheme.colors.divider)
                            )
                            Text(
                                text = streetType.name,
                                style = AppTheme.typography.body
                            )
                        }
                    },
                    onClick = {
                        selectedText = streetType.name
                        isExpanded = false
                        onStreetSelected(currentStreetType, selectedText)
                    }
                )
            }
        }
    }
}
