package unnamed

/** A solver variable of a goal row: its strength for each of the 9 strength levels. */
class GoalVariable(@JvmField val strengths: FloatArray = FloatArray(9))
