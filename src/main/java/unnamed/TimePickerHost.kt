package unnamed

/** A time picker that shows one of its input presenters at a time. */
interface TimePickerHost {
    val activePresenter: Any?
}
