/*
 * Shows a list of languages, marking the selected row by showing a tick instead of a checkbox.
 * Rows are inflated from lang_items, and tapping a row passes its position, the list and its
 * holder to the LanguageFrag listener's selectLang.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.connection.responseModels.Languages
import com.aldania.client.drawer.language.LanguageFrag

class LanguageAdapter : RecyclerView.Adapter<LanguageViewHolder>() {

    /**
     * Both must be assigned before the adapter is used; reading either while unset throws.
     */
    lateinit var languages: List<Languages>
    lateinit var listener: LanguageFrag
    /**
     * Starts at 0, so the first language shows as selected; a new value only appears on rows that
     * are bound again.
     */
    var selectedPosition = 0

    // The names ClickHandler3 gives the listener and the list.
    val navigator: LanguageFrag
        get() = listener
    val languageList: List<Languages>
        get() = languages

    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val title = languages[position].name
        holder.text.text = title

        val selectedPosition = selectedPosition
        val chkBox = holder.checkBox
        val tickChkBox = holder.tick
        if (selectedPosition == position) {
            tickChkBox.setVisibility(View.VISIBLE)
            chkBox.setVisibility(View.GONE)
        } else {
            tickChkBox.setVisibility(View.GONE)
            chkBox.setVisibility(View.VISIBLE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.lang_items, parent, false)


        return LanguageViewHolder(view).apply {
            text = view.findViewById(R.id.lang_item)
            checkBox = view.findViewById(R.id.chkbox)
            tick = view.findViewById(R.id.tick_chk_box)
            view.setOnClickListener { listener.selectLang(adapterPosition, languages, this) }
        }
    }

}
