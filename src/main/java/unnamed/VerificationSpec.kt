package unnamed

/** A [value] to check, how a failed check is reported ([verificationMode]) and where it is logged. */
class VerificationSpec(
    @JvmField val value: Any,
    @JvmField val verificationMode: Int,
    @JvmField val logger: ServiceFactory,
)
