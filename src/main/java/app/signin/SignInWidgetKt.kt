/*
 * Shows a sign-in entry for a grid module unless the view model reports a non-empty account id.
 * Which layout it uses depends on which module strings are present: image with an overlaid button,
 * a clickable image alone, or a button alone. If neither string is present, it reports
 * Placeholder.Empty through the callback instead. Any tap calls onClickLogIn and sets
 * loginRequested, which then sends one analytics event.
 */
package app.signin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import tracking.Destination
import app.content2.DataModule
import app.domain.grid.Module
import app.state.Placeholder
import app.theme.AppTheme
import app.ui.components.ActionButton
import image.ImageWidget
import com.weldaria.maker.common.R

@Composable
fun SignInWidget(
    module: Module,
    viewModel: SignInViewModel = hiltViewModel(),
    onClickLogIn: () -> Unit,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    telemetry: AnalyticsTracker
) {

    // This value supplies the image URL. It is empty when moduleData is not a DataModule or its
    // url is null.
    val textFromModule = (module.moduleData as? DataModule)?.url ?: ""
    // This value becomes the button label and is compared with "" to pick the layout.
    val urlImageFromModule = module.content

    // Only update the state when the session has user data
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time the widget enters composition. Writing hasText
        // triggers a recomposition.
        viewModel.session.accountDetails?.let { user ->
            viewModel.hasText.value = user.id?.isNotEmpty()
        }
    }

    // The remembered flag survives recomposition but resets when the widget leaves composition.
    var loginRequested by remember { mutableStateOf(false) }

    // The check `!= true` treats null and false alike, so the widget shows unless the id is known
    // to be non-empty.
    if (viewModel.hasText.value != true) {
        // With both strings present, zIndex layers the button over the image inside the Box.
        if (( urlImageFromModule != "" ) && (textFromModule.isNotEmpty())) {

            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 8.dp)
                .background(AppTheme.colors.background),
                contentAlignment = Alignment.Center) {

                ImageWidget(
                    url =  textFromModule ,
                    contentDescription = "image_sign_in",
                    modifier = Modifier
                        .fillMaxWidth()
                        .zIndex(1f),
                    placeholder = painterResource(id = R.drawable.placeholder),
                    error = painterResource(id = R.drawable.placeholder),
                    contentScale = ContentScale.Crop)

                // zIndex 2f draws the button above the image, which has zIndex 1f.
                ActionButton(
                    onClick = {
                        onClickLogIn()
                        loginRequested = true
                    },
                    modifier = Modifier
                        .zIndex(2f)
                        .height(48.dp),
                    content = {
                        Text(
                            text = urlImageFromModule ,
                            color = AppTheme.colors.textStrong,
                            style = AppTheme.typography.body2
                        )
                    }
                )
            }
        } else if ( ( urlImageFromModule == "" ) && (textFromModule != "" )) {
            // With no label, the image itself takes the tap. Because clickable comes before
            // padding, the touch area includes the padding.
            ImageWidget(
                url =  textFromModule ,
                contentDescription = "image_sign_in",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onClickLogIn()
                        loginRequested = true
                    }
                    .padding(16.dp, 8.dp)
                    .background(AppTheme.colors.background),
                placeholder = painterResource(id = R.drawable.placeholder),
                error = painterResource(id = R.drawable.placeholder),
                contentScale = ContentScale.Crop
            )
        } else if (urlImageFromModule.isNotEmpty()) {
            // With a label but no image URL, only the button is shown.
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp), contentAlignment = Alignment.Center) {

                ActionButton(
                    onClick = {
                        onClickLogIn()
                        loginRequested = true
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    content = {
                        Text(
                            text = urlImageFromModule ,
                            color = AppTheme.colors.textStrong,
                            style = AppTheme.typography.body2
                        )
                    }
                )
            }
        } else {
            // This runs during composition, so the callback fires again on every recomposition
            // that reaches this branch.
            isErrorOrEmptyModule(Placeholder.Empty)
        }

    } else {
        // A user with a non-empty account id also gets the Empty placeholder.
        isErrorOrEmptyModule(Placeholder.Empty)
    }


    if (loginRequested) {
        // The Unit key makes the event fire once while loginRequested stays true. Nothing resets
        // the flag, so later taps send no further events.
        LaunchedEffect(Unit) {
            val destination = Destination.LOGIN
            val hierarchy = AnalyticsEventBuilder(destination).build("onboard", "")
            val content = EventDescriptor(destination, "sign-up", "widget").build()
            telemetry.track(hierarchy, content)
        }
    }
}
