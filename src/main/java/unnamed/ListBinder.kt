package unnamed

/** The [ScreenBinder] of a list screen, numbered among the list screens. */
class ListBinder(presenter: ComponentFactory, index: Int) : ScreenBinder(presenter, index)
