/*
 * Shows each rating question with a yes/no radio group. The group's checked button mirrors the
 * answer map in the fragment's view model, keyed by question id, and writes back to that map.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.connection.BaseResponse
import com.aldania.client.drawer.rating.RatingFragment

/**
 * The rating page's questions. Checking yes or no stores 1 or 0 under the question's id in the
 * view model's selectedAnswers, which the rating request sends.
 */
class QuestionsAdapter(
    private val questions: ArrayList<BaseResponse.InvoiceQuestionsList>?,
    private val fragment: RatingFragment
) : RecyclerView.Adapter<QuestionsAdapter.Holder>() {

    class Holder(val binding: RatingQuestionHelperBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(BindingInflater.inflate(LayoutInflater.from(parent.context), R.layout.rating_question_helper, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * This is only reached with a non-null list, since getItemCount gives 0 when questions is
         * null.
         */
        val question = questions!![position]
        val answers = fragment.getViewModel().selectedAnswers
        holder.binding.textView.text = question.question
        /**
         * The recycled row's old listener comes off first, so checking the stored answer below
         * writes nothing into the map, not even into the previous question's entry.
         */
        holder.binding.radioGroup.setOnCheckedChangeListener(null)
        when (answers[question.id]) {
            1 -> holder.binding.radioGroup.check(R.id.answerYes)
            0 -> holder.binding.radioGroup.check(R.id.answerNo)
            else -> holder.binding.radioGroup.clearCheck()
        }
        /**
         * A question with no entry shows no choice until the user picks one, and that pick stores
         * 1 or 0.
         */
        holder.binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            answers[question.id] = if (checkedId == R.id.answerYes) 1 else 0
        }
    }

    override fun getItemCount(): Int = questions?.size ?: 0
}
