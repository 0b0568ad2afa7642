package unnamed

import androidx.emoji2.text.EmojiMetadata

/** An emoji to draw: its metadata, and flags (bit 4: the system font draws it, no span is added). */
class SpanSpec(@JvmField val metadata: EmojiMetadata, @JvmField val flags: Int)
