/*
 * Holds the settings for one konfetti burst: launch angle and spread, speed range and damping,
 * particle sizes, colours and shapes, lifetime and fade-out, start position, delay, rotation, and
 * the emitter config that paces the particles.
 */
package unnamed

import nl.dionsegijn.konfetti.core.Position as ColorPosition
import nl.dionsegijn.konfetti.core.Rotation as RotationConfig
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape as ParticleShape
import nl.dionsegijn.konfetti.core.models.Shape.Circle as CircleShape
import nl.dionsegijn.konfetti.core.models.Shape.Square as SquareShape
import nl.dionsegijn.konfetti.core.models.Size as ParticleSize

data class Party @JvmOverloads constructor(
    val angle: Int = 0,
    val spread: Int = 360,
    val speed: Float = 0f,
    val maxSpeed: Float = 30f,
    val damping: Float = 0.9f,
    val size: List<ParticleSize> = listOf(ParticleSize.SMALL, ParticleSize.MEDIUM, ParticleSize.LARGE),
    val colors: List<Int>,
    val shapes: List<ParticleShape> = listOf(SquareShape, CircleShape),
    val timeToLive: Long = 2000,
    val fadeOutEnabled: Boolean = true,
    val position: ColorPosition,
    val delay: Int = 0,
    val rotation: RotationConfig = RotationConfig(),
    val emitter: EmitterConfig
)
