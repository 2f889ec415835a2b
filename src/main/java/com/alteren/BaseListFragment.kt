package com.alteren

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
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

    lateinit var headerContainer: ViewGroup

    lateinit var footerContainer: ViewGroup

    lateinit var refreshLayout: SwipeRefreshLayout

    lateinit var recyclerView: RecyclerView

    lateinit var emptyStateContainer: ViewGroup

    lateinit var emptyTv: TextView

    /** Whether pulling the list down refreshes it. */
    @JvmField
    var refreshEnabled: Boolean = true

    lateinit var listAdapter: ModelRecyclerAdapter

    /** The same adapter as listAdapter. */
    val adapter: ModelRecyclerAdapter
        get() = listAdapter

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
        headerContainer = ViewCompat.requireViewById<ViewGroup>(view, R.id.listHeaderContainer)
        footerContainer = ViewCompat.requireViewById<ViewGroup>(view, R.id.listFooterContainer)
        refreshLayout = ViewCompat.requireViewById<SwipeRefreshLayout>(view, R.id.listRefreshLayout)
        emptyStateContainer = ViewCompat.requireViewById<ViewGroup>(view, R.id.listEmptyStateContainer)
        emptyTv = ViewCompat.requireViewById<TextView>(view, R.id.listEmptyTv)
        recyclerView = ViewCompat.requireViewById<RecyclerView>(view, R.id.listRecyclerView)
        return ListScreenBinding(view as ConstraintLayout, emptyTv, recyclerView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ModelRecyclerAdapter(ArrayList<Any?>(), this)
        adapter.viewFactory = this
        adapter.matchParentWidth = true
        listAdapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        refreshLayout.isEnabled = refreshEnabled
        refreshLayout.setOnRefreshListener { refreshList() }
    }

    /** Shows items in the list; the empty state shows instead when there are none. */
    open fun showItems(items: List<Item>) {
        listAdapter.submitItems(items)
        refreshLayout.isRefreshing = false
        emptyStateContainer.setVisible(items.isEmpty())
    }
}
