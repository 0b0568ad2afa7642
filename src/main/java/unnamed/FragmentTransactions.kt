package unnamed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/** Starts a transaction on a fragment manager (the code hands the manager twice). */
object FragmentTransactions {
    fun begin(manager: FragmentManager, owner: FragmentManager): FragmentTransaction = manager.beginTransaction()

    fun newTransaction(manager: FragmentManager, owner: FragmentManager): FragmentTransaction = manager.beginTransaction()
}
