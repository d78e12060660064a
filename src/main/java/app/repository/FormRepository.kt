/*
 * Submits a form through the layout API and returns a FormAnswerDto instead of throwing on
 * failure; only coroutine cancellation propagates. A successful body is returned as is. Otherwise
 * the JSON error body is parsed into a code, a message and a list of field violations. The
 * assetsApi property is public, so FormFileSender can reach it.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsAssetsApi
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.dto.form.FormAnswerDto
import com.weldaria.maker.repositories.remote.dto.form.FormToSendDto
import com.weldaria.maker.repositories.remote.dto.form.FormViolationDto
import config.RepositoryConfig
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject

class FormRepository(
    config: RepositoryConfig,
    private val layoutApi: MsLayoutApi,
    val assetsApi : MsAssetsApi
) : AnalyticsBridge(config) {

    suspend fun sendForm(formId: String, body: FormToSendDto): FormAnswerDto {

        // These values are declared outside the try so the catch blocks can return whatever was
        // parsed before a failure: if "violations" is missing, code and message are already set.
        var errorBodyData = ""
        var code = ""
        var message = ""
        val listViolations = arrayListOf<FormViolationDto>()
        try {
            val response = layoutApi.sendFormAPI(formId,body, appId  )
            return if (response.isSuccessful && response.body() != null) {
                response.body()!!
            } else {
                // Read code, message and field violations from the JSON error body
                errorBodyData = response.errorBody()?.string() ?: ""
                // An empty or non-JSON error body throws here, and the generic catch then returns
                // empty code and message.
                val jsonError = JSONObject(errorBodyData)

                code = jsonError.getString("code")
                message  = jsonError.getString("message");


                val jsonViolations = jsonError.getJSONArray("violations")

                for (cont in 0 until jsonViolations.length()){
                    val jsonViolation = jsonViolations.getJSONObject(cont)

                    val propertyPath = jsonViolation.getString("propertyPath")
                    val messageViolation = jsonViolation.getString("message")

                    listViolations.add(FormViolationDto(propertyPath =propertyPath,message =  messageViolation))
                }

                FormAnswerDto(code = code, message = message, violations = listViolations)
            }

        } catch ( e : IOException) {
            e.printStackTrace()
            // An IOException maps to code 7777 and keeps any message already read.
            return FormAnswerDto(code  = "7777", message = message, violations = listViolations)
        }
        catch (e : CancellationException){
            // Rethrown before the generic catch, which would otherwise swallow cancellation.
            throw e
        }
        catch (e : Exception){
            return FormAnswerDto(code = code, message = message, violations = listViolations)
        }
    }


}
