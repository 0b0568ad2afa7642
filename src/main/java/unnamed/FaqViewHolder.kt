package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R

/** One FAQ row of layout faq_list_helper: the question, its answer and the expand/collapse icons. */
class FaqViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val question: TextView = view.findViewById(R.id.question)
    val answer: TextView = view.findViewById(R.id.answer)
    val toggle: View = view.findViewById(R.id.toggle)
    val expandedIcon: View = view.findViewById(R.id.expanded_icon)
    val collapsedIcon: View = view.findViewById(R.id.collapsed_icon)
}
