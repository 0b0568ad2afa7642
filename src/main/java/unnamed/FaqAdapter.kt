/*
 * Shows a list of FAQ entries. Each row is inflated from faq_list_helper and gets the entry's
 * question and answer. Its toggle gets a ClickDispatcher built with code 6, this adapter and the
 * row's holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.connection.responseModels.FaqModel

class FaqAdapter(val faqs: ArrayList<FaqModel>) : RecyclerView.Adapter<FaqViewHolder>() {

    /**
     * One flag for the whole adapter, not one per row.
     */
    var expanded: Boolean = false

    override fun getItemCount(): Int = faqs.size

    override fun onBindViewHolder(holder: FaqViewHolder, i: Int) {
        val faq = faqs[i]
        holder.question.text = faq.question
        holder.answer.text = faq.answer
        holder.toggle.setOnClickListener(ClickDispatcher(6, this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder =
            FaqViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.faq_list_helper, parent, false))
}
