/*
 * Holds the state of one confetti particle. That state is the fixed launch settings passed to the
 * constructor plus the mutable values that change while it moves, such as velocity, current size,
 * alpha and whether it is still alive.
 */
package unnamed

import nl.dionsegijn.konfetti.core.models.Shape as ParticleShape
import nl.dionsegijn.konfetti.core.models.Vector as PointVector

public class Particle(
    public val origin: PointVector,
    public val color: Int,
    public val startSize: Float,
    public val endSize: Float,
    public val shape: ParticleShape,
    public var startTime: Long,
    public val fading: Boolean,
    public val acceleration: PointVector,
    public val strokeWidth: Float,
    public val maxRadius: Float,
    public val lifeSpan: Float,
    public val drag: Float
) {
    public var radius: Float = 0.0f
    public var sizeStep: Float = 0.0f
    public var alphaStep: Int = 0
    public val velocity: PointVector = PointVector(0.0f, 0.0f)
    public var sizeCurrent: Float = startSize
    public val drift: PointVector = PointVector(0.0f, 0.02f)
    /**
     * Starts fully opaque at 255, the top of the 0–255 alpha range.
     */
    public var alpha: Int = 255
    public var alive: Boolean = true
}
