package unnamed

/** One of the four slots that the no-argument ChallengeCallbackHandler makes, each made with a size of 7. */
class Bucket(size: Int)
