/*
 * Holds an emitter configuration, a scale, its own Random and an x/y offset that starts at zero.
 * applyVariance spreads rotation speeds: it returns 0 when rotation is disabled, and otherwise the
 * speed shifted randomly by up to variance times speed in either direction.
 */
package unnamed

import java.util.Random
import nl.dionsegijn.konfetti.core.Rotation as RotationConfig
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig

public class ParticleEmitter(
    emitterConfig: EmitterConfig,
    scale: Float
) {
    public val config: EmitterConfig
    public val scale: Float
    public val random: Random
    public var offsetX = 0f
    public var offsetY = 0f

    init {
        this.config = emitterConfig
        this.scale = scale
        this.random = Random()
    }

    public fun applyVariance(rotation: RotationConfig): Float {
        if (!rotation.enabled) return 0f
        // factor is uniform in [-1, 1). With speed 10 and variance 0.2, the result lies between 8
        // and 12.
        val factor = random.nextFloat() * 2f - 1f
        return rotation.variance * rotation.speed * factor + rotation.speed
    }
}
