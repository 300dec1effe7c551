/*
 * A Material 3 button with 4 dp corners, the app's blue fill and white text. Clicking it opens a
 * fixed web page through openWebPage. Wrapping it in MaterialTheme gives it theme defaults
 * wherever it is placed, including the headline and shape values the button reads.
 */
package com.renbevia.renbevia.trips

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.openWebPage

/**
 * The button under the empty trips list of the trip plans flavor that opens the trip plans web
 * page.
 */
@Composable
fun PersonalTripsFragmentInfoButton() {
    MaterialTheme {
        Button(
            onClick = { openWebPage("https://itinerary.example") },
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.renbevia_blue), contentColor = Color.White)
        ) {
            Text("Learn About Trip Plans")
        }
    }
}
