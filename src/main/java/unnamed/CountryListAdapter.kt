package unnamed

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.connection.responseModels.Country
import com.aldania.client.dialogs.countrylist.CountryListDialog

/**
 * The country picker's rows (name and dial code). It watches the search field and shows the
 * countries whose name or dial code contains the text; an empty result is broadcast as
 * RECEIVE_NO_ITEM_FOUND. A tap hands the country back (ClickHandler3 kind 2).
 */
class CountryListAdapter(
    val activity: Activity,
    private val allCountries: List<Country>,
    val dialog: CountryListDialog
) : RecyclerView.Adapter<CountryViewHolder>(), TextWatcher {

    /** The rows shown now: every country, or those matching the search. */
    var countries: List<Country> = allCountries

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.child_country, parent, false)
        return CountryViewHolder(row)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = countries[position]
        holder.name.text = country.name
        holder.dialCode.text = country.dialCode
        holder.itemView.setOnClickListener(ClickHandler3(2, this, holder))
    }

    override fun getItemCount(): Int = countries.size

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val query = s?.toString()?.trim() ?: ""
        countries = if (query.isEmpty()) allCountries else allCountries.filter {
            (it.name ?: "").contains(query, ignoreCase = true) || (it.dialCode ?: "").contains(query)
        }
        notifyDataSetChanged()
        val intent = Intent("RECEIVE_NO_ITEM_FOUND").putExtra("RECEIVE_NO_ITEM_FOUND", countries.isEmpty())
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }
}
