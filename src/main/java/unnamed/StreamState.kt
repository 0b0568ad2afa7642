/*
 * Holds the wallet screen's views as fields, plus the view model they show; the superclass is told
 * there are five local observed fields, and a subclass does the binding work.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** The binding of layout fragment_wallet (RentalWalletBinding fills it). */
abstract class StreamState(
    bindingComponent: Any?,
    root: View,
    @JvmField val amountInput: EditText,
    @JvmField val actionButton: FloatingActionButton,
    @JvmField val progressDialog: ProgressDialogBinding,
    @JvmField val currentBalanceLabel: TextView,
    @JvmField val walletBalanceText: TextView,
    @JvmField val proceedButton: Button,
    @JvmField val presetAmountButton1: Button,
    @JvmField val walletHistoryList: RecyclerView,
    @JvmField val presetAmountButton2: Button,
    @JvmField val walletInfoText: TextView
) : ViewDataBinding(bindingComponent, root, 5) {
    /**
     * Starts null; this class only keeps it, and a subclass or caller assigns it.
     */
    @JvmField
    var viewModel: ManagerHolder? = null
}
