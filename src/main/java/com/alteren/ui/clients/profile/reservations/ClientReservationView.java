/*
 * Displays one client class reservation as a vertical stack of class name, formatted date and
 * time, and an attendance status. The constructors inflate the reservation row and bind its three
 * text views. setModel parses the reservation's ISO timestamp and picks the status color and label
 * from the attendance value. It then overrides both for enrollments that are still in the future.
 */
package com.alteren.ui.clients.profile.reservations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.alteren.ClientReservationBinding;
import com.alteren.DateTimeUtils;
import com.alteren.ModelView;
import com.alteren.ViewExtensionsKt;
import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClientReservationsDao;

import java.util.Objects;

import org.joda.time.DateTime;

public final class ClientReservationView extends LinearLayoutCompat implements ModelView {
    public final ClientReservationBinding binding;

    public ClientReservationView(Context context) {
        this(context, null, 6, 0);
    }

    public ClientReservationView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    // Bit 2 of the mask drops the attribute set; the style attribute always defaults to 0.
    public ClientReservationView(Context context, AttributeSet attributeSet, int mask, int marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public ClientReservationView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_client_reservation_row, this);
        int viewId = R.id.clientReservationDateTv;
        // viewId is advanced before each lookup, so the exception names the first of the three
        // views that is missing.
        TextView dateView = (TextView) ViewBindings.findChildViewById(this, R.id.clientReservationDateTv);
        if (dateView != null) {
            viewId = R.id.clientReservationNameTv;
            TextView nameView = (TextView) ViewBindings.findChildViewById(this, R.id.clientReservationNameTv);
            if (nameView != null) {
                viewId = R.id.clientReservationStatusTv;
                TextView statusView = (TextView) ViewBindings.findChildViewById(this, R.id.clientReservationStatusTv);
                if (statusView != null) {
                    this.binding = new ClientReservationBinding(this, dateView, nameView, statusView);
                    // Orientation 1 is vertical, so the inflated children stack from top to
                    // bottom.
                    setOrientation(1);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(viewId)));
    }

    @Override
    public void setModel(Object model) {
        // Casts the generic model, so any object that is not a ClientReservation throws
        // ClassCastException.
        setModel((ClientReservationsDao.ClientReservation) model);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // -1 is MATCH_PARENT, so the row always spans its parent's width.
        getLayoutParams().width = -1;
        requestLayout();
    }

    @Override
    public final View getView() {
        return this;
    }

    public final ClientReservationBinding getBinding() {
        return this.binding;
    }

    public void setModel(ClientReservationsDao.ClientReservation clientReservation) {
        // The date is expected as UTC ISO text with milliseconds and a literal Z. The parsed value
        // is used both for the displayed date and for the future check at the end.
        DateTime reservationTime = DateTimeUtils.parseWithPattern(clientReservation.getDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        ClientReservationBinding clientReservationBinding = this.binding;
        clientReservationBinding.clientReservationNameTv.setText(clientReservation.getClassName());
        clientReservationBinding.clientReservationDateTv.setText(DateTimeUtils.formatWithPattern("dd/MM/yyyy HH:mm", reservationTime));
        TextView statusView = clientReservationBinding.clientReservationStatusTv;
        String present = clientReservation.getPresent();
        // Red is the default, so absent, canceled, canceledByStudio, unknown and null values all
        // show red; only attended and enrolled turn green.
        int statusColor = R.color.red;
        if (Objects.equals(present, "attended") || Objects.equals(present, "enrolled")) {
            statusColor = R.color.green;
        }
        statusView.setTextColor(ViewExtensionsKt.getColorOf(this, statusColor));
        TextView statusTextView = clientReservationBinding.clientReservationStatusTv;
        String presence = clientReservation.getPresent();
        int statusText;
        // A null value is switched as an empty string, because switching on a null String throws
        // NullPointerException. Unknown values show the empty_string resource.
        switch (presence == null ? "" : presence) {
            case "absent":
                statusText = R.string.Absent;
                break;
            case "canceled":
                statusText = R.string.Cancelled;
                break;
            case "canceledByStudio":
                statusText = R.string.Cancelled_by_studio;
                break;
            case "attended":
                statusText = R.string.Attended;
                break;
            case "enrolled":
                statusText = R.string.Enrolled_unisex;
                break;
            default:
                statusText = R.string.empty_string;
                break;
        }
        statusTextView.setText(statusText);
        // This runs last, so it replaces the label and color set above. An enrolled reservation
        // dated tomorrow shows Future in blue, while one dated yesterday keeps Enrolled in green.
        // A null parse result skips the override.
        if (reservationTime != null && reservationTime.isAfterNow() && Objects.equals(clientReservation.getPresent(), "enrolled")) {
            clientReservationBinding.clientReservationStatusTv.setText(R.string.Future);
            clientReservationBinding.clientReservationStatusTv.setTextColor(ViewExtensionsKt.getColorOf(this, R.color.blue_text_color));
        }
    }
}
