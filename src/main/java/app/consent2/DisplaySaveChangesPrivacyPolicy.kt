/*
 * Draws the bottom bar of a consent screen: a divider, an optional block with terms and privacy
 * links plus a checkbox, and an action button. The caller's isTermsAccepted flag decides whether
 * the consent block is shown at all. When that block is shown, the button stays disabled until the
 * local checkbox state is set. Pressing the button runs three caller callbacks in a fixed order.
 */
package app.consent2

import androidx.compose.foundation.b_2
import androidx.compose.foundation.background
import androidx.compose.foundation.c_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.e
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.content.ColorContrast
import app.content.buildUnderlinedSpan
import app.theme.AppTheme
import app.ui.components.ActionButton
import ads.ui.ThemeColors
import com.weldaria.maker.common.R
import unnamed.linkColor

/**
 * DisplaySaveChanges Save Button & Checkbox.
 * Contains the bottom action bar with:
 *  - Checkbox to accept terms/privacy (hidden if already accepted)
 *  - Save button with its label and automatic contrast color
 */
@Composable
fun DisplaySaveChangesPrivacyPolicy(
    modifier: Modifier = Modifier,
    isTermsAccepted: Boolean, // If already accepted, do not display checkbox
    buttonTextStringResource: String, // e.g. "Save"
    onClickToHome: () -> Unit,
    onSavePressed: () -> Unit, // Click to save selection
    markOnBoardingSaved: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    onClickTermsConditions: () -> Unit,
){
    // Local checkbox state, kept with remember across recompositions only while this composable
    // stays in composition; it starts unchecked and is read only when isTermsAccepted is false.
    var isChecked by remember { mutableStateOf(false) }

// ----- Bottom Save Bar (checkbox + Save) -----
    Column(
        modifier = modifier.fillMaxWidth()
            .background(ThemeColors.background()),
        verticalArrangement = Arrangement.Top, // Top to bottom
        horizontalAlignment = Alignment.Start, // Start to End
    ){
        // Separator line above bar
        Divider(
            color = AppTheme.colors().divider().color()
        )
        // ----------------------------------------- DISCLAIMER Checkbox -----------------------------------------
        if(!isTermsAccepted){
           // Row and button Box share the Column height by weight: with the consent block shown,
           // weights 1 and 0.7 give the Row about 59 percent and the Box about 41 percent;
           // otherwise the Box alone takes the whole weighted space.
           Row(
               modifier = Modifier.fillMaxWidth().weight(1f).padding(vertical = 16.dp, horizontal = 16.dp),
               verticalAlignment = Alignment.CenterVertically,
               horizontalArrangement = Arrangement.Start,
           ){
               // Build spans for terms and privacy policy links
               val termsLinkAnnotatedString = buildUnderlinedSpan(LocalContext.current, R.string.policy_accept_text_p1_android, R.string.policy_accept_text_p2_android)
               // Each link label is built by buildUnderlinedSpan from its own pair of string
               // resources, so the two links can be reworded separately.
               val privacyLinkAnnotatedString = buildUnderlinedSpan(LocalContext.current, R.string.policy_accept_text_p3_android, R.string.policy_accept_text_p4_android)
               // The checkbox has no weight, so it is measured first; this Column, as the only
               // weighted child, then gets all the remaining Row width, and the value 2f does not
               // change that.
               Column (
                   modifier = Modifier.weight(2f),
                   verticalArrangement = Arrangement.Top,
                   horizontalAlignment = Alignment.Start
               ) {
                   // Terms link colored with theme accent
                   Text(modifier = Modifier
                       .padding(end = 18.dp)
                       .clickable {
                           // Padding comes before clickable, so the 18 dp end gap is outside the
                           // tappable area of the terms link.
                           onClickTermsConditions()
                       },
                       text = termsLinkAnnotatedString,
                       style = AppTheme.typography().linkStyle,
                       color = AppTheme.colors().surface().accent()
                   )
                   // Privacy link
                   Text(modifier = Modifier
                       .padding(end = 18.dp)
                       .clickable {
                           // The privacy link takes its color from linkColor(), while the terms
                           // link uses the theme surface accent.
                           onClickPrivacyPolicy()
                       },
                       text = privacyLinkAnnotatedString,
                       style = AppTheme.typography().linkStyle,
                       color = linkColor()
                   )
               }
               // Checkbox to mark acceptance
               CyberpunkConsentCheckbox(
                   checked = isChecked,
                   onCheckedChange = { isChecked = !isChecked }
               )
           }
       }
        // ------------------------------------ SAVE Button ------------------------------------
        // Disabled until checkbox is selected if not already accepted
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .weight(if(isTermsAccepted)1f else .7f),
            contentAlignment = Alignment.Center
        ){
            // Button styling is built on every composition from theme shapes and colors.
            val cornerRadiusLocal = AppTheme.shapes().small.radius()
            val shape : RoundedCornerShape = RoundedCornerShape(cornerRadiusLocal)
            // The enabled container color is taken from b_2.a(), although the variable is named
            // rippleColor.
            val rippleColor : Color = b_2.a()
            val contentColor : Color = c_2.a()
            val disabledContainerColor : Color = AppTheme.colors().disabled().container()
            // Disabled content uses the same source as enabled content, so when the button is
            // disabled only the container color changes.
            val disabledContentColor : Color = c_2.a()
            // Create button colors
            val buttonColors = ButtonDefaults.buttonColors(
                containerColor = rippleColor,
                contentColor = contentColor,
                disabledContainerColor = disabledContainerColor,
                disabledContentColor = disabledContentColor
            )
            // The click runs markOnBoardingSaved, then onClickToHome, then onSavePressed; callers
            // that rely on saved state before navigation depend on this order.
            ActionButton(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .height(48.dp)
                    .fillMaxWidth(),
                onClick = {
                    markOnBoardingSaved()
                    onClickToHome()
                    onSavePressed()
                },
                enabled = if (isTermsAccepted) true else isChecked,
                colors = buttonColors,
                shape = shape
            ){
                // The label color comes from ColorContrast.chooseContrastTextColor, given the
                // theme text color, the TEXT_STRONG token and e.c() as the background, instead of
                // the button's contentColor.
                Text(
                    text = buttonTextStringResource,
                    style = AppTheme.typography().bodyStyle,
                    color = ColorContrast.chooseContrastTextColor(
                        lightColor = AppTheme.colors().text().value(),
                        baseTextColor = "TEXT_STRONG",
                        bgColor = e.c()
                    )
                )
            }
        }
    }
}
