/*
 * Renders a file-attachment question: an optional description, one card per attached file with a
 * remove button, and an action text that opens the system document picker for PDFs and images.
 * Picked files become FormAnswer2 entries in a SnapshotStateList shared by several questions, so
 * each question filters the entries by its own id. Every change in that list's size reports this
 * question's file count through onDataEntered. Errors from the attachment wrapper and from the
 * group are shown below the question, and a group also pulls focus to the column.
 */
package app.forms

import android.content.ContentResolver
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.documentfile.provider.DocumentFile
import app.theme.AppTheme
import com.weldaria.styles.ui.theme.colors.form.FormColor.formColors
import app.forms.validation.FieldType
import app.forms.validation.Attachment
import app.forms.validation.FormDataEntryHandler
import app.form.FormField
import app.form.FormGroup
import app.form.model.FormAnswer2
import app.domain.grid.FormPreset

@Composable
fun attachFiles(
    inputValidationViewModel: FormDataEntryHandler,
    question: FormField,
    inputFormWrapper: Attachment,
    onDataEntered: SelectHandler,
    files: SnapshotStateList<FormAnswer2>,
    preset: FormPreset,
    group: FormGroup?,
    enabled: Boolean,
    required: Boolean

) {

    // This is recomputed on every recomposition. Reading the shared list here makes this
    // composable recompose when any question's files change.
    val filesForQuestion = files.filter { it.id ==  question.id}

    val context = LocalContext.current
    val focusRequester = remember { mutableStateOf(FocusRequester()) }

    // OpenDocument hands back null when the user cancels the picker, so nothing is added in that
    // case.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.OpenDocument()) { uri ->

        if (uri != null) {


            val contentResolver: ContentResolver = context.contentResolver


            // The name comes from DocumentFile first. The provider query below runs only when the
            // DocumentFile or its name is missing.
            val documentFile = DocumentFile.fromSingleUri(context, uri)
            var fileName = documentFile?.name

            // Fall back to the content provider when the document file has no name
            if (documentFile == null || fileName == null) {
                fileName = contentResolver?.query(uri, null, null, null, null)?.use {
                    if (it.moveToFirst()) {
                        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (nameIndex != -1) it.getString(nameIndex) else null
                    } else null
                }
            }

            // The provider's SIZE column is queried only when the DocumentFile itself is null.
            // Otherwise its length() is used as it stands.
            var fileSize = documentFile?.length()
            if (documentFile == null) {
                fileSize = contentResolver?.query(uri, null, null, null, null)?.use {
                    if (it.moveToFirst()) {

                        val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                        if (sizeIndex != -1) it.getLong(sizeIndex) else null
                    } else null
                }
            }


            // When neither source gives a name, the entry shows "-". The size may stay null.
            files.add(FormAnswer2(question.id, uri, fileName ?: "-", fileSize))
        }


    }


    // Runs on first composition and again whenever required changes. It removes only this
    // question's files from the shared list and leaves other questions' files in place.
    DisposableEffect(key1 = required) {
        files.removeIf { it.id == question.id }

        onDispose { }
    }

    // This is keyed on the whole shared list's size, so adding a file to another question also
    // re-runs it. It passes this question's count as text; for example, two matching entries send
    // "2".
    LaunchedEffect(key1 = files.size) {
        onDataEntered(
            question.position, filesForQuestion.size.toString(),null, FieldType.FILE, question.configuration,
            question.required, preset

        )
    }

    Column(
        modifier = Modifier
            .padding(bottom = 24.dp)
            .focusRequester(focusRequester.value),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start


    ) {

        val label = question.extraInfo
        if (!label.description.isNullOrEmpty()) {
            Text(
                label.description,

                style = AppTheme.typography.hint,
                color = formColors.hint!!,
                fontSize = 14.sp,
                modifier = Modifier.padding(top = AppTheme.spacing.medium)

            )
        }




        // The card column is left out entirely while this question has no files.
        if (filesForQuestion.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .padding(
                        bottom = AppTheme.spacing.small,
                        top = AppTheme.spacing.small
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                for (file in filesForQuestion) {
                    // Every entry equal to the tapped one is removed. The shorter list then
                    // re-triggers the count report above.
                    fileDrawer(file, onRemoveClick = { removed -> files.removeIf { it == removed } })
                }
            }

        }


        // The picker action hides once the limit is reached. With maxFiles 3, two files still show
        // it, and three files hide it.
        if (filesForQuestion.size < question.configuration.maxFiles) {

            Text(
                question.extraInfo.buttonText, fontSize = 14.sp,
                style = AppTheme.typography.action,
                modifier = Modifier
                    .padding(top = AppTheme.spacing.small)
                    .clickable {
                        // The picker only offers documents matching these MIME types: PDFs and any
                        // image subtype.
                        launcher.launch(arrayOf("application/pdf", "image/*"))
                    }, color = formColors.action!!

            )

        }

    }

    // An error id of -1 counts as no error. A real id is shown only while the question is enabled.
    inputFormWrapper.errorRes?.let {

        if (it != -1) {
            if (enabled)
                ShowBelowError(stringResource(it))
        }

    }

    group?.let {
        // Keyed on propertyPath, so focus is requested once for each distinct group path rather
        // than on every recomposition.
        LaunchedEffect(group.propertyPath) {
            focusRequester.value.requestFocus()
        }
        ShowBelowError(group.message)

    }


}

/**
 * Draws one attached file as a bordered, rounded card. It returns the whole entry to the caller on
 * removal, and the caller decides how to delete it from the list.
 */
@Composable
fun fileDrawer(formFile: FormAnswer2, onRemoveClick: (FormAnswer2) -> Unit) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = AppTheme.spacing.large)
            .clip(RoundedCornerShape(AppTheme.shapes.small.radius))
            .background(formColors.fileBackground)
            .border(
                1.dp,
                formColors.fileBorder!!,
                shape = RoundedCornerShape(AppTheme.shapes.small.radius)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,

            ) {
            // The weight leaves room in the row for the close button. Long names are cut to one
            // line with an ellipsis.
            Text(
                text = formFile.fileName, fontSize = 14.sp,
                style = AppTheme.typography.fileName,
                color = formColors.fileName!!,
                modifier = Modifier
                    .padding(start = AppTheme.spacing.xs)
                    .fillMaxHeight()
                    .weight(0.8f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The tapped FormAnswer2 itself is passed back, which is what the caller's
            // equality-based removal matches against.
            IconButton(onClick = {

                onRemoveClick(formFile)
            }) {

                ThemedIcon(icon = CloseIcon)

            }
        }
    }

}
