/*
 * Keeps only sidecar display features of the fold or hinge type; any other type yields false.
 */
package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

private val foldFeaturePredicate: (SidecarDisplayFeature) -> Boolean =
      { feature ->
        feature.type == SidecarDisplayFeature.TYPE_FOLD ||
                feature.type == SidecarDisplayFeature.TYPE_HINGE
      }
