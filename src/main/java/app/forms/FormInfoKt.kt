/*
 * Renders a form inside a card and routes every user entry into a FormDataEntryHandler whose
 * per-form data is looked up by a key computed from the preset. FormInfo loads the module's
 * questions into the handler and reads back the validity flag and the attachment list for that
 * key. For each question it picks a field composable by the question's type string. Each field
 * reports its value through a handler callback and reads its own Attachment to decide whether to
 * show an error. The text, date, select and checkbox fields receive FormInfo's resetOnChange flag,
 * and each flip of it makes them clear or restore their local state and report it again.
 * Resource-based errors appear only after the submit button turns on canShowFormError, and a field
 * showing one requests focus once per key value.
 */
package app.forms

import app.domain.grid.FormPreset
import image.ImageWidget
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme
import com.weldaria.styles.ui.theme.colors.form.FormColor
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import mapping.paragraphsToLineBreaks
import androidx.compose.ui.text.TextStyle
import app.content.IconResourceUtils.getIconResourceId
import app.content2.DataModule
import app.form.FormConfiguration
import app.form.FormField
import app.form.FormGroup
import app.form.FormOption
import app.form.model.FormAnswer2
import app.forms.validation.Attachment
import app.forms.validation.FieldType
import app.forms.validation.FormDataEntryHandler
import app.ui.components.ActionButton
import app.ui.components.CustomCard
import app.ui.components.HtmlText

/**
 * Checkbox question row: a SwitchForm on the left, the HTML label from FormWebViewText filling the
 * rest of the row, and an error line below. Values reach the handler as the strings "true" or
 * "false", under FieldType.CHECKBOX and question.position.
 */
@Composable
fun CheckField(
    inputValidationViewModel: FormDataEntryHandler,
    question: FormField,
    preset: FormPreset,
    group: FormGroup?,
    checked: Boolean,
    showError:Boolean,
    inputFormWrapper: Attachment
) {
    // Holds the latest checked state per question position. Only question.position is ever
    // written, so the map holds at most one entry.
    val isChecked = remember { mutableStateMapOf<Int, Boolean>() }
    // Kept in state so the same FocusRequester survives recomposition. The Row below attaches it,
    // which lets the error branch move focus to this field.
    val requester = remember { mutableStateOf(FocusRequester()) }

    // Runs on the first composition and on every flip of checked, reporting "false" to the
    // handler. This matches SwitchForm, which forces itself unchecked on the same flag, since
    // FormInfo passes one value to both. Nothing is undone on dispose.
    DisposableEffect(checked) {
        inputValidationViewModel.onDataEntered(
            question.position,
            "false",
            null,
            FieldType.CHECKBOX,
            question.required,
            preset
        )
        onDispose { }
    }
    // The focus requester is on the whole row, so a focus request targets the row that holds both
    // the checkbox and the label.
    Row(
        modifier = Modifier
            .focusRequester(requester.value)
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Starts unchecked. Each toggle first stores the new state in isChecked and then reports
        // it, so toString() yields "true" or "false", never "null". Each !! on a color throws if
        // the theme leaves that color null.
        SwitchForm(
            checked = false,
            onCheckedChange = { checkedState ->
                isChecked[question.position] = checkedState
                inputValidationViewModel.onDataEntered(
                    question.position,
                    isChecked[question.position].toString(),
                    null,
                    FieldType.CHECKBOX,
                    question.required,
                    preset
                )
            },
            checkedColor = FormColor.formColors.checkedColor!!,
            uncheckedColor = FormColor.formColors.uncheckedColor!!,
            resetOnChange = checked
        )
        // weight(1f) gives the label all the width left after the checkbox. The height callback
        // does nothing here.
        FormWebViewText(
            modifier = Modifier
                .weight(1f),
            html = question.label,
            style = Theme.typography.formLabel,
            color = FormColor.formColors.linkColor!!,
            group = group,
            onWebViewHeightChange = { }
        )
    }
    // errorRes is a string resource id, and null or -1 means no error. The message shows only
    // after FormInfo sets showError on the first submit tap.
    inputFormWrapper.errorRes?.run {
        if (this != -1 && showError) {
            // The effect is keyed by the value of l_2.m(preset). Focus is therefore requested when
            // the error first appears and again only if that key changes, not on every
            // recomposition.
            val componentFocusKey = com.google.android.gms.common.api.l_2.m(preset)
            LaunchedEffect(componentFocusKey) {
                requester.value.requestFocus()
            }
            // stringResource resolves the id here, so any errorRes other than -1 must be a real
            // string resource id.
            ShowBelowError(stringResource(this))
        }
    }
}

/**
 * Read-only date field. Tapping it opens a DatePickerDialog set to today, whose DatePickerListener
 * gets the shared text state, both date formats and the same handler arguments used here. This
 * composable itself always reports extra as null.
 */
@Composable
fun CustomDateField(
    hint: String,
    inputFormWrapper: Attachment,
    onValueChange: SelectHandler,
    questionIndex: Int,
    questionType: FieldType,
    configuration: FormConfiguration,
    isRequired: Boolean,
    preset: FormPreset,
    errorGroup: FormGroup?,
    showError:Boolean,
    resetOnChange: Boolean,
) {
    // Kept in remember so the chosen date survives recomposition. The listener receives this same
    // state object.
    val text = remember { mutableStateOf(TextFieldValue("")) }
    // On the first composition and on each flip of resetOnChange, the text is emptied and the
    // empty string is reported, clearing any date the handler held for this question.
    DisposableEffect(resetOnChange) {
        text.value = TextFieldValue("")
        onValueChange(
            questionIndex,
            text.value.text,
            null,
            questionType,
            configuration,
            isRequired,
            preset
        )
        onDispose { }
    }
    // VisualTransformation.None shows the text exactly as stored.
    val password = remember { VisualTransformation.None }
    val requester = remember { mutableStateOf(FocusRequester()) }
    val mContext = LocalContext.current
    // Calendar.getInstance() already holds the current moment, so the year, month and day read
    // below give the picker its starting date. Calendar.MONTH is zero-based, which
    // DatePickerDialog also expects.
    val mCalendar = Calendar.getInstance()
    // Both patterns go to the listener. The first yields a timestamp ending in a literal Z, and
    // the second a plain year-month-day string. SimpleDateFormat built this way uses the device's
    // default locale and time zone.
    val cleanedTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    val dateFormatScreen = SimpleDateFormat("yyyy-MM-dd")
    val mYear = mCalendar[Calendar.YEAR]
    val mMonth = mCalendar[Calendar.MONTH]
    val mDay = mCalendar[Calendar.DAY_OF_MONTH]
    mCalendar.time = Date()
    // A new dialog is built on every recomposition. The click lambda from the latest composition
    // shows the one built in that same pass.
    val datePickerDialog = DatePickerDialog(
        mContext,
        DatePickerListener(
            mCalendar,
            text,
            dateFormatScreen,
            cleanedTimeFormat,
            onValueChange,
            questionIndex,
            questionType,
            configuration,
            isRequired,
            preset
        ), mYear, mMonth, mDay
    )
    // The 24dp bottom padding separates this field from the next question's label.
    Column(
        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The field itself is disabled; a click opens the date picker instead
        OutlinedTextField(
            value = text.value,
            onValueChange = { newText ->
                onValueChange(
                    questionIndex,
                    newText.text,
                    null,
                    questionType,
                    configuration,
                    isRequired,
                    preset
                )
                text.value = newText
            },
            placeholder = {
                Text(
                    hint,
                    color = FormColor.formColors.placeholderColor!!,
                    style = Theme.typography.formPlaceholder
                )
            },
            textStyle = Theme.typography.formInput,
            isError = (inputFormWrapper.errorRes != null && inputFormWrapper.errorRes != -1) && showError,
            visualTransformation = password,
            shape = RoundedCornerShape(Theme.objectStyle.corners.medium()),
            enabled = false,
            readOnly = true,
            modifier = Modifier
                .focusRequester(requester.value)
                .height(52.dp)
                .fillMaxWidth()
                .clickable {
                    datePickerDialog.show()
                },
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = FormColor.formColors.textColor!!,
                disabledTextColor = FormColor.formColors.textColor!!,
                focusedContainerColor = FormColor.formColors.fieldBackgroundColor!!,
                focusedBorderColor = FormColor.formColors.focusedBorderColor!!,
                unfocusedBorderColor = FormColor.formColors.unfocusedBorderColor!!,
                disabledBorderColor = FormColor.formColors.unfocusedBorderColor!!
            )
        )

        // Resource error from this question's Attachment. It needs a prior submit tap and an id
        // other than -1, and it moves focus here once per key value.
        inputFormWrapper.errorRes?.run {
            if (this != -1 && showError) {
                val componentFocusKey = com.google.android.gms.common.api.l_2.m(preset)
                LaunchedEffect(componentFocusKey) {
                    requester.value.requestFocus()
                }
                ShowBelowError(stringResource(this))
            }
        }
        // A FormGroup that FormInfo matched to this question in violationsList. It shows whether
        // or not showError is set, can appear together with the resource error, and pulls focus
        // again whenever its propertyPath changes.
        errorGroup?.run {

            LaunchedEffect(errorGroup.propertyPath) {
                requester.value.requestFocus()
            }
            ShowBelowError(errorGroup.message)
        }
    }
}

/**
 * Editable text input used for text, email and phone questions. It reports every keystroke and
 * every reset to onValueChange, together with extra, the field type and the configuration.
 */
@Composable
fun CustomTextField(
    hint: String,
    isEnabled: Boolean = true,
    inputFormWrapper: Attachment,
    onValueChange: SelectHandler,
    questionIndex: Int,
    questionType: FieldType,
    configuration: FormConfiguration,
    isRequired: Boolean,
    preset: FormPreset,
    errorGroup: FormGroup?,
    showError:Boolean,
    resetOnChange: Boolean,
    extra: String? = null,
    initialValue: String = ""
) {
    // Seeded from initialValue. A later change of initialValue does not reach the field until
    // resetOnChange flips.
    var text by remember { mutableStateOf(TextFieldValue(initialValue)) }
    // On the first composition and on each flip of resetOnChange, the text goes back to
    // initialValue and that value is reported.
    DisposableEffect(resetOnChange) {
        text = TextFieldValue(initialValue)
        onValueChange(
            questionIndex,
            text.text,
            extra,
            questionType,
            configuration,
            isRequired,
            preset
        )
        onDispose { }
    }
    val passwordVisibility = remember { VisualTransformation.None }
    val requester = remember { mutableStateOf(FocusRequester()) }
    // Reports the current text once more after the first composition. It is keyed on Unit, so it
    // never reruns. Together with the effect above, the handler receives the initial value twice
    // when the field enters.
    LaunchedEffect(Unit) {
        onValueChange(questionIndex, text.text, extra, questionType, configuration, isRequired, preset)
    }
    Column(
        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The handler receives the new text before local state updates. With
        // configuration.multiline the field allows 3 lines at 104dp; otherwise it allows 1 line at
        // 52dp.
        OutlinedTextField(
            value = text,
            onValueChange = { newText ->
                onValueChange(
                    questionIndex,
                    newText.text,
                    extra,
                    questionType,
                    configuration,
                    isRequired,
                    preset
                )
                text = newText
            },
            placeholder = {
                Text(
                    hint,
                    color = FormColor.formColors.placeholderColor!!,
                    style = Theme.typography.formPlaceholder
                )
            },
            textStyle = Theme.typography.formInput,
            isError = (inputFormWrapper.errorRes != null && inputFormWrapper.errorRes != -1) && showError,
            enabled = isEnabled,
            visualTransformation = passwordVisibility,
            keyboardOptions = if (questionType == FieldType.PHONE) {
                // Phone questions get the phone keyboard. Every type gets a Done IME action.
                KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                )
            } else {
                KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
            },
            maxLines = if (configuration.multiline) 3 else 1,
            shape = RoundedCornerShape(Theme.objectStyle.corners.medium()),
            modifier = Modifier
                .focusRequester(requester.value)
                .height(if (configuration.multiline) 104.dp else 52.dp)
                .fillMaxWidth(),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = FormColor.formColors.textColor!!,
                unfocusedTextColor = FormColor.formColors.textColor!!,
                focusedContainerColor = if (isEnabled) FormColor.formColors.fieldBackgroundColor!! else FormColor.formColors.disabledFieldBackgroundColor!!,
                focusedBorderColor = FormColor.formColors.focusedBorderColor!!,
                unfocusedBorderColor = FormColor.formColors.unfocusedBorderColor!!,
                errorBorderColor = FormColor.formColors.errorBorderColor!!
            )
        )

        // Shown only after a submit tap, and only when the Attachment carries a resource id other
        // than -1.
        inputFormWrapper.errorRes?.run {
            if (this != -1 && showError) {
                val componentFocusKey = com.google.android.gms.common.api.l_2.m(preset)
                LaunchedEffect(componentFocusKey) {
                    requester.value.requestFocus()
                }
                ShowBelowError(stringResource(this))
            }
        }
        // Shown when findGroup matched a violation to this question's name, independent of
        // showError.
        errorGroup?.run {
            LaunchedEffect(errorGroup.propertyPath) {
                requester.value.requestFocus()
            }
            ShowBelowError(errorGroup.message)
        }
    }
}

/**
 * Top-level form card: an optional header image, then title, subtitle, one labelled field per
 * question, an optional notice and a submit button. onSend receives the questions, the per-preset
 * attachment list and the shared FormAnswer2 list. It runs only on a tap made while the handler's
 * validity flag for this key is true.
 */
@SuppressLint("RememberReturnType")
@Composable
fun FormInfo(
    viewModel: FormViewModel,
    module: DataModule,
    preset: FormPreset,
    onSend: (List<FormField>?, ArrayList<Attachment>, List<FormAnswer2>) -> Unit,
    inputValidationViewModel: FormDataEntryHandler = hiltViewModel(),
    isSubmitting:Boolean,
    violationsList: List<FormGroup>,
    resetOnChange: Boolean,
    ) {
    // remember runs loadFields during the first composition only, before the validity and
    // attachment lookups below read anything. The DisposableEffect calls it again after that
    // composition and whenever resetOnChange flips.
    remember {
        inputValidationViewModel.loadFields(module.questions, preset)
    }
    DisposableEffect(resetOnChange) {
        inputValidationViewModel.loadFields(module.questions, preset)
        onDispose { }
    }
    // Answer list shared with every file field as files and sent as the third argument of onSend.
    // remember keeps one instance for the card's lifetime.
    val formFields = remember { mutableStateListOf<FormAnswer2>() }
    // Both lookups use the key l_2.m(preset). Validity is read at composition time, so the button
    // lambda sees the value from the latest recomposition, and null counts as not valid.
    val fieldValidity = inputValidationViewModel.validityByKey[com.google.android.gms.common.api.l_2.m(preset)]
    val globalInputs = inputValidationViewModel.attachmentsByKey[com.google.android.gms.common.api.l_2.m(preset)]
    // Starts false, so no field shows resource errors before the first submit tap. Once set, it
    // stays true.
    val canShowFormError = remember{ mutableStateOf(false)}

    CustomCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(Theme.objectStyle.corners.medium()),
        colors = CardDefaults.cardColors(containerColor = FormColor.formColors.containerColor!!),
    ) {


        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The banner appears only for a non-empty URL. It is cropped to a fixed aspect
                // ratio and aligned to the top, with the placeholder drawable used both while
                // loading and on error.
                if (module.image.url != "") {
                    ImageWidget(
                        url = module.image.url,
                        contentDescription = "image_contact",
                        modifier = Modifier.aspectRatio(2.33333333f),
                        placeholder = painterResource(R.drawable.placeholder),
                        error = painterResource(R.drawable.placeholder),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.Crop
                    )
                }
            }

            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    modifier = Modifier.padding(vertical = 16.dp),
                    text = module.title,
                    color = FormColor.formColors.titleColor!!,
                    style = Theme.typography.title40
                )
                Text(
                    modifier = Modifier.padding(vertical = 8.dp),
                    text = module.subtitle,
                    color = FormColor.formColors.subtitleColor!!,
                    style = Theme.typography.body10
                )
                Spacer(modifier = Modifier.height(8.dp))


                // Null until the handler holds attachments for this key. While it is null, only
                // the labels render, with no fields, notice or button. Each field reads
                // formFilled[position], so every question's position must be a valid index into
                // this list, or get throws IndexOutOfBoundsException.
                val formFilled = globalInputs
                module.questions.map { formField ->
                    val componentFocusKey = formField.name
                    val formPos = formField.position
                    // Checkbox questions skip this label because CheckField draws its own next to
                    // the box. Required questions get a trailing marker: label "Name" with
                    // required true shows "Name * ".
                    if (formField.type != "checkbox") {
                        Text(
                            text = if (formField.required) "${formField.label} * " else formField.label,
                            color = FormColor.formColors.labelColor!!,
                            style = Theme.typography.formLabel,
                            modifier = Modifier.padding(vertical = 8.dp)
                        )

                    }
                    // The type string picks the composable, and a type not listed renders nothing
                    // beyond its label. Each branch looks up its violation by the question's name.
                    // The file branch passes canShowFormError as enabled and resetOnChange as
                    // required, and the checkbox branch passes resetOnChange as checked.
                    if (formFilled != null)
                        when (formField.type) {
                            "text" -> CustomTextField(
                                hint = formField.placeholder,
                                inputFormWrapper = formFilled[formPos],
                                onValueChange = textHandler(
                                    inputValidationViewModel
                                ),
                                questionIndex = formPos,
                                questionType = FieldType.TEXT,
                                configuration = formField.configuration,
                                isRequired = formField.required,
                                preset = preset,
                                errorGroup = inputValidationViewModel.findGroup(
                                    componentFocusKey,
                                    violationsList
                                ),
                                showError = canShowFormError.value,
                                resetOnChange = resetOnChange
                            )


                            "select" -> CustomSelector(
                                options = formField.options,
                                label = formField.placeholder,
                                inputFormWrapper = formFilled[formPos],
                                onOptionSelected = selectHandler(inputValidationViewModel),
                                index = formPos,
                                isRequired = formField.required,
                                configuration = formField.configuration,
                                preset = preset,
                                errorGroup = inputValidationViewModel.findGroup(
                                    componentFocusKey,
                                    violationsList
                                ),
                                showError = canShowFormError.value,
                                resetOnChange = resetOnChange
                            )


                            "file" -> attachFiles(
                                inputValidationViewModel = inputValidationViewModel,
                                question = formField,
                                inputFormWrapper = formFilled[formPos],
                                onDataEntered = fileHandler(
                                    inputValidationViewModel
                                ),
                                files = formFields,
                                preset = preset,
                                group = inputValidationViewModel.findGroup(
                                    componentFocusKey,
                                    violationsList
                                ),
                                enabled = canShowFormError.value,
                                required = resetOnChange
                            )


                            "email" -> CustomTextField(
                                hint = formField.placeholder,
                                inputFormWrapper = formFilled[formPos],
                                onValueChange = emailHandler(
                                    inputValidationViewModel
                                ),
                                questionIndex = formPos,
                                questionType = FieldType.EMAIL,
                                configuration = formField.configuration,
                                isRequired = formField.required,
                                preset = preset,
                                errorGroup = inputValidationViewModel.findGroup(
                                    componentFocusKey,
                                    violationsList
                                ),
                                showError = canShowFormError.value,
                                resetOnChange = resetOnChange
                            )


                            "date" -> CustomDateField(
                                hint = formField.placeholder,
                                inputFormWrapper = formFilled[formPos],
                                onValueChange = dateHandler(
                                    inputValidationViewModel
                                ),
                                questionIndex = formPos,
                                questionType = FieldType.DATE,
                                configuration = formField.configuration,
                                isRequired = formField.required,
                                preset = preset,
                                errorGroup = inputValidationViewModel.findGroup(
                                    componentFocusKey,
                                    violationsList
                                ),
                                showError = canShowFormError.value,
                                resetOnChange = resetOnChange

                            )


                            "phone" -> CustomTextField(
                                hint = formField.placeholder,
                                inputFormWrapper = formFilled[formPos],
                                onValueChange = phoneHandler(
                                    inputValidationViewModel
                                ),
                                questionIndex = formPos,
                                questionType = FieldType.PHONE,
                                configuration = formField.configuration,
                                isRequired = formField.required,
                                preset = preset,
                                errorGroup = inputValidationViewModel.findGroup(
                                    componentFocusKey,
                                    violationsList
                                ),
                                showError = canShowFormError.value,
                                resetOnChange = resetOnChange

                            )


                            "checkbox" -> CheckField(
                                inputValidationViewModel = inputValidationViewModel,
                                question = formField,
                                preset = preset,
                                group = inputValidationViewModel.findGroup(
                                    componentFocusKey,
                                    violationsList
                                ),
                                checked = resetOnChange,
                                showError = canShowFormError.value,
                                inputFormWrapper = formFilled[formPos]
                            )

                        }
                }
                // The notice and the submit button render only once the attachment list exists.
                formFilled?.let {
                    // The notice needs touchedFields for this key to be exactly true and a
                    // non-empty message. The button below needs that flag to be exactly false. So
                    // true shows the notice with a disabled button. False hides the notice and
                    // enables the button unless a submit is running. Null hides the notice and
                    // leaves the button disabled.
                    if (viewModel.touchedFields[com.google.android.gms.common.api.l_2.m(preset)] == true && module.messageIfResponsesReachMax != "") {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(Theme.objectStyle.corners.medium()))
                                .background(color = Theme.colors.info().background()),
                            contentAlignment = Alignment.Center
                        ) {

                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 12.dp, vertical = 12.dp)
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(
                                        getIconResourceId(
                                            iconName = "info_circle",
                                            defaultValue = Theme.objectStyle.iconStyle
                                        )
                                    ),
                                    contentDescription = "icon snackbar",
                                    tint = Theme.colors.info().strong(),
                                    modifier = Modifier.padding(end = 16.dp)
                                )

                                HtmlText(
                                    html = module.messageIfResponsesReachMax.paragraphsToLineBreaks(),
                                    style = TextStyle(lineHeight = 14.sp)
                                )
                            }
                        }
                    }
                    // Every tap turns on error display for all fields, even when validity is not
                    // true and onSend is skipped.
                    ActionButton(
                        onClick = {
                            canShowFormError.value = true
                            if (fieldValidity == true) {
                                // The attachment list sent is the same per-key list every field
                                // reads its errors from.
                                onSend(
                                    module.questions,
                                    formFilled,
                                    formFields
                                )
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp)
                            .height(48.dp),
                        enabled = !isSubmitting && viewModel.touchedFields[com.google.android.gms.common.api.l_2.m(preset)] == false,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = FormColor.formColors.buttonColor!!,
                            disabledContainerColor = FormColor.formColors.buttonDisabledColor!!
                        )
                    ) {
                        // While submitting, the button, which is then disabled, shows a 24dp
                        // spinner in place of its text.
                        if (isSubmitting) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp))
                        } else {
                            Text(text = module.textButton)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Error line placed under a field: a warning icon followed by the message, both in the theme's
 * error color, with small top spacing from the field.
 */
@Composable
fun ShowBelowError(text: String) {
    Row(
        modifier = Modifier.padding(top = Theme.dimensions.small),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(
                getIconResourceId(
                    iconName = "warning_circle",
                    defaultValue = Theme.objectStyle.iconStyle
                )
            ),
            contentDescription = "error",
            tint = Theme.colors.error().main()
        )

        // Uses MaterialTheme's titleMedium style, and 8dp of start padding separates the text from
        // the icon.
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = text,
            color = Theme.colors.error().main(),
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Checkbox with its own checked state, seeded from checked. Each toggle updates that state first
 * and then calls onCheckedChange with the new value.
 */
@Composable
fun SwitchForm(
    modifier: Modifier = Modifier,
    checked: Boolean,
    width: Float = 2f,
    trackHeight: Dp = 26.dp,
    thumbSize: Dp = 14.dp,
    checkedColor: Color = Theme.colors.primary().base(),
    uncheckedColor: Color = Theme.colors.neutral().soft(),
    trackBorderSize: Dp = 2.dp,
    onCheckedChange: (Boolean) -> Unit,
    resetOnChange: Boolean
) {
    // remember ignores later changes to checked, so only resetOnChange can move this state from
    // outside.
    var checkedState by remember { mutableStateOf(checked) }
    // Forces the box unchecked on the first composition and on each flip of resetOnChange,
    // whatever checked says.
    DisposableEffect(resetOnChange) {
        checkedState = false
        onDispose { }
    }

    // The box shows checkedState alone, so the checked argument has an effect only until this
    // first reset runs.
    Checkbox(
        checked = checkedState,
        onCheckedChange = {
            checkedState = it
            onCheckedChange.invoke(it)
        },
        colors = CheckboxDefaults.colors(checkedColor = checkedColor, uncheckedColor = uncheckedColor)
    )
}

/**
 * Dropdown select: a read-only anchor field shows the picked option's name, and the menu lists
 * every option. A pick reports the option id with its name as extra, and each reset reports an
 * empty id with null extra. Errors render below the whole menu box.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomSelector(
    options: List<FormOption>,
    label: String,
    inputFormWrapper: Attachment,
    onOptionSelected: SelectHandler,
    index: Int,
    isRequired: Boolean,
    configuration: FormConfiguration,
    preset: FormPreset,
    errorGroup: FormGroup?,
    showError:Boolean,
    resetOnChange: Boolean,
) {
    // Keyed by index: the id of the option picked, "" for none. It is cleared before each selection,
    // so it holds at most one entry.
    val selectedValue = remember { mutableStateMapOf<Int, String>() }
    // Open state of the menu, shared by the anchor toggle, dismissal and item clicks.
    val opened = remember { mutableStateOf(false) }
    val requester = remember { mutableStateOf(FocusRequester()) }
    // On the first composition and on each flip of resetOnChange, "" is reported under
    // FieldType.SELECT and stored as the selection, so a reset form holds no choice.
    DisposableEffect(resetOnChange) {
        onOptionSelected(
            index,
            "",
            null,
            FieldType.SELECT,
            configuration,
            isRequired,
            preset
        )
        selectedValue[index] = ""
        onDispose { }
    }
    // Each expand request flips the current state instead of using the requested value, so
    // successive taps on the anchor alternate between open and closed.
    ExposedDropdownMenuBox(
        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 24.dp),
        expanded = opened.value,
        onExpandedChange = {
            it.run {
                opened.value = opened.value.not()
            }
        }
    ) {
        // Anchor field showing the selected option
        OutlinedTextField(
            modifier = Modifier
                .focusRequester(requester.value)
                .menuAnchor()
                .fillMaxWidth(),
            value = options.find {
                // Shows the first option whose id equals the stored id. With no match, including
                // the reset value "" when no option has that id, it falls back to the literal
                // "Select". The chevron icon also follows the stored id, not whether the menu is
                // open.
                it.id == selectedValue[index]
            }?.name ?: "Select",
            onValueChange = {},
            readOnly = true,
            textStyle = Theme.typography.formInput,
            trailingIcon = {
                Icon(
                    painter = painterResource(
                        getIconResourceId(
                            iconName = if (!selectedValue[index].isNullOrEmpty()) "chevron-top" else "chevron-down",
                            defaultValue = Theme.objectStyle.iconStyle
                        )
                    ),
                    contentDescription = "arrow",
                    tint = FormColor.formColors.placeholderColor!!
                )
            },
            placeholder = {
                Text(
                    label,
                    style = Theme.typography.formPlaceholder,
                    color = FormColor.formColors.placeholderColor!!
                )
            },
            isError = (inputFormWrapper.errorRes != null && inputFormWrapper.errorRes != -1) && showError,
            shape = RoundedCornerShape(Theme.objectStyle.corners.medium()),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = FormColor.formColors.textColor!!,
                unfocusedTextColor = FormColor.formColors.textColor!!,
                focusedContainerColor = FormColor.formColors.fieldBackgroundColor!!,
                focusedBorderColor = FormColor.formColors.focusedBorderColor!!,
                unfocusedBorderColor = FormColor.formColors.unfocusedBorderColor!!,
                disabledBorderColor = FormColor.formColors.unfocusedBorderColor!!,
                errorBorderColor = FormColor.formColors.errorBorderColor!!
            )
        )
        // Options shown while the menu is expanded
        ExposedDropdownMenu(
            expanded = opened.value,
            onDismissRequest = {
                opened.value = false
            }
        ) {
            // Each click replaces the stored id, reports it and closes the menu. The reported name
            // comes from a find over options, so when two options share an id, the first one's
            // name is sent even if the second was tapped.
            options.forEachIndexed { optionIndex, option ->
                DropdownMenuItem(
                    contentPadding = PaddingValues(16.dp, 0.dp, 16.dp, 0.dp),
                    text = {
                        Text(
                            text = option.name,
                            style = Theme.typography.formLabel
                        )
                    },
                    onClick = {
                        selectedValue.clear()
                        selectedValue[index] = option.id
                        onOptionSelected(
                            index,
                            option.id,
                            options.find { it.id == option.id }?.name,
                            FieldType.SELECT,
                            configuration,
                            isRequired,
                            preset
                        )
                        opened.value = false
                    }
                )
            }
        }
    }
    // These errors sit outside ExposedDropdownMenuBox, so they stack below the box and its 24dp
    // bottom padding. The resource error needs showError, and it moves focus to the anchor once
    // per key value.
    inputFormWrapper.errorRes?.run {
        if (this != -1 && showError) {
            val componentFocusKey = com.google.android.gms.common.api.l_2.m(preset)
            LaunchedEffect(componentFocusKey) {
                requester.value.requestFocus()
            }
            ShowBelowError(stringResource(this))
        }
    }
    // The violation message shows without waiting for a submit tap, and a new propertyPath pulls
    // focus to the anchor again.
    errorGroup?.run {

        LaunchedEffect(errorGroup.propertyPath) {
            requester.value.requestFocus()
        }
        ShowBelowError(errorGroup.message)
    }
}
