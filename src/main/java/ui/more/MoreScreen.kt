/*
 * Draws the More menu as one scrolling column on the brand colour: a top bar with search and
 * profile actions, the team logo, menu rows, an optional log-upload block, social icons next to a
 * language picker, sponsors and the app version. MenuItem builds each row, and a tap on any row
 * first records a "cta" analytics event and only then runs the row's action. showItemsMore,
 * ShowSpecifisItemsByLoginType and ShowItemMockPage add their rows in that order, based on the app
 * config, the session and the current login provider. Two pieces of state are shared across the
 * screen. openBottomSheet and sheetState open the language sheet. viewModel.flagState is written
 * by the log upload listeners and read back at the end of MoreScreen to show a snackbar.
 */
package ui.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import app.async.Async as AsyncResult
import com.google.firebase.storage.FirebaseStorage
import com.weldaria.maker.common.R
import com.weldaria.maker.ui.onetrust.OTBannerPreferencesActivity
import app.content.ColorContrast
import app.content.IconResourceUtils
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.config.Config as AppConfig
import app.content.model.Language
import app.content.model.SocialNetwork
import app.ui.components.DividerColors
import app.format.colorToHexString
import app.format.NavRoutes
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch
import app.login.LoginFlowType
import app.login.LoginManager
import app.ui.item.MenuItem as MenuItemModel
import app.navigation2.NavBarItem
import app.domain.grid.PageConfig
import app.domain.grid.AccessControl
import app.domain.grid.AccessStatus
import app.domain.grid.PageType
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbars
import app.theme.AppTheme
import topappbar.RalriVelTopBar
import tracking.Destination

/**
 * Draws one social network icon. A tap records a "cta" event on the More menu destination,
 * labelled with the network's name or "n/a" when the name is empty, and then runs onClick. The
 * name is also the icon's content description.
 */
@Composable
fun DrawSocialNetworkIcon(socialNetwork: SocialNetwork, telemetry: AnalyticsTracker, onClick: () -> Unit) {
    val modifier = Modifier
        .padding(start = 30.dp)
        .clickable {
            val destination = Destination.MORE_MENU
            val hierarchy = AnalyticsEventBuilder(destination).buildWithSections("", "")
            val label = socialNetwork.name.ifEmpty { "n/a" }
            telemetry.track(hierarchy, EventDescriptor(destination, "cta", label).build())
            onClick()
        }
    val colorFilter = ColorFilter.tint(AppTheme.colors().icons().primary())
    val type = socialNetwork.type
    // Twitter is drawn with the "x" icon, unknown networks fall back to a link icon
    val icon = if (type != "twitter" && type != "x") {
        IconResourceUtils.getIconResourceIdOrNull(type, AppTheme.resources().iconSet)
            ?: IconResourceUtils.getIconResourceId("link", AppTheme.resources().iconSet)
    } else {
        IconResourceUtils.getIconResourceId("x", AppTheme.resources().iconSet)
    }
    Image(
        painter = painterResource(icon),
        contentDescription = socialNetwork.name,
        modifier = modifier,
        colorFilter = colorFilter
    )
}

/**
 * Draws one row of the language list. A selected language gets the selected surface and text
 * colours and a white check icon. A tap passes the row's index, not the Language, to
 * onSelectLanguage, launched in this composable's coroutine scope, so the caller must map the
 * index back to its own list.
 */
@Composable
fun LanguageItemDrawer(index: Int, language: Language, viewModel: MoreViewModel, onSelectLanguage: (Int) -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    val backgroundColor = if (language.isSelected) {
        AppTheme.colors().surfaces().selected()
    } else {
        AppTheme.colors().surfaces().regular()
    }
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(AppTheme.resources().shapes.medium()))
            .background(backgroundColor)
            .clickable {
                coroutineScope.launch {
                    onSelectLanguage(index)
                }
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.spacing().small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = language.name,
                color = if (language.isSelected) AppTheme.colors().text().selected() else AppTheme.colors().text().regular(),
                style = AppTheme.typography().bodyMedium
            )
            // The code follows the name in brackets, so the name "English" with the code "en"
            // reads "English (en)".
            Text(
                text = " (" + language.code + ")",
                color = if (language.isSelected) AppTheme.colors().text().selected() else AppTheme.colors().text().regular(),
                style = AppTheme.typography().bodyMedium
            )
            // The weighted spacer takes all remaining width, which pushes the check icon to the
            // far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            if (language.isSelected) {
                Image(
                    painter = painterResource(IconResourceUtils.getIconResourceId("check", AppTheme.resources().iconSet)),
                    contentDescription = "",
                    modifier = Modifier.width(12.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
        }
    }
}

/**
 * Draws one menu row, 48 dp tall, with a white title and a trailing icon. A tap sends the
 * analytics event before calling onClick, so the event is recorded even if onClick navigates away.
 */
@Composable
fun MenuItem(navBarItem: NavBarItem, telemetry: AnalyticsTracker, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable {
                val destination = Destination.MORE_MENU
                val hierarchy = AnalyticsEventBuilder(destination).buildWithSections("", "")
                // Pages of a known type are tracked by their tracking name, the rest by their title
                val label = when (navBarItem.page?.type) {
                    PageType.LIST, PageType.MY_PREDICTIONS, PageType.NOTIFICATIONS, PageType.PRIVACY_POLICY ->
                        navBarItem.page?.name
                    else -> navBarItem.name.ifEmpty { "n/a" }
                }
                telemetry.track(hierarchy, EventDescriptor(destination, "cta", label).build())
                onClick()
            }
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = AnnotatedString(navBarItem.name),
            modifier = Modifier,
            color = Color.White,
            style = AppTheme.typography().titleSmall
        )
        // A LINK page gets the open-in-new icon; every other row, including rows with no page at
        // all, gets a chevron.
        if (navBarItem.page?.type != PageType.LINK) {
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(IconResourceUtils.getIconResourceId("chevron_right", AppTheme.resources().iconSet)),
                contentDescription = "",
                colorFilter = ColorFilter.tint(Color.White)
            )
        } else {
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(IconResourceUtils.getIconResourceId("open_in_new", AppTheme.resources().iconSet)),
                contentDescription = "",
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoreScreen(
    viewModel: MoreViewModel = hiltViewModel(),
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    navController: NavController,
    loginManager: LoginManager,
    tryGetLoginUrl: () -> Unit
) {
    // Partial expansion is skipped, so the language sheet always opens fully when shown.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val session = viewModel.session
    val appConfig = session.appConfig
    val uriHandler = LocalUriHandler.current
    val currentContext = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current

    // Keyed on Unit, the screen-view event is sent once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        telemetry.track(AnalyticsEventBuilder(Destination.MORE_MENU).build(), null)
    }

    // The value is saved across configuration changes, so an open language sheet is composed again
    // after a rotation. The sheet closes itself through the callback, which writes the new value
    // back.
    var openBottomSheet by rememberSaveable { FalseStateFactory() }
    if(openBottomSheet){
        LanguagesModalBottomSheet(viewModel, navController, sheetState) { openBottomSheet = it }
    }

    // The entries are drawn in white on the brand's primary colour, against which the screen works
    // out its text colour below.
    Column(
        modifier = Modifier.fillMaxSize().background(AppTheme.colors().brand().primary()).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A failed credential clear shows an error snackbar; a successful one shows nothing.
        when (val clearCredentials = viewModel.clearCredentialsState.clearCredentials) {
            is AsyncResult.Success -> {}
            is AsyncResult.Failure -> FormSnackbars(
                hostState = snackbarHostState,
                text = stringResource(R.string.error_empty_text)
            )
        }
        // Search/User Top Header
        val moreMenuConfig = appConfig.moreScreenConfig

        // Actions are collected in order, search first and then the profile entry, and the top bar
        // receives them in that order.
        val buttonActions = ArrayList<MenuItemModel>()
        val primaryColor = colorToHexString(AppTheme.colors().brand().primary())
        // The primary brand colour goes in as a hex string, together with the contrast palette and
        // "TEXT_STRONG", to choose a text colour that contrasts with it.
        val onPrimaryColor = ColorContrast.chooseContrastTextColor(AppTheme.colors().brand().contrastPalette(), "TEXT_STRONG", primaryColor)
        if(moreMenuConfig.showSearchBar){
            buttonActions.add(MenuItemModel.IconMenuItem(
                iconResId = IconResourceUtils.getIconResourceId("search", AppTheme.resources().iconSet),
                "Search",
                { navController.navigate("search") }
            ))
        }
        val morePageInfo = viewModel.session
        // The profile action needs both the config's showLogin and a login that the current
        // provider reports as available. A fan with a non-empty id is shown by name as clickable
        // text. No fan, or a null or empty id, shows the user icon instead. Both open the profile.
        if(moreMenuConfig.showLogin && loginManager.currentProvider().isLoginAvailable()){
            if(morePageInfo.fan?.id?.isNotEmpty() == true){
                buttonActions.add(MenuItemModel.ContentMenuItem(
                    content = {
                        Text(morePageInfo.fan?.name.orEmpty(), Modifier.clickable { loginManager.openProfile(navController) }.padding(12.dp))
                    },
                    action = { loginManager.openProfile(navController) },
                ))

            }else{
                buttonActions.add(MenuItemModel.IconMenuItem(
                    iconResId = IconResourceUtils.getIconResourceId("user", AppTheme.resources().iconSet),
                    "Profile",
                    { loginManager.openProfile(navController) }
                ))
            }
        }
        // The empty title and NoOpAction give the bar no heading and a back action that does
        // nothing.
        RalriVelTopBar(
            title = "",
            onBack = NoOpAction,
            items = buttonActions
        )
        // Logo
        Spacer(modifier = Modifier.padding(vertical = 27.dp))
        // A missing team logo URL is passed as an empty string. The theme's shield placeholder is
        // passed alongside it.
        ImageLoader.loadGifImage(
            url = session.appConfig.teamLogo ?: "",
            modifier = Modifier
                .height(42.dp)
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
        )
        // Menu Items
        Spacer(modifier = Modifier.padding(vertical = 27.dp))

        // Menu rows appear in this order: log in, food and beverage, content pages, predictions,
        // then the login-provider rows, then the mock page row.
        showItemsMore(viewModel, navController, currentContext, appConfig, loginManager, telemetry, tryGetLoginUrl)
        ShowSpecifisItemsByLoginType(navController, telemetry, loginManager, appConfig)
        ShowItemMockPage(viewModel, navController, telemetry)

        HorizontalDivider(
            modifier = Modifier.padding(AppTheme.spacing().large),
            thickness = 1.dp,
            color = DividerColors()
        )
        // The log id and its send row appear only when the view model reports the version as
        // supported.
        if (viewModel.isVersionSupported()) {
            val sponsor = morePageInfo.logInfo
            // Log identifier, copied to the clipboard on tap
            Column(
                modifier = Modifier.clickable {
                    // The id is read from the session at tap time; when there is no log info, an
                    // empty string is copied.
                    clipboardManager.setText(AnnotatedString(viewModel.session.logInfo?.logId ?: ""))
                }
            ) {
                Text(
                    text = sponsor?.logId ?: "",
                    modifier = Modifier.padding(horizontal = 14.dp),
                    color = Color.White,
                    style = AppTheme.typography().titleSmall
                )
                // Uploads the local log file to Firebase Storage
                MenuItem(
                    NavBarItem(
                        stringResource(R.string.send_button),
                        "chevron_right",
                        null,
                        null
                    ),
                    telemetry
                ) {
                    // The storage path uses the upper-cased id, but the local file uses the id
                    // unchanged. For an id "ab12", the file filesDir/ab12 is uploaded to
                    // .../logs/and_AB12/log.txt. The success and failure listeners store the
                    // outcome in flagState, which drives the snackbars at the end of MoreScreen.
                    val name = viewModel.session.logInfo?.logId ?: ""
                    val reference = FirebaseStorage.getInstance().reference
                    val child = reference.child("com.example.club/logs/and_${name.uppercase()}/log.txt")
                    val file = File(currentContext.filesDir, name)
                    val taskSnapshotStorageTask = child.putFile(Uri.fromFile(file))
                    taskSnapshotStorageTask.addOnSuccessListener {
                        viewModel.flagState.value = true
                    }
                    taskSnapshotStorageTask.addOnFailureListener {
                        viewModel.flagState.value = false
                    }
                }
            }
            HorizontalDivider(
                modifier = Modifier.padding(AppTheme.spacing().large),
                thickness = 1.dp,
                color = DividerColors()
            )
        }
        // Socials
        // Language, Social Networks and App Version
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 14.dp)
                .padding(bottom = 30.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Social networks row
            if (moreMenuConfig.showRRSS) {
                // Icons are drawn only when loading succeeded with a non-null list. A null list or
                // a failure leaves the 0.85 share of the row empty.
                when (val sn = viewModel.uiState.value.socialNetworks) {
                    is AsyncResult.Success -> sn.value?.let { socialNetworks ->
                        val linkHandler = rememberLauncherForActivityResult(
                            ActivityResultContracts.StartActivityForResult(), ActivityResultIgnorer                        )

                        LazyRow(
                            modifier = Modifier
                                .weight(.85f)
                                .padding(end = AppTheme.spacing().medium)
                        ) {
                            // Items are addressed by index, so the same entry supplies both the
                            // icon and the URL opened on tap.
                            items(socialNetworks.size){ item ->
                                DrawSocialNetworkIcon(socialNetworks[item], telemetry) {
                                    NavRoutes.openUrl(navController, uriHandler, socialNetworks[item].url)
                                }
                            }
                        }
                    }

                    is AsyncResult.Failure -> {
                    }
                }
            } else {
                // With socials hidden, this spacer keeps the same 0.85 weight so the language
                // picker stays at the right end.
                Spacer(
                    modifier = Modifier
                        .weight(.85f)
                        .padding(end = AppTheme.spacing().medium)
                )
            }
            // Language Row
            Row(
                modifier = Modifier
                    .weight(.15f)
                    .padding(end = AppTheme.spacing().large)
                    .clickable {
                        // The flag is set first so the sheet enters composition. show() then
                        // suspends while the sheet animates open.
                        coroutineScope.launch {
                            openBottomSheet = true
                            sheetState.show()
                        }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label comes from the device's default locale, not from the language list: a
                // locale language "es" reads "ES".
                val language = Locale.getDefault().language
                Text(
                    text = language.uppercase(),
                    color = Color.White,
                    style = AppTheme.typography().labelLarge
                )
                Image(
                    painter = painterResource(
                        id = IconResourceUtils.getIconResourceId("arrow_drop_down", AppTheme.resources().iconSet)
                    ),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
        }

        // Sponsors
        when (val sponsors = viewModel.sponsorsState.value.sponsors) {
            is AsyncResult.Success -> {
                // Sponsors are drawn only after a successful load. Each sponsor tap opens its URL
                // through NavRoutes.openUrl with this screen's navController and uri handler.
                val onClick  = { url: String ->
                    NavRoutes.openUrl(navController, uriHandler, url)
                }
                SponsorsDraw(morePageInfo, sponsors.value) { url ->
                    onClick(url)
                }
            }

            is AsyncResult.Failure -> {
            }
        }
        // Space
        Spacer(
            modifier = Modifier.height(AppTheme.spacing().large)
        )
        // App Version
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted spacer pushes the version text to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = AnnotatedString("2.21.2")
                    .plus(AnnotatedString(getEnvironmentSuffix())),
                color = Color.White,
                style = AppTheme.typography().labelSmall
            )
        }
    }
    // flag reports the last log upload: true shows the success snackbar, false shows the error
    // one. Both set flagState back to null on dismiss, so the same result is not shown again. null
    // shows nothing.
    when (viewModel.flag) {
        true -> {
            FormSnackbars(
                hostState = snackbarHostState,
                text = stringResource(R.string.fr_report_sent),
                type = FeedbackType.SUCCESS.value,
                onDismiss = { viewModel.flagState.value = null }
            )
        }
        false -> {
            FormSnackbars(
                hostState = snackbarHostState,
                text = stringResource(R.string.fr_error_report_upload),
                type = FeedbackType.ERROR.value,
                onDismiss = { viewModel.flagState.value = null }
            )
        }
        null -> {}
    }
}

/**
 * Adds the rows that depend on login state and config. isFromLoginSignUpButton uses plain
 * remember, so it is reset whenever this composable leaves composition.
 */
@Composable
fun showItemsMore(viewModel: MoreViewModel, navController: NavController, currentContext: Context, appConfig: AppConfig,  loginManager: LoginManager, telemetry: AnalyticsTracker, tryGetLoginUrl: () -> Unit) {
    val isFromLoginSignUpButton = remember { mutableStateOf(false) }
    if(appConfig.moreScreenConfig.showLogin){
        val userProfile = viewModel.session.fan
        // The comparison yields null only when there is no fan or the fan's id is null, and only
        // then, with login available, is the log-in row shown. An empty id gives false and a
        // non-empty id gives true, and both hide the row.
        if(userProfile?.id?.isNotEmpty() == null && loginManager.currentProvider().isLoginAvailable()){
            // Log In Sign Up
            MenuItem(
                NavBarItem(
                    stringResource(R.string.log_in),
                    "chevron_right",
                    null,
                    null
                ),
                telemetry
            ) {
                // With native login, the provider's login runs with the nav controller; otherwise
                // tryGetLoginUrl runs. Either way the flag is set, which triggers the sign-up
                // event below.
                if (loginManager.useNativeLogin) loginManager.currentProvider().login(navController)
                else tryGetLoginUrl();

                isFromLoginSignUpButton.value = true
            }
        }
    }

    // Food and beverage is only shown when it is enabled and fully configured
    if (appConfig.foodAndBeverageEnabled && appConfig.foodAndBeverageBaseUrl.isNotEmpty() && appConfig.foodAndBeverageApiKey.isNotEmpty() && appConfig.foodAndBeverageClientId.isNotEmpty() && appConfig.foodAndBeverageVenueId.isNotEmpty()) {
        // The row opens the "foodAndBeverage" route. It appears only when the feature flag is on
        // and all four of base URL, API key, client id and venue id are non-empty.
        MenuItem(
            NavBarItem(
                stringResource(R.string.food_and_beverage),
                "chevron_right",
                null,
                null
            ),
            telemetry
        ) {
            navController.navigate("foodAndBeverage")
        }
    }

    // Content Items
    for (item in viewModel.moreItems) {
        MenuItem(
            navBarItem = item,
            telemetry = telemetry,
            onClick = { NavRoutes.navigateToPage(navController, item.page, item.name); }
        )
    }

    // My predictions
    if (viewModel.session.predictionsConfig?.myPredictionsEnabled == true) {
        MenuItem(
            NavBarItem(
                stringResource(R.string.my_predictions_title),
                "chevron_right",
                menuPage(PageType.MY_PREDICTIONS, "MY_PREDICTIONS"),
                null
            ),
            telemetry
        ) {
            NavRoutes.navigateToMyPredictions(navController)
        }
    }

    // Send Analytics Data
    if (isFromLoginSignUpButton.value){
        LaunchedEffect(Unit) {
            telemetry.track(
                AnalyticsEventBuilder((Destination.LOGIN)).buildWithSections("onboard", ""),
                EventDescriptor(Destination.LOGIN, "sign-up", "header").build()
            )
        }
    }

}

/**
 * Adds one row per id from the current provider's getLanguageList, in that order. An id that
 * matches no branch adds nothing, and a repeated id adds its row again. Both consent types share
 * the consents row. Both legal-condition types share the privacy policy row, which is tracked as
 * "privacy".
 */
@Composable
fun ShowSpecifisItemsByLoginType(navController: NavController, telemetry: AnalyticsTracker, loginManager: LoginManager, appConfig: AppConfig){
    val loginProviderIds = loginManager.currentProvider().getLanguageList()
    for (id in loginProviderIds) when (id) {
        LoginFlowType.NOTIFICATIONS -> MenuItem(
            NavBarItem(
                stringResource(R.string.notifications),
                "chevron_right",
                menuPage(PageType.NOTIFICATIONS, "NOTIFICATIONS"),
                null
            ),
            telemetry,
            onClick = { NavRoutes.navigateToNotifications(navController)}
        )
        LoginFlowType.CONSENTSDSP,LoginFlowType.CONSENTSDRUID  -> MenuItem(
            NavBarItem(
                stringResource(R.string.consents),
                "chevron_right",
                null,
                null
            ),
            telemetry
        ){ NavRoutes.navigateToConsents(navController) }// Consents
        LoginFlowType.LEGALCONDITIONSDRUID,LoginFlowType.LEGALCONDITIONSDSP  ->MenuItem(
            NavBarItem(
                stringResource(R.string.privacy_policy),
                "chevron_right",
                menuPage(PageType.PRIVACY_POLICY, "privacy"),
                null
            ),
            telemetry
        ){ NavRoutes.navigateToPrivacyPolicy(navController)}// PRIVACY_POLICY
        else -> {}
    }
    // OneTrust ads consents
    val context2 = LocalContext.current
    // When OneTrust ads consents are enabled, the row starts OTBannerPreferencesActivity using the
    // context taken from composition.
    if(appConfig.otAdsConsentsEnabled) { MenuItem(
        NavBarItem(
            stringResource(R.string.ot_ads_consents),
            "chevron_right",
            null,
            null
        ),
        telemetry
    ) { ContextCompat.startActivity(
        context2,
        Intent(context2, OTBannerPreferencesActivity::class.java),
        null
    ) } }
}

/**
 * Adds a row only when androidMockPageVersion equals "2.21.2", the same literal the version row
 * shows. Type "page" opens androidMockPageValue in a web view, and type "radio" navigates to
 * "mellaBex". Any other type adds nothing. The row titles are fixed and not translated.
 */
@Composable
fun ShowItemMockPage(viewModel: MoreViewModel, navController: NavController, telemetry: AnalyticsTracker){
    if (viewModel.session.appConfig.androidMockPageVersion == "2.21.2") {
        when (viewModel.session.appConfig.androidMockPageType) {
            "page" -> MenuItem(
                NavBarItem(
                    "Mi pagina",
                    "chevron_right",
                    null,
                    null
                ),
                telemetry
            ) {
                val webUrl = viewModel.session.appConfig.androidMockPageValue
                NavRoutes.navigateToWebView(navController,webUrl,"",false)
            }

            "radio" ->  MenuItem(
                NavBarItem(
                    "Mi reproductor",
                    "chevron_right",
                    null,
                    null
                ),
                telemetry
            ){navController.navigate( "mellaBex" )}
        }
    }
}

/**
 * The suffix depends on the second dot-separated segment of the package name: "ts" gives " - PRE",
 * "qa" gives " - QA", and anything else gives an empty string. For "com.example.club", the segment
 * is "example", so nothing is appended.
 */
fun getEnvironmentSuffix(): String {
    val currentPackageName = "com.example.club"
    val flavors = currentPackageName.split(".")
    return when (flavors[1]) {
        "ts" -> " - PRE"
        "qa" -> " - QA"
        else -> ""
    }
}

/**
 * The page of a fixed More menu row: only its type and tracking name are read, by MenuItem.
 */
private fun menuPage(type: PageType, trackingName: String) = PageConfig(
    id = "",
    name = trackingName,
    branding = "",
    type = type,
    grids = emptyList(),
    hideTitle = false,
    accessControl = AccessControl(AccessStatus.PUBLIC, "", "", "", false, ""),
    metadataCollections = emptyList()
)
