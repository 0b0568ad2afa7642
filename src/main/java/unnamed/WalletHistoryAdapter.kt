/*
 * A RecyclerView adapter that lists wallet history rows inflated from wallet_histroy_list_helper,
 * each showing the entry's type, amount and creation time.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.WalletResponsModel

class WalletHistoryAdapter(
    private val historyList: ArrayList<WalletResponsModel>,
    private val response: BaseResponse.DataObjectsAllApi,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Create
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WalletHistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.wallet_histroy_list_helper, parent, false)
        )
    }

    // Binding with data
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates WalletHistoryViewHolder.
        val myViewHolder = holder as WalletHistoryViewHolder
        myViewHolder.typeText.text = historyList[position].type
        // The amount is prefixed with the response's currency and a space; for example, currency
        // "USD" and amount "50" give "USD 50".
        myViewHolder.amountText.text = response.currency + " " + historyList[position].amount
        myViewHolder.dateText.text = historyList[position].createdAt

    }

    override fun getItemCount(): Int {
        return historyList.size
    }
}
