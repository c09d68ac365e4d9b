// Stand-in for the Backdrop renderer's layer backdrop (see com/kyant/backdrop/Backdrop.kt): nothing is
// recorded into it, so it shows nothing.
package com.kyant.backdrop.backdrops

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.kyant.backdrop.Backdrop

/** The backdrop that a layer of the screen would record. */
class LayerBackdrop : Backdrop

@Composable
fun rememberLayerBackdrop(): LayerBackdrop = remember { LayerBackdrop() }
