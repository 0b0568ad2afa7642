package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

/** An activity with a pager that a "next" action moves. */
open class PaymentActivity : AppCompatActivity() {
    @JvmField
    var viewPager: ViewPager2? = null
}
