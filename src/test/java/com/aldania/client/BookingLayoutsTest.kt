/*
 * Inflates the booking screens' layouts under Robolectric with the app theme and checks them
 * against what data binding expects of them. slots walks the whole view tree and collects every
 * view tagged binding_N under its number, and assertSlots compares those numbers as a set with
 * 1..count, next to the root's layout tag. The other tests look up the ids the screens read
 * directly. The last test builds a binding over an inflated search row and checks that
 * DataBindingUtil hands back that same binding for the row.
 */
package com.aldania.client

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChildSearchItemBinding

/**
 * The daily-ride booking layouts inflate under the app theme and carry what their bindings map: the
 * root's layout tag, one view per binding slot and the ids the bindings look up.
 */
@RunWith(RobolectricTestRunner::class)
class BookingLayoutsTest {

    /**
     * A fresh inflater on each read, over a ContextThemeWrapper, so theme attributes used in the
     * layouts resolve against AppTheme rather than the bare application context.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * Inflated with no parent, so the root's layout params from the XML are not applied; the tests
     * read only tags and ids, which this does not affect.
     */
    private fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

    /** Every view whose tag is binding_N, by N. */
    private fun slots(view: View, found: MutableMap<Int, View> = HashMap()): Map<Int, View> {
        // Depth first, with one map shared by the whole walk; a number tagged twice keeps only the
        // view met last, so the key set alone does not reveal the duplicate.
        val tag = view.tag
        if (tag is String && tag.startsWith("binding_")) {
            // A suffix that is not a number, such as binding_x, throws NumberFormatException here
            // and fails the test.
            found[tag.removePrefix("binding_").toInt()] = view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) slots(view.getChildAt(i), found)
        }
        return found
    }

    private fun assertSlots(layout: Int, name: String, count: Int) {
        val root = inflate(layout)
        // For fragment_apply_promo the root's tag must read exactly
        // "layout/fragment_apply_promo_0".
        assertEquals("layout/${name}_0", root.tag)
        // With count 6 the keys must be exactly {1,…,6}: tags 1, 2, 3, 5, 6, 7 fail for the gap at
        // 4 and for the extra 7.
        assertEquals((1..count).toSet(), slots(root).keys)
    }

    @Test
    fun promoLayouts() {
        assertSlots(R.layout.fragment_apply_promo, "fragment_apply_promo", 6)
        val promo = inflate(R.layout.fragment_apply_promo)
        // The layout the promo screen includes keeps its own root tag, which is found anywhere in
        // the tree.
        assertNotNull(promo.findViewWithTag<View>("layout/progress_dialog_0"))
        assertNotNull(promo.findViewById(R.id.back_img))
        assertNotNull(promo.findViewById(R.id.promocodeRecycler))
        assertSlots(R.layout.child_promo, "child_promo", 6)
        val applied = inflate(R.layout.dialog_promo_applied)
        assertNotNull(applied.findViewById(R.id.promocode))
        assertNotNull(applied.findViewById(R.id.promoAmount))
        assertNotNull(applied.findViewById(R.id.continue_txt))
        val discount = inflate(R.layout.discount_dialog)
        assertNotNull(discount.findViewById(R.id.animationView))
        assertNotNull(discount.findViewById(R.id.okButton))
    }

    @Test
    fun rideConfirmLayouts() {
        assertSlots(R.layout.fragment_ride_confirmation, "fragment_ride_confirmation", 3)
        val confirm = inflate(R.layout.fragment_ride_confirmation)
        assertNotNull(confirm.findViewById(R.id.back_button))
        assertNotNull(confirm.findViewById(R.id.agency_recycler))
        assertSlots(R.layout.child_agency, "child_agency", 7)
        assertSlots(R.layout.bottom_sheet_show_price, "bottom_sheet_show_price", 32)
        assertNotNull(inflate(R.layout.bottom_sheet_show_price).findViewById(R.id.carImage))
    }

    @Test
    fun rowsAndSheets() {
        assertSlots(R.layout.item_recent_locations, "item_recent_locations", 2)
        assertSlots(R.layout.item_rental_type, "item_rental_type", 4)
        assertSlots(R.layout.outstation_child_types, "outstation_child_types", 4)
        assertSlots(R.layout.auto_complete_adapter_layout, "auto_complete_adapter_layout", 1)
        val rider = inflate(R.layout.rider_selection_bottom_sheet)
        // This sheet is checked only by its ids, which must all be present; its binding slots are
        // not counted.
        for (id in intArrayOf(R.id.mySelf, R.id.others, R.id.cancel, R.id.save, R.id.name, R.id.phone,
                R.id.phone_country, R.id.txt_phone_lay)) {
            assertNotNull(rider.findViewById(id))
        }
    }

    @Test
    fun searchRowBindsItsAddress() {
        val row = inflate(R.layout.child_search_item)
        // Building the binding over the row ties it to that view, which the last assertion checks
        // through DataBindingUtil.getBinding.
        val binding = ChildSearchItemBinding(row)
        binding.addressText.text = "Main Street"
        assertEquals("Main Street", binding.addressText.text.toString())
        assertEquals(binding, androidx.databinding.DataBindingUtil.getBinding<ChildSearchItemBinding>(row))
    }
}
