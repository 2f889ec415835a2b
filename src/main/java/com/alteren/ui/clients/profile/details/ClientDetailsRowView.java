/*
 * Shows one client detail as a row with a title text and a value text, or as a section header when
 * the detail is marked as one. The constructors inflate the row layout into this view and bind its
 * two text views. setModel, called directly or through the untyped ModelView entry point, fills
 * the texts and switches text size, title visibility and padding between the header and plain
 * styles.
 */
package com.alteren.ui.clients.profile.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.alteren.ClientDetail;
import com.alteren.ClientDetailsRowBinding;
import com.alteren.DimenUtils;
import com.alteren.ModelView;
import com.alteren.ViewExtensionsKt;
import com.alteren.admin.R;

public final class ClientDetailsRowView extends ConstraintLayout implements ModelView {
    public final ClientDetailsRowBinding binding;
    /**
     * Holds the detail last passed to setModel; setSelection replaces it without updating the text
     * views.
     */
    public ClientDetail selection;

    public ClientDetailsRowView(Context context) {
        this(context, null, 6, 0);
    }

    public ClientDetailsRowView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    // Bit 2 of the mask drops the attribute set; the style attribute always defaults to 0.
    public ClientDetailsRowView(Context context, AttributeSet attributeSet, int mask, int marker) {
        // The one-argument constructor passes 6, and 6 & 2 = 2, so its attributes become null; the
        // two-argument constructor passes 4, and 4 & 2 = 0, so its attributes pass through.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public ClientDetailsRowView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_client_details_row, this);
        int viewId = R.id.clientDetailsRowTitleTv;
        // viewId is moved forward before each lookup, so when a lookup returns null the exception
        // names the first view that is missing.
        TextView titleView = (TextView) ViewBindings.findChildViewById(this, R.id.clientDetailsRowTitleTv);
        if (titleView != null) {
            viewId = R.id.clientDetailsRowValueTv;
            TextView valueView = (TextView) ViewBindings.findChildViewById(this, R.id.clientDetailsRowValueTv);
            if (valueView != null) {
                this.binding = new ClientDetailsRowBinding(this, titleView, valueView);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(viewId)));
    }

    @Override
    public void setModel(Object model) {
        // Casts the generic model, so any object other than a ClientDetail throws
        // ClassCastException here.
        setModel((ClientDetail) model);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // -1 is MATCH_PARENT, so the row fills its parent's width whatever layout params the
        // parent gave it; requestLayout makes the change take effect.
        getLayoutParams().width = -1;
        requestLayout();
    }

    @Override
    public final View getView() {
        return this;
    }

    public final ClientDetailsRowBinding getBinding() {
        return this.binding;
    }

    public final ClientDetail getSelection() {
        return this.selection;
    }

    public final void setSelection(ClientDetail clientDetail) {
        this.selection = clientDetail;
    }

    public void setModel(ClientDetail clientDetail) {
        this.selection = clientDetail;
        ClientDetailsRowBinding clientDetailsRowBinding = this.binding;
        clientDetailsRowBinding.clientDetailsRowTitleTv.setText(clientDetail.title);
        clientDetailsRowBinding.clientDetailsRowValueTv.setText(clientDetail.value);
        // A header puts its title into the value view and hides the title view, so a header detail
        // shows its title at 20 sp with 15 units of padding above and below through
        // DimenUtils.toPx, while a plain detail shows 14 sp text with 5.
        if (clientDetail.isHeader) {
            clientDetailsRowBinding.clientDetailsRowValueTv.setText(clientDetail.title);
        }
        clientDetailsRowBinding.clientDetailsRowValueTv.setTextSize(2, clientDetail.isHeader ? 20.0f : 14.0f);
        TextView titleView = this.binding.clientDetailsRowTitleTv;
        ViewExtensionsKt.setVisible(titleView, !clientDetail.isHeader);
        int topPadding = 5;
        if (clientDetail.isHeader) {
            topPadding = 15;
        }
        ViewExtensionsKt.setPaddingTop(this, DimenUtils.toPx(topPadding));
        int bottomPadding = 5;
        if (clientDetail.isHeader) {
            bottomPadding = 15;
        }
        ViewExtensionsKt.setPaddingBottom(this, DimenUtils.toPx(bottomPadding));
    }
}
