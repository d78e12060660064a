package app.maker.ui

/** Lee desde DataStore si el envío de las notificaciones fue correcto
 */
internal class IsPutNotificationsSuccessAction(private val viewModel: MakerAppViewModel) {

    /**
     * A missing key counts as success, so nothing stored yields true.
     */
    suspend operator fun invoke(): Boolean {
        return viewModel.dataStorePreferences.get("IS_PUT_NOTIFICATIONS_SUCCESS") ?: true
    }
}
