/*
 * A RecyclerView adapter for notification entries, each row inflated from notification_helper and
 * filled with a title, message, date and an image loaded through Glide. The items property returns
 * the same backing list the adapter reads, so changes made through it reach the rows once the
 * adapter is notified.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions
import com.aldania.client.R
import com.aldania.client.connection.responseModels.NotificationData

class NotificationAdapter(private val list: ArrayList<NotificationData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    val items: ArrayList<NotificationData>
        get() = list

    // Create
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NotificationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.notification_helper, parent, false)
        )
    }

    // Binding with data
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates NotificationViewHolder.
        val myViewHolder = holder as NotificationViewHolder

        myViewHolder.titleText.text = list[position].title
        myViewHolder.messageText.text = list[position].message
        myViewHolder.dateText.text = list[position].date
        // Starts a load only when an image is present. simple_profile_bg shows while loading and
        // when loading fails.
        if (list[position].image!=null){
            Glide.with(myViewHolder.itemView.context)
                .load(list[position].image)
                .apply(GlideRequestOptions().placeholder(R.drawable.simple_profile_bg).error(R.drawable.simple_profile_bg))
                .into(myViewHolder.imageView);
        } else {
            // Clearing cancels any Glide load still pending for this recycled view, so a late
            // image cannot replace the fallback.
            Glide.with(myViewHolder.itemView.context).clear(myViewHolder.imageView)
            myViewHolder.imageView.setImageResource(R.drawable.simple_profile_bg)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
