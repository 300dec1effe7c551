/*
 * Wraps Glide's Compose image loader so callers load an image from a nullable URL string, passing
 * each display option straight through to GlideImage. The default request transform returns its
 * builder unchanged, so Glide's request is left as is unless a caller supplies one.
 */
package com.renbevia.renbevia.ui.components

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.RequestBuilderTransform
import com.bumptech.glide.integration.compose.Transition

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun RenbeviaImage(
  imageUrl: String?,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  alignment: Alignment = Alignment.Center,
  contentScale: ContentScale = ContentScale.Fit,
  alpha: Float = 1f,
  colorFilter: ColorFilter? = null,
  transition: Transition.Factory? = null,
  requestBuilderTransform: RequestBuilderTransform<Drawable> = { it },
) {
  // Arguments up to colorFilter are matched by position, so they must keep GlideImage's parameter
  // order; the last two are named.
  GlideImage(
    imageUrl,
    contentDescription,
    modifier,
    alignment,
    contentScale,
    alpha,
    colorFilter,
    transition = transition,
    requestBuilderTransform = requestBuilderTransform,
  )
}
