/*
 * Exposes the adjust and cancel button label composables together under one object.
 */
package app.profile.consents

import androidx.compose.runtime.Composable

object ConsentsProfileLambdas {
    val adjustButtonLambda: @Composable () -> Unit = AdjustButtonLambda.instance
    val cancelButtonLambda: @Composable () -> Unit = CancelButtonLambda.instance
}
