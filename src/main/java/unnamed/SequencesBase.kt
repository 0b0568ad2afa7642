package unnamed

/** Base of the sequence helpers (SequenceFactory). */
abstract class SequencesBase
