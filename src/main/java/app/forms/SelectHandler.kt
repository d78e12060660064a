/*
 * Defines the callback shape that form fields report each entry through, and factories that turn a
 * FormDataEntryHandler into such a callback.
 */
package app.forms

import app.domain.grid.FormPreset
import app.form.FormConfiguration
import app.forms.validation.FieldType
import app.forms.validation.FormDataEntryHandler

/** What a form field reports on each entry: position, value, extra text, type, configuration, required, preset. */
typealias SelectHandler = (Int, String, String?, FieldType, FormConfiguration?, Boolean, FormPreset) -> Unit

/**
 * Each factory wraps the same handler in a different class and returns it as a SelectHandler;
 * callers pick the factory by the kind of field they build.
 */
fun textHandler(handler: FormDataEntryHandler): SelectHandler = DataEnteredRefA(handler)
fun selectHandler(handler: FormDataEntryHandler): SelectHandler = DataEnteredRefB(handler)
fun fileHandler(handler: FormDataEntryHandler): SelectHandler = DataEnteredRefC(handler)
fun emailHandler(handler: FormDataEntryHandler): SelectHandler = DataEnteredRefD(handler)
fun dateHandler(handler: FormDataEntryHandler): SelectHandler = DataEnteredRefE(handler)
fun phoneHandler(handler: FormDataEntryHandler): SelectHandler = DataEnteredRefF(handler)
