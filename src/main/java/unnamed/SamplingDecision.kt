package unnamed

/** Something that decides whether this process is sampled. */
interface SamplingDecision
