/*
 * Fetches consents for the given personal data, maps the response with toConsentsInfo and keeps
 * only the primary consents that fit the user type chosen by isFan. On success the filtered list
 * is returned; any Throwable is logged, mapped through DspErrorMapperSecond into an AppError and
 * returned as Failure. ResultHandler.handle always runs once the outcome is settled and before the
 * return. It gets the filtered list on success and Unit on failure.
 */
package app.authentication.dsp

import app.logging.AppLogger
import app.format.logMessage
import app.mappers2.AppMappers.toConsentsInfo
import app.repository.AppError
import app.repository.ConsentsRepository
import app.repository.ErrorMapper
import consents.ConsentItem
import consents.ConsentsResponse
import error.mapping.DspErrorMapperSecond
import app.async.Async
import app.async.ResultHandler
import app.content.model.UserType

class GetConsentsDspUseCase(
    val repository: ConsentsRepository
) {
    suspend operator fun invoke(
        personalData: String,
        isFan: Boolean?
    ): Async<AppError, List<ConsentItem>> {
        // The success value, or Unit when the request failed.
        var value: Any = Unit
        val outcome: Async<AppError, List<ConsentItem>> = try {
            val dto = repository.getConsents(personalData)
            val result = dto.toConsentsInfo()
            val consents = filterConsents(result, isFan)
            // Recorded before Success is built, so the handler sees the same list the caller gets.
            value = consents
            Async.Success(consents)
        } catch (e: Throwable) {
            AppLogger.d(e)
            val uiError = DspErrorMapperSecond.toUiError(e)
            logMessage(ErrorMapper.toMessage(uiError))
            Async.Failure(uiError)
        }
        ResultHandler.handle(value)
        return outcome
    }

    companion object {

        @JvmStatic
        fun filterConsents(
            consentsInfo: ConsentsResponse,
            isFan: Boolean?
        ): ArrayList<ConsentItem> {
            // New lists on each call, so results are never shared between calls. An empty consents
            // list yields an empty result.
            val filtered = ArrayList<ConsentItem>()
            val secondaryFiltered = ArrayList<ConsentItem>()

            for (consent in consentsInfo.consents) {
                when (isFan) {
                    // A consent with no user types applies to everyone and is kept. Otherwise it
                    // must list UserType.FAN.id. For example, types [FAN.id, GUEST.id] are kept,
                    // but [GUEST.id] alone is skipped.
                    true -> {
                        val userTypes = consent.userType
                        if (!userTypes.isNullOrEmpty() && !userTypes.contains(UserType.FAN.id)) {
                            continue
                        }
                        filtered.add(consent)
                    }

                    // Same rule as the fan branch, but checks UserType.GUEST.id. A consent typed
                    // only [FAN.id] is skipped.
                    false -> {
                        val userTypes = consent.userType
                        if (!userTypes.isNullOrEmpty() && !userTypes.contains(UserType.GUEST.id)) {
                            continue
                        }
                        filtered.add(consent)
                    }

                    // Keeps exactly the same consents as the false branch, written as a positive
                    // test: null or empty types, or types that contain GUEST.id.
                    null -> {
                        val userTypes = consent.userType
                        if (userTypes.isNullOrEmpty() || userTypes.contains(UserType.GUEST.id)) {
                            filtered.add(consent)
                        }
                    }
                }
            }

            // The secondary consents are filtered the same way but not returned.
            for (consent in consentsInfo.secondaryConsents) {
                when (isFan) {
                    true -> {
                        val userTypes = consent.userType
                        if (!userTypes.isNullOrEmpty() && !userTypes.contains(1)) {
                            continue
                        }
                        secondaryFiltered.add(consent)
                    }

                    false -> {
                        val userTypes = consent.userType
                        if (!userTypes.isNullOrEmpty() && !userTypes.contains(3)) {
                            continue
                        }
                        secondaryFiltered.add(consent)
                    }

                    null -> {
                        val userTypes = consent.userType
                        if (userTypes.isNullOrEmpty() || userTypes.contains(3)) {
                            secondaryFiltered.add(consent)
                        }
                    }
                }
            }

            return filtered
        }
    }
}
