package com.alteren.ui.drawer;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alteren.DrawerAdapter;
import com.alteren.DrawerHolder;
import com.alteren.DrawerRowModel;
import com.alteren.admin.R;
import com.alteren.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * BaseActivity inside a navigation drawer: the drawer panel holds a header with the signed-in
 * user (drawerHeader) and the list of destinations, which go to onDrawerItemSelected.
 */
public abstract class BaseDrawerActivity extends BaseActivity {
    public DrawerActivityBinding binding;
    public DrawerHolder drawerHeader;

    /** The layout set by BaseActivity goes into the content of the drawer layout. */
    @Override
    public void setContentView(int layoutResID) {
        DrawerActivityBinding drawerBinding = DrawerActivityBinding.inflate(getLayoutInflater());
        getLayoutInflater().inflate(layoutResID, drawerBinding.contentFrame, true);
        super.setContentView(drawerBinding.drawerLayout);
        this.binding = drawerBinding;
        this.drawerHeader = new DrawerHolder(drawerBinding.nameView, drawerBinding.avatarView, drawerBinding.rolesView);
        // Ids: 3 clients, 6 retail, 9 invoices, -1 log out
        ArrayList<DrawerRowModel> rows = new ArrayList<>();
        rows.add(new DrawerRowModel(3, R.string.drawer_clients));
        rows.add(new DrawerRowModel(6, R.string.drawer_retail));
        rows.add(new DrawerRowModel(9, R.string.drawer_invoices));
        rows.add(new DrawerRowModel(-1, R.string.drawer_log_out));
        drawerBinding.drawerList.setLayoutManager(new LinearLayoutManager(this));
        drawerBinding.drawerList.setAdapter(new DrawerAdapter(rows, (item, holder, position) -> {
            drawerBinding.drawerLayout.closeDrawer(GravityCompat.START);
            onDrawerItemSelected(((DrawerRowModel) item).destination);
        }));
    }

    /**
     * Only the landing screen lets the drawer open; on other screens it stays locked closed. A
     * screen added on top closes the drawer.
     */
    public final void updateDrawerState(boolean isLanding, boolean added) {
        if (this.binding == null) {
            return;
        }
        DrawerLayout drawerLayout = this.binding.drawerLayout;
        drawerLayout.setDrawerLockMode(isLanding ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (added) {
            drawerLayout.closeDrawer(GravityCompat.START, false);
        }
    }

    public abstract void onDrawerItemSelected(int itemId);
}
