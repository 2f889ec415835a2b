package com.alteren

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.alteren.admin.R

/**
 * Base of the list screens: a header, a pull-to-refresh list of Item rows (each row view made by
 * createItemView), an empty state shown when there are no items, and a footer. Row clicks come to
 * onItemClick.
 */
abstract class BaseListFragment<VM, Item, M> : BaseFragment<VM, M, Parcelable>(), ItemSelectionListener, ViewFactory {

    @JvmField
    var headerContainer: ViewGroup? = null

    @JvmField
    var footerContainer: ViewGroup? = null

    @JvmField
    var refreshLayout: SwipeRefreshLayout? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var emptyStateContainer: ViewGroup? = null

    @JvmField
    var emptyTv: TextView? = null

    /** Whether pulling the list down refreshes it. */
    @JvmField
    var refreshEnabled: Boolean = true

    @JvmField
    var listAdapter: ModelRecyclerAdapter? = null

    /** Creates the row view for a view type of the list. */
    abstract fun createItemView(viewType: Int): ModelView<*>

    final override fun createView(viewType: Int): ModelView<*> = createItemView(viewType)

    /** A click on the row of item at position. */
    override fun onItemClick(item: Any?, holder: ListItemHolder, position: Int) {
    }

    /** Loads the items again; called when the list is pulled down. */
    open fun refreshList() {
    }

    override fun createBinding(): ViewBinding? {
        val view = layoutInflater.inflate(R.layout.fragment_base_list, null, false)
        headerContainer = view.findViewById(R.id.listHeaderContainer)
        footerContainer = view.findViewById(R.id.listFooterContainer)
        refreshLayout = view.findViewById(R.id.listRefreshLayout)
        emptyStateContainer = view.findViewById(R.id.listEmptyStateContainer)
        emptyTv = view.findViewById(R.id.listEmptyTv)
        recyclerView = view.findViewById(R.id.listRecyclerView)
        return ListScreenBinding(view as ConstraintLayout, emptyTv!!, recyclerView!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ModelRecyclerAdapter(ArrayList<Any?>(), this)
        adapter.viewFactory = this
        adapter.matchParentWidth = true
        listAdapter = adapter
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        refreshLayout?.let {
            it.isEnabled = refreshEnabled
            it.setOnRefreshListener { refreshList() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        headerContainer = null
        footerContainer = null
        refreshLayout = null
        recyclerView = null
        emptyStateContainer = null
        emptyTv = null
        listAdapter = null
    }

    /** Shows items in the list; the empty state shows instead when there are none. */
    open fun showItems(items: List<Item>) {
        listAdapter?.submitItems(items)
        refreshLayout?.isRefreshing = false
        emptyStateContainer?.setVisible(items.isEmpty())
    }
}
