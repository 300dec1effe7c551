/*
 * Draws a contact's avatar as a 50dp circle filled with one of a fixed palette of colors, chosen
 * from the contact's id, with the initials centered in bold white text. Because the color comes
 * only from the id, a given contact gets the same color on every render.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.renbevia.repositoriesimpl.models.Contact

@Composable
fun ContactIcon(contact: Contact) {
    // The palette has eighteen colors. Adding or removing entries changes the color of existing
    // contacts, since the id is reduced modulo this list's size.
    val colorList = listOf(
        Color(0xFFF2BB13), Color(0xFFE55399), Color(0xFFFF8A3C),
        Color(0xFF66CC99), Color(0xFF90D5EC), Color(0xFF9B51E0),
        Color(0xFF19587C), Color(0xFFB61C66), Color(0xFFD55500),
        Color(0xFF339966), Color(0xFF219AC2), Color(0xFF4E1781),
        Color(0xFFBFD833), Color(0xFFEF95C0), Color(0xFFF6B890),
        Color(0xFF7AD9CD), Color(0xFFBCE5F3), Color(0xFFCDA8EF)
    )

    // For example, id 20 gives 20 rem 18 = 2, which selects the third color. The remainder is
    // converted to Int so it can index the list.
    val index = contact.id?.rem(colorList.size)?.toInt()
    val color = colorList[index!!]

    Box(
        modifier = Modifier
            .size(50.dp)
            .clip(CircleShape)
            .background(color),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = contact.initials.toString(),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
