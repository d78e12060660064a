/*
 * A callback that reruns GetConsentsRunner in a new coroutine in the view model scope on every
 * invoke.
 */
package app.consent

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RefreshConsentsAction(private val vm: ConsentsAllDspViewModel) : () -> Unit {
    override fun invoke() {
        vm.viewModelScope.launch { GetConsentsRunner(vm) }
    }
}
