/*
 * Handles a date picked in the dialog. It sets the shared calendar to that date, shows it in the
 * field's text and reports it through the SelectHandler with the question's position, type,
 * configuration, required flag and preset, with no extra text.
 */
package app.forms

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.domain.grid.FormPreset
import app.form.FormConfiguration
import app.forms.validation.FieldType
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Writes the picked date into the date field: shown in [screenFormat], reported to [onValueChange]
 * in [sendFormat].
 */
class DatePickerListener(
    private val calendar: Calendar,
    private val text: MutableState<TextFieldValue>,
    private val screenFormat: SimpleDateFormat,
    private val sendFormat: SimpleDateFormat,
    private val onValueChange: SelectHandler,
    private val questionIndex: Int,
    private val questionType: FieldType,
    private val configuration: FormConfiguration,
    private val isRequired: Boolean,
    private val preset: FormPreset,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker and Calendar both count months from 0, so month passes straight through; the
        // time-of-day fields keep the calendar's earlier values.
        calendar.set(year, month, dayOfMonth)
        text.value = TextFieldValue(screenFormat.format(calendar.time))
        onValueChange(questionIndex, sendFormat.format(calendar.time), null, questionType, configuration, isRequired, preset)
    }
}
