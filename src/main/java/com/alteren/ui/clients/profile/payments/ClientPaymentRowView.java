/*
 * Renders one client payment as a row with date, package name, price and a colored status badge.
 * The constructors inflate the payment row layout and bind its four text views, throwing if any
 * one is missing. setModel then maps the payment's status code to a label and a color, and copies
 * the other fields as they are.
 */
package com.alteren.ui.clients.profile.payments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.alteren.ClientPayment;
import com.alteren.ClientPaymentRowBinding;
import com.alteren.ModelView;
import com.alteren.ViewExtensionsKt;
import com.alteren.admin.R;

public final class ClientPaymentRowView extends ConstraintLayout implements ModelView {
    public final ClientPaymentRowBinding binding;

    public ClientPaymentRowView(Context context) {
        this(context, null, 6, 0);
    }

    public ClientPaymentRowView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    // Bit 2 of the mask drops the attribute set; the style attribute always defaults to 0.
    public ClientPaymentRowView(Context context, AttributeSet attributeSet, int mask, int marker) {
        // The one-argument constructor passes 6, so 6 & 2 = 2 and the attributes become null; the
        // two-argument constructor passes 4, so 4 & 2 = 0 and its attributes are kept.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public ClientPaymentRowView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_client_payment_row, this);
        int viewId = R.id.clientPaymentDateTv;
        // The four views are looked up in order and viewId is advanced before each lookup, so the
        // exception names the first view that is not found.
        TextView dateView = (TextView) ViewBindings.findChildViewById(this, R.id.clientPaymentDateTv);
        if (dateView != null) {
            viewId = R.id.clientPaymentNameTv;
            TextView nameView = (TextView) ViewBindings.findChildViewById(this, R.id.clientPaymentNameTv);
            if (nameView != null) {
                viewId = R.id.clientPaymentPriceTv;
                TextView priceView = (TextView) ViewBindings.findChildViewById(this, R.id.clientPaymentPriceTv);
                if (priceView != null) {
                    viewId = R.id.clientPaymentStatusTv;
                    TextView statusView = (TextView) ViewBindings.findChildViewById(this, R.id.clientPaymentStatusTv);
                    if (statusView != null) {
                        this.binding = new ClientPaymentRowBinding(this, dateView, nameView, priceView, statusView);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(viewId)));
    }

    @Override
    public void setModel(Object model) {
        setModel((ClientPayment) model);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // -1 is MATCH_PARENT, so every attached row spans its parent's full width.
        getLayoutParams().width = -1;
        requestLayout();
    }

    @Override
    public final View getView() {
        return this;
    }

    public final ClientPaymentRowBinding getBinding() {
        return this.binding;
    }

    public void setModel(ClientPayment clientPayment) {
        int colorRes;
        String statusText;
        // The codes paid, cancelled and not_paid become localized strings, and any other non-null
        // code is shown as received. A null status leaves the label null, so the badge text is
        // cleared.
        String status = clientPayment.status;
        String statusLabel = null;
        if (status != null) {
            // Each case first matches the string's hash and then confirms with equals, so a
            // different string that shares a hash falls back to the raw code.
            switch (status.hashCode()) {
                case 3433164:
                    if (status.equals("paid")) {
                        statusText = getContext().getString(R.string.Paid);
                        break;
                    }
                    statusText = status;
                    break;
                case 476588369:
                    if (status.equals("cancelled")) {
                        statusText = getContext().getString(R.string.Cancelled);
                        break;
                    }
                    statusText = status;
                    break;
                case 1576418488:
                    if (status.equals("not_paid")) {
                        statusText = getContext().getString(R.string.Not_paid);
                        break;
                    }
                    statusText = status;
                    break;
                default:
                    statusText = status;
                    break;
            }
            statusLabel = statusText;
        }
        // The color follows the same codes: paid is green, cancelled and not_paid are red, and
        // unknown or null status is gray. For example, not_paid shows the localized Not paid label
        // in red.
        String colorStatus = clientPayment.status;
        if (colorStatus != null) {
            switch (colorStatus.hashCode()) {
                case 3433164:
                    if (colorStatus.equals("paid")) {
                        colorRes = R.color.green;
                        break;
                    }
                    colorRes = R.color.gray_text;
                    break;
                case 476588369:
                    if (colorStatus.equals("cancelled")) {
                        colorRes = R.color.red;
                        break;
                    }
                    colorRes = R.color.gray_text;
                    break;
                case 1576418488:
                    if (colorStatus.equals("not_paid")) {
                        colorRes = R.color.red;
                        break;
                    }
                    colorRes = R.color.gray_text;
                    break;
                default:
                    colorRes = R.color.gray_text;
                    break;
            }
        } else {
            colorRes = R.color.gray_text;
        }
        int colorOf = ViewExtensionsKt.getColorOf(this, colorRes);
        ClientPaymentRowBinding clientPaymentRowBinding = this.binding;
        TextView statusView = clientPaymentRowBinding.clientPaymentStatusTv;
        // The background is tinted with the status color and then set to alpha 37 out of 255,
        // about 15 percent opacity, so the same color shows as a pale fill behind full-strength
        // text.
        ViewExtensionsKt.setBackgroundTintColor(statusView, colorOf);
        clientPaymentRowBinding.clientPaymentStatusTv.getBackground().setAlpha(37);
        clientPaymentRowBinding.clientPaymentStatusTv.setTextColor(colorOf);
        clientPaymentRowBinding.clientPaymentStatusTv.setText(statusLabel);
        // The package name, price and date are shown as given, with no formatting.
        clientPaymentRowBinding.clientPaymentNameTv.setText(clientPayment.packageName);
        clientPaymentRowBinding.clientPaymentPriceTv.setText(clientPayment.price);
        clientPaymentRowBinding.clientPaymentDateTv.setText(clientPayment.date);
    }
}
