package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R

/** A row of the wallet history: the entry's type, amount and date. */
class WalletHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val typeText: TextView = view.findViewById(R.id.wallet_type)
    val amountText: TextView = view.findViewById(R.id.wallet_amount)
    val dateText: TextView = view.findViewById(R.id.wallet_date)
}
