/*
 * A view model that fetches a Zig token when created and again on each fetchZigToken call,
 * exposing the outcome as Compose state. The email and name come from account settings into
 * tokenState and secondaryState, and are then sent with config values to the use case. Each fetch
 * first publishes a loading state and then replaces it with the result.
 */
package app.torbero

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async as Result
import app.content.model.UserSession
import app.repository.AppError
import app.zig.GetZigTokenUseCase
import app.zig.ZigToken
import kotlinx.coroutines.launch

public class FoodAndBeverageViewModel(
  public val session: UserSession,
  public val getZigTokenUseCase: GetZigTokenUseCase
) : ViewModel() {

  /**
   * This starts as the account settings email, or empty when settings or email is null, and is
   * sent as the email argument.
   */
  public val tokenState: MutableState<String> = mutableStateOf(value = session.accountSettings?.email.orEmpty())

  public val secondaryState: MutableState<String> = mutableStateOf(value = session.accountSettings?.name.orEmpty())

  public val responseState: MutableState<ZigResponseState> = mutableStateOf(value = ZigResponseState())

  init {
    fetchZigToken()
  }

  /**
   * Overlapping calls each launch their own coroutine, so whichever finishes last sets the final
   * state.
   */
  public fun fetchZigToken() {
    viewModelScope.launch {
      // Setting loading also resets the response to the default Success(null), so no earlier token
      // or error stays visible while waiting.
      this@FoodAndBeverageViewModel.responseState.value = ZigResponseState(loading = true)

      val data = getZigTokenUseCase.invoke(
        baseUrl = session.config.zigBaseUrl,
        token = session.config.zigIntegrationToken,
        storeSlug = session.config.zigSlugStore,
        email = this@FoodAndBeverageViewModel.tokenState.value,
        name = this@FoodAndBeverageViewModel.secondaryState.value
      )

      this@FoodAndBeverageViewModel.responseState.value = ZigResponseState(response = data)
    }
  }

  /**
   * By default the state is not loading and holds Success(null), which the screen treats as having
   * no token.
   */
  public data class ZigResponseState(
    public val loading: Boolean = false,
    public val response: Result<AppError, ZigToken?> = Result.Success(null)
  )
}
