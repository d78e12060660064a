/*
 * A callback that reads the session user's uuid at each call and passes it to onUuid.
 */
package app.consent

internal class InvokeWithUserUuidAction(
    private val onUuid: (String) -> Unit,
    private val vm: ConsentsAllDspViewModel
) : () -> Unit {
    override fun invoke() {
        val uuid = vm.userSession.user.uuid
        onUuid(uuid)
    }
}
