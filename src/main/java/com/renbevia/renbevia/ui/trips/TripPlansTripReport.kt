/*
 * Renders one trip as a 200dp-tall card: a cropped image with rounded corners is drawn first, a
 * dark vertical gradient is layered over it, and the trip's name and date are stacked last at the
 * bottom-left so they paint on top. All shown values come from a TripReportDisplay, whose defaults
 * keep both text lines non-null.
 */
package com.renbevia.renbevia.ui.trips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renbevia.renbevia.ui.components.RenbeviaImage

@Composable
fun TripPlansTripReport(
    tripReport: TripReportDisplay,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied before the fixed height, so width and outer spacing come
    // from the caller while the card height is always 200dp.
    Box(
        modifier = modifier
            .height(200.dp)
    ) {
        // Clipping this inner box rounds the image and the gradient together; the text column sits
        // outside it and is not clipped.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
        ) {
            // Crop scales the image to fill its bounds and trims the overflow instead of
            // letterboxing; a null imageUrl is passed straight through to RenbeviaImage.
            RenbeviaImage(
                imageUrl = tripReport.imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )

            // Darkens the lower part of the image so the text on top stays readable
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.25f),
                                Color.Black.copy(alpha = 0.75f)
                            ),
                            startY = 50f,
                            endY = 200f
                        )
                    )
            )
        }

        // Declared after the image box, so it is drawn above the image and gradient; the 12dp
        // padding keeps the text off the card edges and the two lines sit 4dp apart.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(12.dp)
                .align(Alignment.BottomStart)
        ) {
            // The text is white in both lines because it always sits over the darkened lower part
            // of the card.
            Text(
                text = tripReport.name,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )

            Text(
                text = tripReport.dateDisplay,
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Shows the card in the IDE preview using the fixed sample from TripReportDisplay.previewData.
 */
@Preview
@Composable
fun TripPlansTripReportPreview() {
    TripPlansTripReport(TripReportDisplay.previewData())
}
