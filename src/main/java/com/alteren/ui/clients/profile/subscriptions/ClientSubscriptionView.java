/*
 * Shows one client subscription as a card with its name, start and end dates, days left, a status
 * badge and a combined days-and-sessions line. The constructors inflate the subscription layout as
 * a separate root and add it as this view's only child. They then bind the required title-value
 * and text views and attach click listeners to the details and options views. setModel stores the
 * subscription, fills every field, and derives the badge color and label from the status and, for
 * inactive subscriptions, from the start date. The optional callback is fixed at construction and
 * read through getCallback.
 */
package com.alteren.ui.clients.profile.subscriptions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alteren.ClientSubscriptionBinding;
import com.alteren.ColorResolver;
import com.alteren.DateTimeUtils;
import com.alteren.ModelView;
import com.alteren.SubscriptionCallback;
import com.alteren.SubscriptionClickListener;
import com.alteren.ViewExtensionsKt;
import com.alteren.ViewFinder;
import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClientSubscriptionsDao;
import com.alteren.view.ChainConstraintLayout;
import com.alteren.view.TitleValueView;

import org.joda.time.base.AbstractInstant;

public final class ClientSubscriptionView extends ConstraintLayout implements ModelView {
    public static final int DEFAULT_VALUE = 0;
    public final ClientSubscriptionBinding binding;
    /**
     * Null unless the five-argument constructor is called with a callback and without bit 8 in its
     * mask; it never changes after construction.
     */
    public final SubscriptionCallback callback;
    /**
     * Set by each setModel call and by setClientSubscription, which does not refresh the views.
     */
    public ClientSubscriptionsDao.ClientSubscription clientSubscription;

    public ClientSubscriptionView(Context context) {
        // Mask 14 sets bits 2, 4 and 8, so the attributes, style and callback all take defaults.
        // The two-argument form passes 12 and keeps its attributes, and the three-argument form
        // passes 8, so only the callback is dropped.
        this(context, null, 0, null, 14);
    }

    public ClientSubscriptionView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, null, 12);
    }

    public ClientSubscriptionView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, null, 8);
    }

    // Bits 2, 4 and 8 of the mask replace the attribute set, style attribute and callback with their defaults.
    public ClientSubscriptionView(Context context, AttributeSet attributeSet, int defStyleAttr, SubscriptionCallback subscriptionCallback, int mask) {
        super(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        this.callback = (mask & 8) != 0 ? null : subscriptionCallback;

        // The layout is inflated with attachToRoot false and then added explicitly, so root is the
        // layout's own top view rather than this view. It must be a ChainConstraintLayout, or the
        // binding cast below throws ClassCastException.
        View root = LayoutInflater.from(context).inflate(R.layout.subscription_view, this, false);
        addView(root);

        // viewId is set before each lookup, so the exception after the chain names the view that
        // came back null.
        int viewId = R.id.subscriptionDaysLeftTv;
        TitleValueView daysLeftView = (TitleValueView) ViewFinder.findRequiredView(viewId, root);

        if (daysLeftView != null) {
            viewId = R.id.subscriptionDetailsTv;
            TextView detailsView = (TextView) ViewFinder.findRequiredView(viewId, root);

            if (detailsView != null) {
                viewId = R.id.subscriptionEndDateTv;
                TitleValueView endDateView = (TitleValueView) ViewFinder.findRequiredView(viewId, root);

                if (endDateView != null) {
                    viewId = R.id.subscriptionNameTv;
                    TextView nameView = (TextView) ViewFinder.findRequiredView(viewId, root);

                    if (nameView != null) {
                        viewId = R.id.subscriptionOptionTv;
                        TitleValueView optionView = (TitleValueView) ViewFinder.findRequiredView(viewId, root);

                        if (optionView != null) {
                            viewId = R.id.subscriptionOptionsTv;
                            TextView optionsView = (TextView) ViewFinder.findRequiredView(viewId, root);

                            if (optionsView != null) {
                                viewId = R.id.subscriptionStartDateTv;
                                TitleValueView startDateView = (TitleValueView) ViewFinder.findRequiredView(viewId, root);

                                if (startDateView != null) {
                                    viewId = R.id.subscriptionStatusTv;
                                    TextView statusView = (TextView) ViewFinder.findRequiredView(viewId, root);

                                    if (statusView != null) {
                                        this.binding = new ClientSubscriptionBinding(
                                                (ChainConstraintLayout) root,
                                                daysLeftView,
                                                detailsView,
                                                endDateView,
                                                nameView,
                                                optionView,
                                                optionsView,
                                                startDateView,
                                                statusView
                                        );

                                        // Both listeners get this view and a different index: 0
                                        // for the details view and 1 for the options view.
                                        detailsView.setOnClickListener(new SubscriptionClickListener(this, 0));

                                        optionsView.setOnClickListener(new SubscriptionClickListener(this, 1));

                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    public void setModel(Object model) {
        // Casts the generic model, so a model of any other type throws ClassCastException.
        setModel((ClientSubscriptionsDao.ClientSubscription) model);
    }

    @Override
    public final View getView() {
        return this;
    }

    public final ClientSubscriptionBinding getBinding() {
        return this.binding;
    }

    public final SubscriptionCallback getCallback() {
        return this.callback;
    }

    public final ClientSubscriptionsDao.ClientSubscription getClientSubscription() {
        return this.clientSubscription;
    }

    public final void setClientSubscription(ClientSubscriptionsDao.ClientSubscription clientSubscription) {
        this.clientSubscription = clientSubscription;
    }

    public void setModel(ClientSubscriptionsDao.ClientSubscription clientSubscription) {
        this.clientSubscription = clientSubscription;
        ClientSubscriptionBinding clientSubscriptionBinding = this.binding;
        clientSubscriptionBinding.name.setText(clientSubscription.getSubscription());
        // Both dates are reformatted from their ISO form into day-month-year with dashes.
        clientSubscriptionBinding.startDate.setValue(DateTimeUtils.reformatIsoDate(clientSubscription.getStart(), "dd-MM-yyyy"));
        clientSubscriptionBinding.endDate.setValue(DateTimeUtils.reformatIsoDate(clientSubscription.getEnd(), "dd-MM-yyyy"));
        clientSubscriptionBinding.daysLeft.setValue(String.valueOf(clientSubscription.getDaysLeft()));
        TextView textView = clientSubscriptionBinding.status;
        textView.setText(clientSubscription.getStatus());
        String statusLabel = "";
        textView.setText(statusLabel);
        // A null status is switched as an empty string, because switching on a null String throws
        // NullPointerException.
        String status = clientSubscription.getStatus();
        // Dark text is the starting color and is kept for freezed and for any unknown or null
        // status; unknown and null statuses also get an empty label.
        int statusColor = ColorResolver.resolveColor(getContext(), R.color.darkTextColor);
        switch (status == null ? "" : status) {
            case "suspended":
                statusColor = ColorResolver.resolveColor(getContext(), R.color.red);
                statusLabel = "Suspended";
                break;
            case "active":
                statusColor = ColorResolver.resolveColor(getContext(), R.color.green);
                statusLabel = "Active";
                break;
            case "freezed":
                statusColor = ColorResolver.resolveColor(getContext(), R.color.darkTextColor);
                statusLabel = "Frozen";
                break;
            case "inactive": {
                statusColor = ColorResolver.resolveColor(getContext(), R.color.red);
                // An inactive subscription whose start is in the future shows Future in blue
                // instead of Inactive in red. A null parse result or a past start keeps Inactive.
                AbstractInstant startTime = DateTimeUtils.parseWithPattern(clientSubscription.getStart(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                statusLabel = "Inactive";
                if (startTime != null && startTime.isAfterNow()) {
                    statusColor = ColorResolver.resolveColor(getContext(), R.color.blue_text_color);
                    statusLabel = "Future";
                }
                break;
            }
            default:
                statusLabel = "";
                break;
        }
        // Color and label are applied together here, so the badge shows only the result of the
        // switch and not the texts set on it earlier.
        ViewExtensionsKt.styleAsBadge(textView, statusColor, statusLabel);
        Integer sessions = clientSubscription.getSessions();
        String sessionsText;
        // Session counts above this threshold stand for an unlimited subscription.
        if ((sessions != null ? sessions.intValue() : 0) > 900000000) {
            sessionsText = "Unlimited";
        } else {
            Integer sessionCount = clientSubscription.getSessions();
            sessionsText = String.valueOf(sessionCount != null ? sessionCount.intValue() : 0);
        }
        TitleValueView titleValueView = clientSubscriptionBinding.option;
        titleValueView.setValue(clientSubscription.getDaysLeft() + " days/" + sessionsText + " sessions");
    }
}
