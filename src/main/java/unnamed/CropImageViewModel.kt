package unnamed

/** The crop dialog's view model: only the texts (the translation model) are read from it. */
class CropImageViewModel(session: Session, mConnect: ApiService) : BaseRequestPresenter(session, mConnect)
