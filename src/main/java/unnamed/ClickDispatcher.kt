package unnamed

/** Another name the code gives ClickHandler3 (the FAQ row's expand and collapse, kind 6). */
typealias ClickDispatcher = ClickHandler3
