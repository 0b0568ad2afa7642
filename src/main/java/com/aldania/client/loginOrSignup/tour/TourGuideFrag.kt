/*
 * Shows a two-page tour in a ViewPager2 whose pages are centred texts taken from string resources.
 * A TabLayout is linked to the pager as page markers. Every page change writes to
 * viewModel.isFirstPage whether the first page is now selected. viewPager is set in onViewCreated
 * and is read by code outside this file.
 */
package com.aldania.client.loginOrSignup.tour

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import unnamed.FragmentTourGuideBinding
import unnamed.Navigator
import unnamed.SessionRequestViewModel
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda2

/**
 * The two-page tour between get started and login. The card's next button (in
 * FragmentTourGuideBinding) turns the page, and on the last page goes on to login.
 */
class TourGuideFrag : BaseFragment<FragmentTourGuideBinding, SessionRequestViewModel>(), Navigator {

    lateinit var vmProviderFactory: UseCaseStateHolder

    /** Set while a second back press would leave the app; DeferredAction kind 13 clears it. */
    var isBusy = false

    /**
     * Set only in onViewCreated, so reading it earlier throws.
     */
    lateinit var viewPager: ViewPager2

    @get:JvmName("viewModelProperty")
    private val viewModel: SessionRequestViewModel by lazy {
        // Created on the first read of viewModel.
        ViewModelFactoryLambda2(this, 24).invoke() as SessionRequestViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_tour_guide

    override fun getViewModel(): SessionRequestViewModel = viewModel

    fun getTourViewModel(): SessionRequestViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        viewPager = getBinding().pager
        // The page count follows this list, since getItemCount returns its size.
        val pages = listOf(getString(R.string.tour_page_one), getString(R.string.tour_page_two))
        viewPager.adapter = TourPageAdapter(pages)
        // The tab configurator is empty, so the tabs get no text or icon: one bare tab per page,
        // kept in step with swipes.
        TabLayoutMediator(getBinding().tabLay, viewPager) { _, _ -> }.attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position 0 sets true and position 1 sets false.
                viewModel.isFirstPage.set(position == 0)
            }
        })
    }

    /** One text page per tour step. */
    private class TourPageAdapter(val pages: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            // ViewPager2 requires every page to fill it with MATCH_PARENT and throws
            // IllegalStateException otherwise.
            text.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            text.gravity = Gravity.CENTER
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = pages[position]
        }

        override fun getItemCount(): Int = pages.size
    }
}
