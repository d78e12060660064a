/*
 * Copies a picked content URI into the app cache under the answer's file name. It then uploads the
 * copy as a multipart form with a "file" part and a "key" part holding the answer id, and wraps
 * the returned key and url in a FileUploadResult. Any throwable is logged and becomes an AppError
 * failure.
 */
package app.form.send

import android.content.Context
import app.async.Async
import app.async.handleResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import app.form.model.FileUploadResult
import app.form.model.FormAnswer2
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.FormFileSender
import app.repository.FormRepository
import app.repository.toAppError
import app.repository.toMessage
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileOutputStream

class SendFileUseCase(private val formRepository: FormRepository) {
    suspend operator fun invoke(context: Context, answer: FormAnswer2): Async<AppError, FileUploadResult> {
        return try {
            // Copy the picked content into the cache so it can be sent as a multipart file
            val cacheDir = context.cacheDir.canonicalFile
            val file = File(cacheDir, answer.fileName).canonicalFile
            // Both paths are canonical, so a name such as "../x", or one that resolves to the
            // cache directory itself, is rejected before anything is written.
            if (file == cacheDir || !file.toPath().startsWith(cacheDir.toPath())) {
                throw IllegalArgumentException("Invalid file name: ${answer.fileName}")
            }
            file.createNewFile()
            FileOutputStream(file).use { output->
                context.contentResolver.openInputStream(answer.uri)?.use { input ->
                    input.copyTo(output)
                } ?: throw IllegalStateException("No stream for ${answer.uri}")
            }
            val requestBody = file.asRequestBody(MultipartBody.FORM)
            val fileToUpload = MultipartBody.Part.createFormData("file", answer.fileName, requestBody)
            val nameBody = answer.id.toRequestBody()
            val nombre = MultipartBody.Part.createFormData("key", null, nameBody)
            // NonCancellable lets the upload run to completion even if the calling coroutine is
            // cancelled meanwhile.
            val fileDto = withContext(Dispatchers.IO + NonCancellable) {
                FormFileSender(formRepository, nombre, fileToUpload).send()
            }
            // A missing key or url becomes an empty string rather than a failure.
            val result = FileUploadResult(fileDto.key ?: "", fileDto.url ?: "")
            Async.Success(result)
        }
        catch (e: Throwable) {
            AppLogger.logger.error(e)
            Async.Failure(e.toAppError())
        }.apply {
            when(this){
                is Async.Success <*>-> value
                is Async.Failure -> logMessage(error.toMessage())
                }.handleResult()
        }
    }
}
