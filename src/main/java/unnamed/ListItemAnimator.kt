package unnamed

/** Another name the code gives RecyclerView's DefaultItemAnimator. */
typealias ListItemAnimator = androidx.recyclerview.widget.DefaultItemAnimator
