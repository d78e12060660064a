/*
 * Sends thirteen personal-data strings to the repository in one update call and publishes the
 * result, success or failure, as personalDataState.
 */
package ralrivel.ui

import app.repository.AppError
import app.async.Async as Result
import ralrivel.ui.RalriVelViewModel.PersonalDataState

internal suspend fun RalriVelViewModel.editRalriVelPersonalData(passId: String, name: String, surname: String, secondSurname: String, birthDate: String, email: String, phone: String, nationality: String, documentType: String, documentNumber: String, address: String, postalCode: String, city: String) {
    // All arguments are positional strings, so reordering them here or in update still compiles
    // but swaps fields.
    val result = personalDataRepository.update(passId, name, surname, secondSurname, birthDate, email, phone, nationality, documentType, documentNumber, address, postalCode, city)
    when (result) {
        is Result.Success -> {}
        is Result.Failure -> {
            // A ParseError additionally calls setLoading(true); no loading state is set before the
            // call.
            when (result.error) {
                is AppError.ParseError -> setLoading(true)
                else -> {}
            }
        }
    }

    personalDataState.value = PersonalDataState(result = result)
}
