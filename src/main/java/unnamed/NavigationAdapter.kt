/*
 * Feeds a RecyclerView in one of two modes, fixed by kind when the adapter is built. In mode 0,
 * rebuildItems flattens the visible items of a NavigationMenuPresenter into subheader, separator
 * and MenuEntry rows. getItemViewType numbers those rows 0–3, and onCreateViewHolder and
 * onBindViewHolder inflate and style each row from presenter values. In mode 1, source is a list
 * of AgentDetail and checkedItem holds the FragmentProvider; updateEta edits agents and the items
 * list, and rows are AgentPricingAdapter holders bound through BaseViewHolder.bind. The fields
 * mean different things in each mode, so every override branches on kind before it casts.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl as MenuItem2
import androidx.core.view.ViewCompat as ViewCompatHelper
import androidx.databinding.DataBindingUtil as DataBindingInflater
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.internal.NavigationMenuItemView
import com.aldania.client.R
import com.aldania.client.connection.responseModels.rentalPackageModel.AgentDetail

class NavigationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set to 0 by the presenter constructor and to 1 by the list constructor, and never changed
     * afterwards.
     */
    val kind: Int
    /**
     * Holds the presenter in mode 0 and the agent list in mode 1; rebuildItems and updateEta cast
     * it without checking kind, so each works only in its own mode.
     */
    val source: Any
    /**
     * In mode 0, the menu item currently checked; in mode 1, the FragmentProvider from the
     * constructor, which is handed to every AgentPricingAdapter.
     */
    var checkedItem: Any? = null
    /**
     * In mode 0, a guard that makes a nested rebuildItems return at once; in mode 1, it makes
     * getItemCount count items instead of source and lets updateEta remove agents.
     */
    var updating: Boolean = false
    /**
     * Mode 0 rows are SubheaderItem, SeparatorItem and MenuEntry objects; in mode 1, updateEta
     * adds and removes AgentDetail objects here.
     */
    val items: ArrayList<Any> = ArrayList()

    // Constructor for the agent list
    constructor(
        presenter: FragmentProvider?,
        list: List<*>,
        updating: Boolean
    ) {
        // items starts empty here, so with updating false the row count comes from list until
        // updateEta changes things.
        this.kind = 1
        this.checkedItem = presenter
        this.source = list
        this.updating = updating
    }

    // Constructor for the NavigationMenuPresenter
    constructor(presenter: NavigationMenuPresenter) {
        this.kind = 0
        this.source = presenter
        // Building the rows inside the constructor means the menu already has rows when the
        // RecyclerView first asks for a count.
        rebuildItems()
    }

    /**
     * Rebuilds items from the presenter's visible menu items. A SubheaderItem always comes first.
     * Each visible submenu adds a separator (except at the first position), its own entry and one
     * entry per visible child, and plain items get a separator whenever their group id changes. If
     * any entry in a group run or a submenu has an icon, every entry there is marked
     * needsEmptyIcon.
     */
    fun rebuildItems() {
        // Returns at once while a rebuild is running, so a nested call cannot clear items partway
        // through the loop.
        if (updating) return
        updating = true
        items.clear()
        items.add(SubheaderItem())

        val presenter = source as NavigationMenuPresenter
        val size = presenter.c.getVisibleItems().size
        var lastGroup = -1
        var groupStartIndex = 0
        var currentGroupHasIcon = false
        for (i in 0 until size) {
            val item = presenter.c.getVisibleItems()[i]
            if (item.isChecked) {
                // setCheckedItem unchecks the item it replaces, so among checkable items only the
                // last checked one it finds stays checked.
                setCheckedItem(item)
            }
            if (item.isCheckable) {
                // Items lose exclusive checking so that setCheckedItem manages the single checked
                // item itself.
                item.setExclusiveCheckable(false)
            }

            if (item.hasSubMenu()) {
                val subMenu = item.subMenu
                if (subMenu.hasVisibleItems()) {
                    // There is no separator before the first menu item, so the list starts
                    // subheader, then content.
                    if (i != 0) {
                        items.add(SeparatorItem(presenter.t2, 0))
                    }
                    items.add(MenuEntry(item))
                    var subMenuHasIcon = false
                    // Children start one past the submenu's own entry, so that entry never gets
                    // needsEmptyIcon from its children.
                    val subMenuStartIndex = items.size
                    for (j in 0 until subMenu.size()) {
                        val subItem = subMenu.getItem(j) as MenuItem2
                        if (subItem.isVisible) {
                            if (!subMenuHasIcon && subItem.icon != null) {
                                subMenuHasIcon = true
                            }
                            if (subItem.isCheckable) {
                                subItem.setExclusiveCheckable(false)
                            }
                            if (subItem.isChecked) {
                                setCheckedItem(subItem)
                            }
                            items.add(MenuEntry(subItem))
                        }
                    }
                    // Applied after the loop, so an icon on any child, even the last, marks every
                    // child of this submenu.
                    if (subMenuHasIcon) {
                        for (k in subMenuStartIndex until items.size) {
                            (items[k] as MenuEntry).needsEmptyIcon = true
                        }
                    }
                }
            } else {
                val groupId = item.groupId
                // lastGroup starts at -1, so the first plain item opens a run unless its group id
                // is -1; submenu items never update lastGroup.
                if (groupId != lastGroup) {
                    groupStartIndex = items.size
                    currentGroupHasIcon = item.icon != null

                    if (i != 0) {
                        // The run begins after the separator added below. For example, with 5 rows
                        // the separator goes to index 5 and the run starts at 6, so the back-fill
                        // never casts a SeparatorItem.
                        groupStartIndex++
                        items.add(
                            SeparatorItem(
                                presenter.t2,
                                presenter.t2
                            )
                        )
                    }
                } else if (!currentGroupHasIcon && item.icon != null) {
                    // This is the first icon in a run that had none. For example, with a run at
                    // indices 6–7 and no icons, an icon on the item about to go to 8 marks 6 and 7
                    // now, and the new entry is marked just below.
                    currentGroupHasIcon = true
                    for (k in groupStartIndex until items.size) {
                        (items[k] as MenuEntry).needsEmptyIcon = true
                    }
                }
                val entry = MenuEntry(item)
                // Every later entry in the run takes the flag, so once a run has an icon all its
                // entries reserve icon space.
                entry.needsEmptyIcon = currentGroupHasIcon
                items.add(entry)
                lastGroup = groupId
            }
        }
        updating = false
    }

    /**
     * Ignores the item that is already current and any item that is not checkable; otherwise it
     * unchecks the previous item, records newItem and checks it.
     */
    fun setCheckedItem(newItem: MenuItem2) {
        // Only meaningful in mode 0: in mode 1 checkedItem holds a FragmentProvider and this cast
        // fails.
        if (checkedItem as MenuItem2? === newItem) return
        if (!newItem.isCheckable) return
        (checkedItem as MenuItem2?)?.setChecked(false)
        checkedItem = newItem
        newItem.setChecked(true)
    }

    /**
     * Finds the first agent in source whose slug matches and stores eta on it. A non-empty eta
     * turns on the ETA and booking flags and appends the agent to items if no entry there has that
     * slug. A null or empty eta removes the agent from items and turns off its flags, but only
     * while updating is true. After a match the whole list is redrawn and the search stops; with
     * no match nothing changes and nothing is redrawn.
     */
    fun updateEta(eta: String?, slug: String) {
        val data = source as List<AgentDetail>
        for (index in data.indices) {
            val agentDetail = data[index]
            if (agentDetail.slug != slug) {
                continue
            }

            // eta is stored before the branch, so even a null or empty value overwrites the old
            // one.
            agentDetail.eta = eta
            if (!eta.isNullOrEmpty()) {

                agentDetail.showEta = true
                agentDetail.showBookNow = true

                // Currently the agent list doesn't have this then add it
                if (!(items.isNotEmpty() && items.any { (it as AgentDetail).slug.equals(slug, false) })) {
                    items.size
                    items.add(agentDetail)
                    JsonConverter().toJson(items)
                }
            } else {
                // With updating false, getItemCount reads source, so items is left alone.
                if (updating) {
                    // Currently the agent list does have this then remove it
                    if (items.any { (it as AgentDetail).slug.equals(slug, false) }) {
                        agentDetail.showEta = false
                        agentDetail.showBookNow = false
                        items.remove(agentDetail)
                    }
                }
            }

            // Redraws every row, because the number of rows may have changed.
            notifyDataSetChanged()
            break
        }
    }

    /**
     * Mode 0 counts the flattened rows; mode 1 counts items only while updating is true and the
     * full source list otherwise.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            0 -> items.size
            else -> if (updating) items.size else (source as List<*>).size
        }
    }

    /**
     * Mode 0 types are 0 for a plain entry, 1 for an entry that has a submenu (shown as a header),
     * 2 for a separator and 3 for the subheader, and the create and bind methods switch on the
     * same numbers. Any other row object throws. Mode 1 uses the default single type.
     */
    override fun getItemViewType(i: Int): Int {
        return when (kind) {
            0 -> {
                val item = items[i]
                when (item) {
                    is SeparatorItem -> 2
                    is SubheaderItem -> 3
                    is MenuEntry -> if (item.menuItem.hasSubMenu()) 1 else 0
                    else -> throw RuntimeException("Unknown item type.")
                }
            }
            else -> super.getItemViewType(i)
        }
    }

    override fun getItemId(i: Int): Long {
        return when (kind) {
            // The position serves as the id, so ids shift whenever rebuildItems changes the rows.
            0 -> i.toLong()
            else -> super.getItemId(i)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        return when (kind) {

            0 -> {
                val presenter = source as NavigationMenuPresenter
                val holder: RecyclerView.ViewHolder? = when (i) {
                    0 -> {
                        val inflater: LayoutInflater = presenter.f
                        val view1 = R.layout.design_navigation_item
                        val view = inflater.inflate(view1, viewGroup, false)
                        val viewHolder = NavigationItemViewHolder(view)
                        // The same presenter listener is set on every plain entry row.
                        view.setOnClickListener(presenter.v2)
                        viewHolder
                    }
                    1 -> {
                        val view = presenter.f
                            .inflate(
                                R.layout.design_navigation_item_subheader,
                                viewGroup,
                                false
                            )
                        NavigationViewHolder(view)
                    }
                    2 -> {
                        val view = presenter.f
                            .inflate(
                                R.layout.design_navigation_item_separator,
                                viewGroup,
                                false
                            )
                        NavigationViewHolder(view)
                    }
                    // Type 3 wraps presenter.b directly rather than inflating a layout.
                    3 -> NavigationViewHolder(
                        presenter.b
                    )
                    else -> null
                }
                // Unknown view types have no holder
                holder!!
            }

            else -> {
                // Mode 1 inflates child_rental_agency through data binding and wraps it in an
                // AgentPricingAdapter. The holder gets this adapter, the FragmentProvider, the
                // full source list and items.
                val startDate = LayoutInflater.from(viewGroup.context)
                val binding = DataBindingInflater.inflate(
                    startDate,
                    R.layout.child_rental_agency, viewGroup, false
                ) as RentalPackageBindingBase
                (source as List<*>).size
                // checkedItem must be a non-null FragmentProvider here, or the !! below throws.
                val fragmentProvider = checkedItem as FragmentProvider?
                val list = source as List<*>
                AgentPricingAdapter(
                    this, binding,
                    fragmentProvider!!, list as List<AgentDetail>, items as ArrayList<AgentDetail>
                )
            }

        }
    }

    /**
     * Mode 0 styles each row from presenter values according to its view type; mode 1 hands the
     * position to BaseViewHolder.bind.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        when (kind) {
            0 -> {
                val presenter = source as NavigationMenuPresenter
                // Subheader rows (type 3) have no branch, so binding does nothing to them.
                when (getItemViewType(i)) {
                    0 -> {
                        val viewHolder1 =
                            viewHolder.itemView as NavigationMenuItemView
                        // setIconTintList is called by name through LibraryMembers rather than
                        // directly.
                        LibraryMembers.call(viewHolder1, "setIconTintList", presenter.Z)
                        viewHolder1.setTextAppearance(presenter.y)
                        if (presenter.Y != null) {
                            viewHolder1.setTextColor(presenter.Y)
                        }
                        // constantState.newDrawable gives each row its own drawable instance
                        // instead of sharing one whose state would change across rows; a null
                        // drawable clears the background.
                        val background = if (presenter.V1 != null) presenter.V1!!.constantState!!
                            .newDrawable() else null
                        viewHolder1.background = background
                        if (presenter.g2 != null) {
                            viewHolder1.foreground =
                                presenter.g2!!.constantState!!.newDrawable()
                        }
                        val item = items[i] as MenuEntry
                        viewHolder1.setNeedsEmptyIcon(item.needsEmptyIcon)
                        viewHolder1.setPadding(
                            presenter.h2, presenter.i2, presenter.h2, presenter.i2
                        )
                        viewHolder1.setIconPadding(presenter.j2)
                        if (presenter.p2) {
                            viewHolder1.setIconSize(presenter.k2)
                        }
                        viewHolder1.setMaxLines(presenter.r2)
                        viewHolder1.setNeedsEmptyIcon(item.needsEmptyIcon)
                        // initialize fills the row from the menu item. The accessibility delegate
                        // gets the position and false for a plain entry, but true for a submenu
                        // header.
                        viewHolder1.initialize(item.menuItem, 0)
                        ViewCompatHelper.setAccessibilityDelegate(viewHolder1, ItemAccessibilityDelegate(this, i, false))
                    }
                    1 -> {
                        val viewHolder1 = viewHolder.itemView as TextView
                        // A submenu header shows only the title of its menu item as text.
                        viewHolder1.text = (items[i] as MenuEntry).menuItem.title
                        viewHolder1.setTextAppearance(presenter.q)
                        viewHolder1.setPadding(
                            presenter.n2,
                            viewHolder1.paddingTop,
                            presenter.o2,
                            viewHolder1.paddingBottom
                        )
                        if (presenter.x != null) {
                            viewHolder1.setTextColor(presenter.x)
                        }
                        ViewCompatHelper.setAccessibilityDelegate(viewHolder1, ItemAccessibilityDelegate(this, i, true))
                    }
                    2 -> {
                        val viewHolder1 = viewHolder.itemView
                        val separatorItem = items[i] as SeparatorItem
                        // The vertical padding comes from the SeparatorItem built in rebuildItems,
                        // and the horizontal padding from the presenter.
                        viewHolder1.setPadding(
                            presenter.l2,
                            separatorItem.paddingTop,
                            presenter.m2,
                            separatorItem.paddingBottom
                        )
                    }
                }
            }

            else -> {
                val fd = viewHolder as BaseViewHolder
                fd.bind(i)
            }
        }
    }

    /**
     * For plain menu rows, empties the action area and clears the text view's compound drawables,
     * both reached by name through LibraryMembers, so a reused row does not keep views from its
     * previous item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (kind) {
            0 -> {
                if (holder is NavigationItemViewHolder) {
                    val itemView = holder.itemView as NavigationMenuItemView
                    val iconFrame: ViewGroup? = LibraryMembers.get(itemView, "actionArea") as ViewGroup?
                    iconFrame?.removeAllViews()
                    (LibraryMembers.get(itemView, "textView") as android.widget.TextView).setCompoundDrawables(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
            else -> super.onViewRecycled(holder)
        }
    }

}
