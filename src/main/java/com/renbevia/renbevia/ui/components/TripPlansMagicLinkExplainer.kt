/*
 * Explains how to open a shared itinerary. It draws a phone icon tinted with a gradient that
 * depends on the app flavor, with a browser icon layered on top. Below that, it shows directions
 * that use the flavor's own wording for who shared the itinerary. One flavor also gets a button
 * that opens an external web page.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.openWebPage
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.customTravelAgentWording
import com.renbevia.travefycommon.isWhiteLabelTripPlans

@Composable
fun TripPlansMagicLinkExplainer(appFlavor: AppFlavor) {
  // White-label flavors use a surface-to-surface gradient, which tints the icon a flat surface
  // color. Other flavors blend primaryContainer, surface and tertiaryContainer from left to right.
  val gradientBrush =
    Brush.horizontalGradient(
      colors =
        if (appFlavor.isWhiteLabelTripPlans) {
          listOf(
            MaterialTheme.colorScheme.surface,
            MaterialTheme.colorScheme.surface,
          )
        } else {
          listOf(
            MaterialTheme.colorScheme.primaryContainer,
            MaterialTheme.colorScheme.surface,
            MaterialTheme.colorScheme.tertiaryContainer,
          )
        }
    )
  Column(verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
    // Phone icon
    Box {
      // A graphicsLayer with alpha just below 1 forces an offscreen layer. The SrcAtop blend then
      // mixes only with the icon's own pixels, not with whatever is drawn behind it.
      Icon(
        painterResource(id = R.drawable.rounded_phone_iphone_48),
        null,
        Modifier.graphicsLayer(alpha = 0.99f).drawWithCache {
          onDrawWithContent {
            drawContent()
            // SrcAtop paints the brush only over the icon's pixels, not the whole rect.
            drawRect(gradientBrush, blendMode = BlendMode.SrcAtop)
          }
        },
      )
      // This icon is drawn second in the Box, so it sits on top of the tinted phone, with both
      // aligned at the Box's default top-start corner.
      Icon(painterResource(id = R.drawable.rounded_open_in_browser_48), null)
    }

    // Directions
    Text(
      modifier = Modifier.widthIn(max = 280.dp),
      text =
        "Tap the mobile app link on the itinerary your " +
          appFlavor.customTravelAgentWording +
          " shared with you.",
      style = MaterialTheme.typography.bodyLarge,
    )

    // Only the RENBEVIA_TRIP_PLANS flavor shows the button that opens the web page.
    if (appFlavor == AppFlavor.RENBEVIA_TRIP_PLANS) Button(onClick = { openWebPage("https://itinerary-site.example") }) {
      // onPrimary contrasts with the Material 3 Button's default container color, which is
      // primary.
      Text(
        "Create your own free itinerary here",
        color = MaterialTheme.colorScheme.onPrimary,
        style = MaterialTheme.typography.titleMedium,
      )
    }
  }
}

@Composable
@Preview
fun TripPlansMagicLinkExplainerPreview() {
  // This previews the flavor that also shows the web-page button, so the icon, the text and the
  // button all appear.
  TripPlansMagicLinkExplainer(appFlavor = AppFlavor.RENBEVIA_TRIP_PLANS)
}
