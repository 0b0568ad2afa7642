/*
 * Builds the state for one agency row on the rental confirm screen: the package title on the card,
 * whether book-now shows, and the nested list of that agency's packages. All of it is computed
 * once in the constructor from the agent detail and the confirm fragment. A row built while the
 * fragment has no context gets no layout manager and no adapter. Package rows report back through
 * a selection callback that holds this row.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aldania.client.connection.responseModels.rentalPackageModel.AgentDetail
import com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment

class AgentItemViewModel(
    val agentDetail: AgentDetail,
    val navigator: FragmentProvider,
    binding: RentalPackageBindingBase,
    etaFiltered: Boolean,
    val adapter: NavigationAdapter
) {
    val showBookNow: Boolean
    val isSelected = ObservableBoolean(false)
    val packageTitle: ObservableString

    /** The confirm screen this agency row belongs to. */
    val fragment: FragmentProvider get() = navigator
    /** True while the price of a package of this agency is being asked for (isSelected). */
    val isLoading: ObservableBoolean get() = isSelected

    init {
        // The navigator must be the rental confirm fragment; any other provider makes this cast
        // throw ClassCastException.
        val f = navigator as RentalRideConfirmFragment
        val detailsMap = f.getDetailsMap()
        // The title comes from the fragment's details map, keyed by the agent's slug. A null or
        // empty map, a null slug or a missing key all fall back to the fixed prompt text.
        packageTitle =
            if (detailsMap != null && !detailsMap.isEmpty()
                && agentDetail.slug != null
                && f.getDetailsMap()!!.containsKey(agentDetail.slug)
            ) {
                ObservableString(f.getDetailsMap()!!.get(agentDetail.slug))
            } else {
                ObservableString("Select your package")
            }
        val tb = PackageSelectionCallback(this)
        // Outside the ETA-filtered list every card shows book-now; in it, each follows its agent detail.
        showBookNow = if (!etaFiltered) {
            true
        } else {
            agentDetail.showBookNow
        }
        if (f.getContextOrNull() != null) {
            val layoutManager: GridLayoutManager = GridLayoutManager(
                f.getContextOrNull(),
                1,
                RecyclerView.VERTICAL,
                false
            )
            val recyclerView: RecyclerView = binding.packageRecycler
            recyclerView.setLayoutManager(layoutManager)
            // With null package details the recycler keeps its layout manager but gets no adapter,
            // so it shows no rows.
            if (agentDetail.packageDetails != null) {
                recyclerView.setAdapter(
                    ItemAdapter(
                        agentDetail.packageDetails!!,
                        tb,
                        if (f.isAdded) {
                            f.getLazyViewModel().selectedSlug
                        } else {
                            null
                        }
                    )
                )
            }
        }
    }
}
