/*
 * Uploads two multipart file parts through a FormRepository's assets API, returning the body or
 * throwing HttpException on failure or empty body.
 */
package app.repository

import okhttp3.MultipartBody
import retrofit2.HttpException

class FormFileSender(private val repository: FormRepository, private val firstFile: MultipartBody.Part, private val secondFile: MultipartBody.Part)  {
    suspend fun send(): FileServiceDto {
        // The repository's appId is passed as both the first and the last argument.
        val response = repository.assetsApi.sendFile(repository.appId,firstFile,secondFile, repository.appId)
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else throw HttpException(response)
    }
}
