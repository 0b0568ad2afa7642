/*
 * Lists complaint or suggestion history in a RecyclerView. Each row inflates
 * item_complaint_history, and onBindViewHolder copies the title, answer and date of the item at
 * that position. The two model types go through separate branches that read the same three fields.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.connection.responseModels.ComplaintHistoryModel
import com.aldania.client.connection.responseModels.SuggestionHistoryModel

/**
 * Rows of a complaint or suggestion history (layout item_complaint_history): title, the rider's
 * text and the date sent. items holds ComplaintHistoryModel.Complaints or
 * SuggestionHistoryModel.Suggestion.
 */
open class ComplaintsAdapter(val items: ArrayList<Any>, val host: Any) :
    RecyclerView.Adapter<ComplaintsAdapter.Row>() {

    /**
     * The three views are found once, when the holder is created, not on each bind.
     */
    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val answer: TextView = view.findViewById(R.id.answer)
        val date: TextView = view.findViewById(R.id.date)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_complaint_history, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        // An item of any other type matches no branch. Because holders are recycled, the row then
        // keeps the texts of the last item it showed.
        when (val item = items[position]) {
            is ComplaintHistoryModel.Complaints -> {
                holder.title.text = item.title
                holder.answer.text = item.answer
                holder.date.text = item.date
            }
            is SuggestionHistoryModel.Suggestion -> {
                holder.title.text = item.title
                holder.answer.text = item.answer
                holder.date.text = item.date
            }
        }
    }
}
