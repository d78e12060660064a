/*
 * Builds the Compose screen for editing a fan's profile: an optional avatar picker, name, surname,
 * country and email fields, and a save/cancel row. EditProfileInfo collects validation state from
 * InputValidationViewModel and seeds it once from the passed AccountSettings. Field edits reach
 * that view model through method references handed down via EditInfo. Save calls patchFanMeUser on
 * AccountProfileViewModel; on success, if a picture was picked, postFanMeAvatar follows, and
 * otherwise the shown account is rebuilt at once. Failures of either call show an ErrorView for
 * parse errors and a generic snackbar otherwise.
 */
package editprofile

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.repository.AppError
import app.repository.AvatarCache
import avatar.AvatarContainer
import avatar.AvatarScreen
import app.format.colorToHexString as colorToHex
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme
import app.async.Async as DataResult
import app.ui.components.ActionButton
import app.ui.components.ImageProfileDrawer
import app.content.model.AccountSettings
import model.CountryList
import fanuser.LocalOverrides
import inputvalidation.InputFormWrapper
import inputvalidation.InputValidationViewModel
import profile.AccountProfileViewModel
import app.content.ColorContrast.chooseContrastTextColor as contrastColor
import app.content.IconResourceUtils.getIconResourceId as iconResource
import ui.error.ErrorView
import ui.snackbar.FormSnackbars.showSnackbar as ShowSnackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps ActionButton with the given fill colour and a fixed padding of 17dp vertical by 24dp
 * horizontal, showing text in the button10 style. The save, cancel and change-image buttons all
 * use it, so a change here alters all three.
 */
@Composable
fun ButtonDrawer(
    onClick: () -> Unit,
    background: Color,
    modifier: Modifier,
    text: String,
    textColor: Color
) {
    ActionButton(
        onClick = {
            onClick()
        },
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = background
        ),
        contentPadding = PaddingValues(vertical = 17.dp, horizontal = 24.dp)
    ) {
        Text(
            text = text,
            color = textColor,
            style = Theme.typography.button10,

            )

    }

}

/**
 * Composes nothing unless isEditing or forceShow is true. Save sends the passed field values plus
 * newsletter and language to patchFanMeUser. The outcome is not observed here: EditProfileInfo
 * reacts to it through patchUserState and avatarState.
 */
@Composable
fun ButtonsEditProfile(
    isEditing: Boolean,
    name: String,
    surname: String,
    country: String,
    onCancel: () -> Unit,
    viewModel: AccountProfileViewModel,
    newsletter: Boolean,
    language: String,
    forceShow: Boolean
) {
    // forceShow lets a freshly picked image be saved even while the text inputs do not make
    // isEditing true.
    if (isEditing == true || forceShow) {
        Row(


            modifier = Modifier
                .background(Theme.colors.background)
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top

        ) {
            // The label colour comes from chooseContrastTextColor, fed the brand contrast setting,
            // the key TEXT_STRONG and the hex string of the same brand-primary colour used as the
            // fill.
            ButtonDrawer(
                onClick = {
                    viewModel.patchFanMeUser(
                        country = country,
                        name = name,
                        surname = surname,
                        newsletter = newsletter,
                        language = language
                    )
                },
                background = Theme.colors.brand.primary,
                modifier = Modifier.padding(start = 0.dp),
                text = stringResource(id = R.string.save_changes),
                textColor = contrastColor(
                    Theme.colors.brand.contrast,
                    "TEXT_STRONG",
                    colorToHex(Theme.colors.brand.primary)
                )
            )

            // Cancel only calls onCancel; no field or view model state is reset here.
            ButtonDrawer(
                onClick = {
                    onCancel()
                },
                background = Theme.colors.background,
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(id = R.string.cancel),
                textColor = Theme.colors.text.regular
            )

        }
    }
}

/**
 * Read-only dropdown of country codes. Before any pick it shows the code whose name matches
 * selectedValue; after a pick it shows the picked code. onSelect receives the original
 * selectedValue and the newly picked country name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomSelectorCountry(
    countries: CountryList,
    selectedValue: String,
    onSelect: (String, String) -> Unit
) {
    // Toggled by the anchor and forced false on dismiss or on an item click.
    var expanded by remember { mutableStateOf(false) }
    // Holds at most one name-to-code entry, because each click clears it before inserting. Being
    // remembered, it survives recomposition but not leaving the composition.
    val selectedValues = remember { mutableStateMapOf<String, String>() }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = Modifier
            .padding(bottom = 24.dp)
    ) {
        // Example: with selectedValue "France" and a list item named "france" with code "FR", the
        // field shows "FR". If no name matches, the raw selectedValue is shown instead.
        val finalCountry =
            if (selectedValues.isEmpty()) {
                // Nothing picked yet: show the code of the list entry matching the fan's country
                var matchedCode = ""
                // The loop never breaks, so when two items share a name the last one's code wins.
                // The comparison lowercases both sides.
                countries.items.forEach { country ->
                    if (country.name.lowercase() == selectedValue.lowercase()) {
                        matchedCode = country.code
                    }
                }
                if (matchedCode.isEmpty()) selectedValue else matchedCode
            } else selectedValues.values.first()
        // onValueChange is a no-op and the field is read-only, so the text changes only through a
        // menu pick.
        OutlinedTextField(
            value = finalCountry,
            onValueChange = { },
            readOnly = true,
            textStyle = Theme.typography.input,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier
                .height(52.dp)
                .menuAnchor()
                .fillMaxWidth(),
            shape = RoundedCornerShape(Theme.style.shapes.medium),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Theme.colors.text.strong,
                unfocusedTextColor = Theme.colors.text.strong,
                focusedContainerColor = Theme.colors.surface.primary,
                focusedBorderColor = Theme.colors.brand.primary,
                unfocusedBorderColor = Theme.colors.border.regular
            )
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },

            ) {
            // Each item shows only its code. The first argument passed to onSelect is always the
            // parameter selectedValue, not the previous pick.
            countries.items.forEach { country ->
                DropdownMenuItem(
                    text = { Text(text = country.code) },
                    onClick = {
                        selectedValues.clear()
                        selectedValues[country.name] = country.code
                        onSelect(selectedValue, country.name)
                        expanded = false
                    }
                )
            }

        }
    }

}

/**
 * Keeps its own TextFieldValue, seeded from value only on first composition because remember has
 * no key. A later change to value does not reset the visible text. Every edit is reported as
 * onValueChange(value, newText).
 */
@Composable
fun CustomTextField(
    value: String,
    enabled: Boolean = true,
    errorInfo: InputFormWrapper,
    onValueChange: (String, String) -> Unit,
) {
    // Storing a TextFieldValue rather than a String keeps cursor and selection across
    // recompositions.
    var text by remember { mutableStateOf(TextFieldValue(value)) }
    // No masking is applied; the remember only avoids rebuilding the same object.
    val visualTransformation = remember { VisualTransformation.None }

    Column(
        modifier = Modifier
            .padding(bottom = 24.dp)
    ) {
        // The callback runs before the local text is updated, so the view model sees the new text
        // in the same event. An errorId that is neither null nor -1 sets the error colours.
        OutlinedTextField(
            value = text,
            onValueChange = {
                onValueChange(value, it.text)
                text = it
            },
            enabled = enabled,
            textStyle = Theme.typography.input,
            visualTransformation = visualTransformation,
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth(),
            isError = errorInfo.errorId != null && errorInfo.errorId != -1,
            shape = RoundedCornerShape(Theme.style.shapes.medium),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Theme.colors.text.strong,
                unfocusedTextColor = Theme.colors.text.strong,
                disabledTextColor = Theme.colors.text.strong.copy(alpha = 0.4f),
                errorTextColor = Theme.colors.error,
                focusedContainerColor = if (enabled) Theme.colors.input.enabled else Theme.colors.input.disabled,
                focusedBorderColor = Theme.colors.brand.primary,
                unfocusedBorderColor = Theme.colors.border.regular,
                disabledBorderColor = Theme.colors.border.regular.copy(alpha = 0.4f),
                errorBorderColor = Theme.colors.error
            )
        )
        // Copied into a local val so the null check smart-casts it for stringResource; -1 counts
        // as no error, the same as null.
        val errorId = errorInfo.errorId
        if (errorId != null && errorId != -1)
            ShowBelowError(
                stringResource(
                    id = errorId
                )
            )
    }

}

/**
 * Lets the fan pick an image through the system content picker. It decodes the picked Uri on the
 * IO dispatcher, reports the bitmap through onImageSelected and then shows it as a 72dp circular
 * preview. Until a decode succeeds, the initials from name and surname are drawn inside
 * AvatarContainer instead.
 */
@Composable
fun EditImage(name: String, surname: String, onImageSelected: (Bitmap) -> Unit) {
    var selectedUri: Uri? by remember { mutableStateOf(null) }
    val context = LocalContext.current

    // Utiliser un LaunchedEffect pour traiter les données une fois l'image sélectionnée
    var bitmap: Bitmap? by remember { mutableStateOf(null) }

    // Cancelling the picker delivers null, which clears selectedUri so no decode starts; a bitmap
    // decoded earlier keeps showing.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent()) { uri: Uri? ->
            selectedUri = uri
        }
    // The contrast colour is computed once per composition and reused for the preview ring at 25%
    // alpha and for the initials.
    val primaryHex = colorToHex(Theme.colors.brand.primary)
    val contrastApplied = contrastColor(Theme.colors.brand.contrast, "TEXT_STRONG", primaryHex)

    Column(
        modifier = Modifier
            .background(Theme.colors.surface.primary)
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // Afficher la prévisualisation ou charger l'image
            selectedUri?.let { uri ->
                LaunchedEffect(uri) {
                    // Utilise ImageDecoder pour obtenir un Bitmap à partir de l'URI
                    // Decoded off the main thread; a file that can't be decoded leaves the preview as it was.
                    val source = ImageDecoder.createSource(context.contentResolver, uri)
                    val decodedBitmap = try {
                        withContext(Dispatchers.IO) { ImageDecoder.decodeBitmap(source) }
                    } catch (e: Exception) {
                        // Returning here skips onImageSelected, so the caller neither stores a
                        // bitmap nor forces the save row visible.
                        return@LaunchedEffect
                    }
                    onImageSelected(decodedBitmap) // Rappeler avec le Bitmap
                    bitmap = decodedBitmap // Mettre à jour l'état du Bitmap

                }
            }
            // Si l'image est chargée, afficher ou la "prévisualisation"
            bitmap?.let { image ->
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .background(contrastApplied.copy(alpha = 0.25f), CircleShape)
                        .padding(1.dp)
                        .background(Theme.colors.brand.primary, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The outer box draws a 1dp ring around a brand-primary disc; Crop fills the
                    // 72dp circle without letterboxing.
                    Image(
                        bitmap = image.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(72.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }
            } ?: AvatarContainer(Theme.avatarStyle, AvatarScreen.EDITSCREEN) {
                // take(1) yields an empty string for an empty name or surname, so the initials may
                // be one character or none.
                ImageProfileDrawer(
                    text = name.take(1) + surname.take(1),
                    fontSize = 48.sp,
                    color = contrastApplied,
                )
            }
        }


        ButtonDrawer(
            onClick = { launcher.launch("image/*") },
            background = Theme.colors.surface.primary,
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(id = R.string.change_image),
            textColor = Theme.colors.text.regular
        )

    }
}

/**
 * Lays out the form fields. Name and surname prefer a non-empty LocalOverrides value over the
 * account's. The country selector appears only when the list has items, and the email field only
 * when the account has an email. Edits go straight to the inputsViewModel handlers.
 */
@Composable
fun EditInfo(
    countries: CountryList,
    account: AccountSettings,
    nameInfo: InputFormWrapper,
    surnameInfo: InputFormWrapper,
    inputsViewModel: InputValidationViewModel

) {
    val colors = Theme.colors
    Column(
        modifier = Modifier
            .background(colors.surface.secondary)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextLabel(stringResource(id = R.string.first_name))

        // Because CustomTextField remembers its first value, a later change of the override or of
        // account does not refresh the shown text.
        CustomTextField(
            value = if (LocalOverrides.current.name.isNotEmpty()) LocalOverrides.current.name else account.name,
            errorInfo = nameInfo,
            onValueChange = inputsViewModel::onNameEntered,
        )

        TextLabel(stringResource(id = R.string.surname))

        CustomTextField(
            value = if (LocalOverrides.current.surname.isNotEmpty()) LocalOverrides.current.surname else account.surname,
            errorInfo = surnameInfo,
            onValueChange = inputsViewModel::onSurnameEntered

        )

        // With an empty country list no selector is composed, so onCountryEntered is never called
        // from this screen.
        if (countries.items.isNotEmpty()) {
            TextLabel(stringResource(id = R.string.country))

            CustomSelectorCountry(
                selectedValue = account.country,
                onSelect = inputsViewModel::onCountryEntered,
                countries = countries
            )
        }

        if (account.email.isNotEmpty()) {
            TextLabel(stringResource(id = R.string.email_address))

            // Shown disabled and given a fresh InputFormWrapper rather than validation state, so
            // the display does not depend on email validation.
            CustomTextField(
                value = account.email,
                enabled = false,
                errorInfo = InputFormWrapper(),
                onValueChange = inputsViewModel::onEmailEntered
            )
        }

    }
}


/**
 * Drives the screen's state. saved marks a picked image awaiting upload, and editedFanUser is the
 * account shown in the form. That account starts as fanUser and is rebuilt from currentUser and
 * the validated values after a successful save.
 */
@Composable
fun EditProfileInfo(
    fanUser: AccountSettings,
    onBack: () -> Unit,
    countries: CountryList,
    profileViewModel: AccountProfileViewModel,
    inputsViewModel: InputValidationViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    editImage: Boolean
) {
    val nameInfo by inputsViewModel.name.collectAsStateWithLifecycle()
    val surnameInfo by inputsViewModel.surname.collectAsStateWithLifecycle()
    val countryInfo by inputsViewModel.country.collectAsStateWithLifecycle()
    val isInputsValids by inputsViewModel.areInputsValid.collectAsStateWithLifecycle()

    // Set when an image decodes and cleared after the avatar upload succeeds; while true it forces
    // the save row visible.
    var saved by remember { mutableStateOf(false) }

    // Remembered without a key, so a new fanUser argument does not replace it; only the success
    // branches below do.
    var editedFanUser by remember {
        mutableStateOf(
            fanUser
        )
    }

    val focusManager = LocalFocusManager.current
    var imageBitmap by remember { mutableStateOf<Bitmap?>(null) }

    // Keyed on Unit, so the validator is seeded with the initial values once per entry into
    // composition, not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        inputsViewModel.updateInputs(fanUser.name, fanUser.surname, fanUser.country)
    }

    // Reading the state's value during composition makes this block recompose when the patch
    // result changes. States other than Success with data and Failure compose nothing.
    when (val result = profileViewModel.patchUserState.value.result) {
        is DataResult.Success -> {
            result.data?.let {
                // Keyed on Unit, the effect runs once while this branch stays composed; a later
                // success does not rerun it unless the branch first leaves composition.
                LaunchedEffect(Unit) {
                    // With a new picture the avatar upload follows, otherwise the edit is finished
                    imageBitmap?.let { bitmap -> profileViewModel.postFanMeAvatar(bitmap) } ?: run {
                        // Forced clearing drops focus from the text field, dismissing the
                        // keyboard.
                        focusManager.clearFocus(force = true)
                        // The edited account takes the validated name, surname and country, so the
                        // form reflects what was sent; other fields come from currentUser.
                        editedFanUser = profileViewModel.currentUser?.copy(
                            name = nameInfo.value,
                            surname = surnameInfo.value,
                            country = countryInfo.value
                        ) ?: AccountSettings(
                            "uuid", "email", "gender", "name", "surname", "lastname", "birthdate",
                            "phone", "address", "zip", "city", "province", "provinceCode", "country",
                            "registrationDate", "", true, listOf("a"), "userType", "prospectId", "es-es"
                        )
                        // Re-seeds the validator with the saved values so validity is judged
                        // against them.
                        inputsViewModel.updateInputs(editedFanUser.name, editedFanUser.surname, editedFanUser.country)
                    }
                }
            }
        }

        is DataResult.Failure -> {
            val error = result.error
            // A parse error gets an ErrorView whose retry clears the view model error; any other
            // failure shows the generic unknown-error text as a snackbar.
            if (error is AppError.ParseError) {
                ErrorView(error, snackbarHostState, onRetry = { profileViewModel.clearError() })
            } else {
                ShowSnackbar(snackbarHostState, stringResource(id = R.string.error_unknown_text))
            }
        }
    }

    // Handles the avatar upload the same way; it is reached only when a picked bitmap was posted
    // after a successful patch.
    when (val result = profileViewModel.avatarState.value.result) {
        is DataResult.Success -> {
            result.data?.let {
                LaunchedEffect(Unit) {
                    focusManager.clearFocus(force = true)
                    editedFanUser = profileViewModel.currentUser?.copy(
                        name = nameInfo.value,
                        surname = surnameInfo.value,
                        country = countryInfo.value
                    ) ?: AccountSettings(
                        "uuid", "email", "gender", "name", "surname", "lastname", "birthdate",
                        "phone", "address", "zip", "city", "province", "provinceCode", "country",
                        "registrationDate", "", true, listOf("a"), "userType", "prospectId", "es-es"
                    )
                    inputsViewModel.updateInputs(editedFanUser.name, editedFanUser.surname, editedFanUser.country)
                    // Clearing saved hides the save row again unless the inputs are valid.
                    saved = false
                    // Puts the uploaded bitmap in AvatarCache.
                    AvatarCache.bitmap = imageBitmap!!
                }
            }
        }

        is DataResult.Failure -> {
            val error = result.error
            if (error is AppError.ParseError) {
                ErrorView(error, snackbarHostState, onRetry = { profileViewModel.clearError() })
            } else {
                ShowSnackbar(snackbarHostState, stringResource(id = R.string.error_unknown_text))
            }
        }
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With editImage false, no picker is shown and imageBitmap stays null, so a save never
        // triggers an avatar upload.
        if (editImage)
            // Only the first character of fanUser.name is passed as name, while surname comes from
            // currentUser and is empty when that is null.
            EditImage(
                onImageSelected = { bitmap ->
                    imageBitmap = bitmap // Sauvegarder l'image sélectionnée
                    saved = true
                },
                surname = profileViewModel.currentUser?.surname ?: "",
                name = fanUser.name.firstOrNull()?.toString() ?: ""
            )



        EditInfo(
            account = editedFanUser,
            nameInfo = nameInfo,
            surnameInfo = surnameInfo,
            inputsViewModel = inputsViewModel,
            countries = countries
        )

        Spacer(Modifier.padding(top = 6.dp))
        // Visibility follows areInputsValid or a pending image. Newsletter and language come from
        // the original fanUser, not from the edited account.
        ButtonsEditProfile(
            isEditing = isInputsValids,
            name = nameInfo.value,
            surname = surnameInfo.value,
            country = countryInfo.value,
            onCancel = { onBack() },
            viewModel = profileViewModel,
            newsletter = fanUser.dataProtect,
            language = fanUser.language,
            forceShow = saved
        )


    }
}

/**
 * Shows a warning icon, looked up by the name warning_circle in the theme's icon set, followed by
 * the message in the error colour. The parameter is an already-resolved string, not a resource id.
 */
@Composable
fun ShowBelowError(stringId: String) {
    Row(
        modifier = Modifier
            .padding(top = Theme.spacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconResource("warning_circle", Theme.style.icons)),
            contentDescription = "error",
            tint = Theme.colors.error
        )
        Text(
            text = stringId,
            modifier = Modifier
                .padding(start = 8.dp),
            color = Theme.colors.error,
            style = MaterialTheme.typography.titleMedium
        )
    }

}

/**
 * Label drawn above each field with a 12dp gap below, in the theme's formLabel style and label
 * colour.
 */
@Composable
fun TextLabel(stringId: String) {
    Text(
        text = stringId,
        modifier = Modifier
            .padding(bottom = 12.dp),
        color = Theme.colors.text.label,
        style = Theme.typography.formLabel
    )

}
