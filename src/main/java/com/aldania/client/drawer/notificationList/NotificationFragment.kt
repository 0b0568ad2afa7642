/*
 * Shows a paged list of notifications in a RecyclerView and reloads it from page one when the view
 * is created and on swipe-to-refresh. The fragment owns the notifications list and hands it to
 * NotificationAdapter by reference, so clearing it here also clears what the adapter shows. The
 * presenter gets this fragment as its Navigator and keeps the page cursor and the refreshing flag.
 * HistoryScrollListener gets the same layout manager and this fragment.
 */
package com.aldania.client.drawer.notificationList

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.NotificationData
import unnamed.HistoryScrollListener
import unnamed.Navigator
import unnamed.NotificationAdapter
import unnamed.NotificationBindingBase
import unnamed.NotificationPresenter
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent

class NotificationFragment : BaseFragment<NotificationBindingBase, NotificationPresenter>(),Navigator {

  /**
   * Built on first access from helper, so helper must be assigned before onViewCreated or
   * getViewModel() first runs; later reads return the same cached presenter.
   */
  val notificationViewModel : NotificationPresenter by lazy {
    ViewModelProvider(this, helper)[NotificationPresenter::class.java]
  }
  lateinit var _binding: NotificationBindingBase
  /**
   * Reads _binding, which throws until onViewCreated assigns it.
   */
  val binding: NotificationBindingBase
    get() = _binding

  var adapter : NotificationAdapter?= null
  var isLoaded = false
  lateinit var helper: UseCaseStateHolder
  /** The activity's android injector, set by FieldBinder. */
  @JvmField var loginInjector: ActivityComponent? = null
  val viewModelFactory: UseCaseStateHolder
    get() = helper
  val viewModel: NotificationPresenter
    /**
     * A default getter here would compile to getViewModel() and clash with the override below, so
     * its JVM name is changed.
     */
    @JvmName("notificationPresenter") get() = notificationViewModel
  val viewModel4: NotificationPresenter
    get() = notificationViewModel

  override fun getLayoutId(): Int = R.layout.fragment_notification

  override fun getViewModel(): NotificationPresenter = notificationViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val callback = activity ?:return
    // The callback is registered with this fragment as lifecycle owner, so it stops receiving back
    // presses once the fragment is destroyed.
    callback.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if(parentFragmentManager.backStackEntryCount > 0){
          parentFragmentManager.popBackStack()
        }else{
          // Disabling the callback first lets the re-dispatched back press reach the next handler
          // instead of coming back here in a loop.
          isEnabled = false
          callback.onBackPressedDispatcher.onBackPressed()
        }
      }
    })
  }

  /**
   * The adapter shares this list, so it must only be changed in step with a notify on the adapter.
   */
  private val notifications : ArrayList<NotificationData> = arrayListOf()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    _binding = getBinding()
    notificationViewModel.setNavigator(this)
    binding.backButton.setOnClickListener{
      parentFragmentManager.popBackStack()
    }

    binding.swipeRefreshLayout.setOnRefreshListener { fetchFromFirstPage() }
    // This runs before the adapter is created, so the notify in fetchFromFirstPage is skipped on
    // this first call; the list is still empty then.
    fetchFromFirstPage()
    adapter = NotificationAdapter(notifications)
    val layoutLayoutManager = LinearLayoutManager(context)
    binding.recyclerView.layoutManager = layoutLayoutManager
    binding.recyclerView.adapter = adapter

    binding.recyclerView.addOnScrollListener(HistoryScrollListener(layoutLayoutManager,this))
  }

  /** Shows the loading view and fetches again from the first page, the list emptied. */
  private fun fetchFromFirstPage() {
    notificationViewModel.isRefreshing.set(true)
    binding.loadingView.show()
    // A refresh starts again from the first page.
    notifications.clear()
    adapter?.notifyDataSetChanged()
    // The page state goes back to page 1 and not-last before fetchNotifications() is called.
    notificationViewModel.currentPage = 1
    notificationViewModel.mLastPage = false
    notificationViewModel.fetchNotifications()
  }

}
