/*
 * Touch-forwarding listener shared by three appcompat view types, with kind choosing how view is
 * treated. Every method switches on kind and casts view to the matching type, so kind and view
 * must agree or the cast throws ClassCastException. getPopup locates the popup for that view, and
 * the two forwarding hooks act on the same view.
 */
package com.alteren;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActivityChooserView;

// kind 0: action menu item, 1: overflow button, 2: activity chooser
public final class PopupForwardingListener extends TouchForwardingListener {
    public final int kind;
    public final View view;

    /**
     * src goes to the base class as the touch source, while view is what the switches cast.
     */
    public PopupForwardingListener(View view, View src, int i) {
        super(src);
        this.kind = i;
        this.view = view;
    }

    /**
     * The menu item view serves as both touch source and target.
     */
    public PopupForwardingListener(ActionMenuItemView view) {
        super(view);
        this.kind = 0;
        this.view = view;
    }

    @Override
    public final ShowablePopup getPopup() {
        ShowablePopup popup = null;
        switch (this.kind) {
            case 0:
                // Any null link along the chain yields a null popup.
                PopupCallbackBase callback = ((ActionMenuItemView) this.view).n;
                if (callback != null) {
                    PopupHelper helper = ((OverflowPopupCallback) callback).presenter.v;
                    if (helper != null) {
                        popup = helper.getPopup();
                    }
                }
                break;
            case 1:
                PopupHelper overflowHelper = ((OverflowButton) this.view).presenter.u;
                if (overflowHelper != null) {
                    popup = overflowHelper.getPopup();
                }
                break;
            // Every kind other than 0 and 1 lands here, including values other than 2.
            default:
                popup = ((ActivityChooserView) this.view).getListPopupWindow();
                break;
        }
        return popup;
    }

    @Override
    public final boolean onForwarding() {
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) view;
                MenuItemInvoker invoker = actionMenuItemView.l;
                // With no invoker, or when invoke on item i returns false, forwarding is refused;
                // otherwise it succeeds only if the popup is then showing.
                if (invoker == null || !invoker.invoke(actionMenuItemView.i)) {
                    return false;
                }
                ShowablePopup popup = getPopup();
                return popup != null && popup.isShowing();
            // Kind 1 calls presenter.n() and always reports true.
            case 1:
                ((OverflowButton) view).presenter.n();
                return true;
            default:
                ActivityChooserView activityChooserView = (ActivityChooserView) view;
                // b() returning true accepts at once; otherwise the l flag decides between
                // throwing and returning true.
                if (activityChooserView.b()) {
                    return true;
                }
                if (activityChooserView.l) {
                    throw new IllegalStateException("No data model. Did you call #setDataModel?");
                }
                return true;
        }
    }

    @Override
    public boolean onTouchForwarding() {
        switch (this.kind) {
            case 1:
                androidx.appcompat.widget.a presenter = ((OverflowButton) this.view).presenter;
                // A non-null w on the presenter returns false without calling c().
                if (presenter.w != null) {
                    return false;
                }
                presenter.c();
                return true;
            // Kind 2 calls a() and returns true; kind 0 and any other value fall to the base
            // implementation.
            case 2:
                ((ActivityChooserView) this.view).a();
                return true;
            default:
                return super.onTouchForwarding();
        }
    }
}
