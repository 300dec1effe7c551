/*
 * Draws the logo resource above the text in one full-width column, with 16dp of padding and both
 * children centred horizontally.
 */
package com.renbevia.renbevia.login

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Header of the account creation card: a logo with a centred line of text below it.
 */
@Composable
fun SimpleHeaderView(text: String, @DrawableRes imageResource: Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // A null contentDescription leaves the logo out of accessibility announcements, so only
        // the text below it is read.
        Image(painter = painterResource(imageResource), contentDescription = null)
        // The top padding puts an 8dp gap between the logo and the text.
        Text(text = text, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 8.dp))
    }
}
