/*
 * Lists promo entries, inflating child_promo through data binding for each row and wrapping it in
 * a PromoCodeAdapter holder that receives the whole list, the session, the API service and the
 * dialog; binding a row only calls the holder's bind with its position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.drawer.applyPromo.ApplyPromoDialog

class PromoAdapter(
    val promos: ArrayList<Any>?,
    val session: Session,
    val mConnect: ApiService,
    val dialog: ApplyPromoDialog?
) :
    RecyclerView.Adapter<BaseViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val bindingId = ChildPromoBinding.bindingId
        val promoCodeAdapter = DataBindingUtil.inflate<ChildPromoBinding>(
            inflater,
            R.layout.child_promo,
            parent,
            false
        )

        // promos and dialog must be non-null by the time rows are created, or !! throws.
        return PromoCodeAdapter(
            promoCodeAdapter,
            promos!!,
            session,
            mConnect,
            dialog!!
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return promos!!.size
    }
}
