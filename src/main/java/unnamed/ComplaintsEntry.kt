package unnamed

import com.aldania.client.connection.responseModels.ComplaintsModel

/** One complaint category row: the category, whether it is the chosen one, its title and its holder. */
class ComplaintsEntry {
    var complaint: ComplaintsModel? = null
    var selected: ObservableBoolean? = null
    var title: ObservableString? = null
    var holder: SelectionClickListener? = null
}
