/*
 * Shows one trip report as a row: a 48dp cropped thumbnail with optional status marks beside a
 * column holding its name and date. The inner thumbnail Box clips the image, the slanted overlay
 * band and the flag icon to rounded corners. The outer Box does not clip, so the unseen-items
 * badge can hang past the thumbnail's top-left corner. The overlay colour and the flag icon are
 * both chosen from isProposal, which wins over isApproved when both are true.
 */
package com.renbevia.renbevia.ui.trips

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.components.RenbeviaImage
import com.renbevia.renbevia.ui.theme.customColorsScheme

@Composable
fun ProTripReport(
    tripReport: TripReportDisplay,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier
    ) {
        Box {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(4.dp))
            ) {
                RenbeviaImage(
                    imageUrl = tripReport.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                // The band and icon appear only for proposals or approved reports; neither flag
                // set leaves the bare image.
                if (tripReport.isProposal || tripReport.isApproved) {
                    // Resolved during composition so the draw lambda below only captures a plain
                    // Color value.
                    val overlayColor = if (tripReport.isProposal) {
                        MaterialTheme.customColorsScheme.proposalOverlay
                    } else {
                        MaterialTheme.customColorsScheme.proposalApprovedOverlay
                    }

                    // The Spacer serves only as a full-size drawing surface; drawWithCache builds
                    // the path again only when the size changes, and onDrawBehind reuses it for
                    // every draw.
                    Spacer(
                        modifier = Modifier
                            .fillMaxSize()
                            .drawWithCache {
                                // Slanted band rising from the bottom-left towards the right edge
                                val path = Path().apply {
                                    moveTo(0f, size.height)
                                    // On a 48-pixel square the band's top edge runs from y 43.2 on
                                    // the left up to y 15.84 on the right, filling the lower-right
                                    // area.
                                    lineTo(0f, (size.height * 0.9).toFloat())
                                    lineTo(size.width, (size.height * 0.33).toFloat())
                                    lineTo(size.width, size.height)
                                    close()
                                }
                                onDrawBehind {
                                    drawPath(path, color = overlayColor)
                                }
                            }
                    )

                    // Offset 32dp on a 12dp icon places it at 32–44dp, inside the 48dp thumbnail
                    // near its bottom-right corner over the band.
                    Icon(
                        painter = painterResource(
                            if (tripReport.isProposal) R.drawable.ic_flag else R.drawable.ic_flag_check
                        ),
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier
                            .size(12.dp)
                            .offset(32.dp, 32.dp)
                    )
                }
            }

            if (tripReport.hasUnseenItems) {
                val circleColor = MaterialTheme.customColorsScheme.actionCritical

                // The 16dp canvas moved by -4dp spans -4 to 12dp, so the dot is centred 4dp in
                // from the thumbnail's corner and spills outside it.
                Canvas(
                    modifier = Modifier
                        .size(16.dp)
                        .offset(x = (-4).dp, y = (-4).dp)
                        .align(Alignment.TopStart)
                ) {
                    // A radius of 8dp is half the 16dp canvas, so the dot fills it exactly.
                    drawCircle(
                        color = circleColor,
                        radius = 8.dp.toPx()
                    )
                    // Drawn after the fill so the white 1dp ring stays visible around the dot.
                    drawCircle(
                        color = Color.White,
                        radius = 8.dp.toPx(),
                        style = Stroke(width = 1.dp.toPx())
                    )
                }
            }
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = tripReport.name,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.customColorsScheme.contentImportant
            )

            Text(
                text = tripReport.dateDisplay,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.customColorsScheme.contentSubtle
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun ProTripReportPreview() {
    // Sample data from TripReportDisplay.previewData() rendered on the theme background for the
    // IDE preview.
    ProTripReport(
        tripReport = TripReportDisplay.previewData(),
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
    )
}
