/*
 * Fetches the session's account settings in viewModelScope and stores a success in
 * accountSettings, inside an async child that is awaited at once.
 */
package profile

import androidx.lifecycle.viewModelScope
import app.async.Async
import app.repository.AppError
import app.content.model.AccountSettings
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

private fun ProfileViewModel.getUserInfo() {
    viewModelScope.launch {

        val getFan = async {

            when(val response = loginManager.fanRepository.fetchSessionInfo()) {
                is Async.Success<AccountSettings> -> accountSettings.value = response.value
                is Async.Failure -> {
                    // Only a parse error is surfaced, setting parseErrorShown before
                    // showParseError; other failures leave state unchanged.
                    if(response.error is AppError.ParseError) {
                        parseErrorShown.value = true
                        showParseError()
                    }
                }
            }
        }

        getFan.await()

    }
}
