package unnamed

/** A key of the injector's view-model map, bound to ValueFactory kind 27 (a SessionRequestViewModel); no screen asks for it. */
class CompanyViewModel : HandleStore()
