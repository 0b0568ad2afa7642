package unnamed

import androidx.camera.view.PreviewView

/** Refers a surface request on to the preview view that shows it. */
class PreviewViewHolder(@JvmField val previewView: PreviewView)
