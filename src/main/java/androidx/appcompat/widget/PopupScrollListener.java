/*
 * Reacts when the list inside a ListPopupWindow starts being dragged by touch. If the popup's
 * input method mode is not INPUT_METHOD_NOT_NEEDED and the popup has a content view, the popup's
 * pending resize runnable is taken off its handler and run at once.
 */
package androidx.appcompat.widget;

import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopupWindow popupWindow;

    public PopupScrollListener(ListPopupWindow listPopupWindow) {
        this.popupWindow = listPopupWindow;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        // 1 is SCROLL_STATE_TOUCH_SCROLL. Changes to the idle or fling states do nothing.
        if (i == 1) {
            ListPopupWindow listPopupWindow = this.popupWindow;
            if (listPopupWindow.mPopup.getInputMethodMode() != 2) {
                View contentView = listPopupWindow.mPopup.getContentView();
                if (contentView != null) {
                    Handler handler = listPopupWindow.mHandler;
                    Runnable resizeTask = listPopupWindow.mResizePopupRunnable;
                    // Removing the queued copy first means the resize does not run a second time
                    // later.
                    handler.removeCallbacks(resizeTask);
                    resizeTask.run();
                }
            }
        }
    }
}
