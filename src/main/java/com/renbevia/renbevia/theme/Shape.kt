/*
 * Defines one shared shape set that gives small, medium and large components the same 4dp rounded
 * corners.
 */
package com.renbevia.renbevia.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

private val RenbeviaShapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(4.dp)
)

/**
 * Each call returns the same instance rather than a new one.
 */
fun getRenbeviaShapes(): Shapes {
    return RenbeviaShapes
}
