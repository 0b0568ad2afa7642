package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R

/** A row of the notification list: its picture, title, message and date. */
class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.notification_image)
    val titleText: TextView = view.findViewById(R.id.notification_title)
    val messageText: TextView = view.findViewById(R.id.notification_message)
    val dateText: TextView = view.findViewById(R.id.notification_date)
}
