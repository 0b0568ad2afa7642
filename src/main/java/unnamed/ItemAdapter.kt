/*
 * Feeds one of three item lists into a RecyclerView and picks the layout, the holder type and the
 * binding by the variant fixed at construction. onCreateViewHolder inflates a data-binding layout
 * wrapped in a SelectionClickListener for every variant except 1. For variant 1 it inflates
 * item_agency_package into an HourViewHolder. onBindViewHolder either hands off to the holder's
 * bind(i) or, for variant 1, sets the package name and its selected look itself. selectedSlug is
 * the state that decides which package row is drawn as selected.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.rentalPackageModel.PackageDetail
import com.aldania.client.drawer.complaint.addComplaints.ComplaintFragment
import com.aldania.client.drawer.suggestion.SuggestionFragment

// Variant 0 lists complaints, 1 rental packages, any other suggestions
class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @JvmField
    val variant: Int

    @JvmField
    val items: List<*>

    /**
     * For variant 0 this must be a ComplaintFragment, and for any variant other than 0 or 1 a
     * SuggestionFragment, or the cast in onCreateViewHolder throws.
     */
    @JvmField
    val host: Any?

    @JvmField
    var selectedSlug: String? = null

    constructor(items: ArrayList<*>, host: BaseFragment<*, *>?, variant: Int) : super() {
        this.variant = variant
        this.items = items
        this.host = host
    }

    /**
     * Always yields variant 1 and accepts any List, because the package branch never casts items
     * to ArrayList.
     */
    constructor(items: List<*>, host: PackageSelectionHost?, selectedSlug: String?) : super() {
        this.variant = 1
        this.items = items
        this.host = host
        this.selectedSlug = selectedSlug
    }

    override fun getItemCount(): Int {
        // Variants other than 1 cast items back to ArrayList, which holds for lists given to the
        // first constructor; variant 1 reads the List directly.
        when (variant) {
            0 -> return (items as ArrayList<*>).size
            1 -> return items.size
            else -> return (items as ArrayList<*>).size
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        when (variant) {
            0 -> {
                (viewHolder as BaseViewHolder).bind(i)
                return
            }
            1 -> {
                val hourViewHolder = viewHolder as HourViewHolder
                val packageDetail: PackageDetail = items[i] as PackageDetail
                val obj = packageDetail.name
                val packageHrHis: TextView = hourViewHolder.hourText
                packageHrHis.text = obj
                val adapter: ItemAdapter = hourViewHolder.adapter
                // Kotlin == compares with equals, so a package counts as selected when its slug
                // has the same text as selectedSlug, even if it is a different String object.
                val slug: Boolean = adapter.selectedSlug == packageDetail.slug
                val root: View = hourViewHolder.root
                // Both branches set the background and the text colour because RecyclerView reuses
                // rows; setting only the selected case would leave a recycled row still looking
                // selected.
                if (slug) {
                    root.setBackgroundResource(R.drawable.ic_selected_package_item_bg)
                    packageHrHis.setTextColor(
                        ContextCompat.getColor(
                            packageHrHis.context,
                            R.color.buttonTextColor
                        )
                    )
                } else {
                    root.setBackgroundResource(R.drawable.ic_unselected_package_item_bg)
                    packageHrHis.setTextColor(
                        ContextCompat.getColor(
                            packageHrHis.context,
                            R.color.black
                        )
                    )
                }
                // A new listener is attached on every bind, so it refers to the package now shown
                // in this row rather than one from an earlier binding of the reused view.
                root.setOnClickListener(ClickHandler3(8, adapter, packageDetail))
                return
            }
            else -> {
                (viewHolder as BaseViewHolder).bind(i)
                return
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val host = this.host
        val items = this.items
        when (variant) {
            0 -> {
                val layoutInflate: LayoutInflater = LayoutInflater.from(viewGroup.context)
                val sdkInt = ItemComplaintsBinding.sdkInt
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                val res = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflate,
                    R.layout.item_complaints,
                    viewGroup,
                    false
                ) as ItemComplaintsBinding
                return SelectionClickListener(res, items as ArrayList<Any>, host as ComplaintFragment, this)
            }
            1 -> {
                val view: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_agency_package, viewGroup, false)
                return HourViewHolder(this, view)
            }
            else -> {
                val layoutInflate: LayoutInflater = LayoutInflater.from(viewGroup.context)
                val sdkInt = ItemSuggestionBinding.sdkInt
                val res2 = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflate,
                    R.layout.item_suggestion,
                    viewGroup,
                    false
                ) as ItemSuggestionBinding
                return SelectionClickListener(res2, items as ArrayList<Any>, host as SuggestionFragment, this)
            }
        }
    }
}
