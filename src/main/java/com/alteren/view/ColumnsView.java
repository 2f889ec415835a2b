/*
 * Builds a four-column header row whose look is set once, in the constructor, from XML attributes.
 * It inflates a layout as a separate child, finds three dividers and four text views in it, and
 * throws if any of them is missing. The attributes are read into a ClientFilterState that supplies
 * the divider flag, a shared text size and color, and the four column titles. That same object is
 * kept as the model. setModel later replaces the stored object without touching any view.
 */
package com.alteren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alteren.ClientFilterState;
import com.alteren.ColorResolver;
import com.alteren.ColumnsBinding;
import com.alteren.DimenUtils;
import com.alteren.StyleableAttrs;
import com.alteren.ViewExtensionsKt;
import com.alteren.ViewFinder;
import com.alteren.admin.R;

public final class ColumnsView extends ConstraintLayout {

    /**
     * Holds the inflated root and its seven children; it is set only when every lookup succeeds,
     * since the constructor otherwise throws.
     */
    public final ColumnsBinding binding;

    public ClientFilterState model;

    public ColumnsView(Context context) {
        this(context, null);
    }

    public ColumnsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColumnsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with attachToParent false and then added explicitly, so the layout's root
        // becomes the single child of this view and the lookups below search within it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_columns, this, false);

        addView(view);

        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.view_columns_divider1;
        // Each step records the next id before looking it up, so when a lookup returns null the
        // throw below names exactly that view.
        View divider1 = ViewFinder.findChildViewById(R.id.view_columns_divider1, view);
        if (divider1 != null) {
            missingId = R.id.view_columns_divider2;
            View divider2 = ViewFinder.findChildViewById(R.id.view_columns_divider2, view);
            if (divider2 != null) {
                missingId = R.id.view_columns_divider3;
                View divider3 = ViewFinder.findChildViewById(R.id.view_columns_divider3, view);
                if (divider3 != null) {
                    missingId = R.id.view_columns_tv_1;
                    TextView columnTv1 = (TextView) ViewFinder.findChildViewById(R.id.view_columns_tv_1, view);
                    if (columnTv1 != null) {
                        missingId = R.id.view_columns_tv_2;
                        TextView columnTv2 = (TextView) ViewFinder.findChildViewById(R.id.view_columns_tv_2, view);
                        if (columnTv2 != null) {
                            missingId = R.id.view_columns_tv_3;
                            TextView columnTv3 = (TextView) ViewFinder.findChildViewById(R.id.view_columns_tv_3, view);
                            if (columnTv3 != null) {
                                missingId = R.id.view_columns_tv_4;
                                TextView columnTv4 = (TextView) ViewFinder.findChildViewById(R.id.view_columns_tv_4, view);
                                if (columnTv4 != null) {
                                    // The cast requires the layout root to be a
                                    // ChainConstraintLayout; any other root type throws
                                    // ClassCastException.
                                    this.binding = new ColumnsBinding((ChainConstraintLayout) view, divider1, divider2,
                                            divider3, columnTv1, columnTv2, columnTv3, columnTv4);

                                    // Without attributes, the fields keep the defaults of a new
                                    // ClientFilterState.
                                    ClientFilterState clientFilterState = new ClientFilterState();

                                    if (attrs != null) {
                                        // Indices 0 to 6 are positional within
                                        // StyleableAttrs.ColumnsView and must match that array's
                                        // order.
                                        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.ColumnsView);

                                        // getDimension returns pixels as a float and the cast
                                        // truncates, so 31.5 px becomes 31; when the attribute is
                                        // absent the 12 dp default is used.
                                        clientFilterState.minAge = (int) obtainStyledAttributes.getDimension(2, DimenUtils.dpToPx(12));
                                        // A single flag controls the visibility of all three
                                        // dividers together.
                                        clientFilterState.enabled = obtainStyledAttributes.getBoolean(0, false);
                                        clientFilterState.maxAge = obtainStyledAttributes.getColor(1, ColorResolver.resolveColor(context, R.color.column_title_gray));
                                        // getString returns null for an absent title, and the
                                        // setText calls below show null as empty text.
                                        clientFilterState.name = obtainStyledAttributes.getString(3);
                                        clientFilterState.email = obtainStyledAttributes.getString(4);
                                        clientFilterState.phone = obtainStyledAttributes.getString(5);
                                        clientFilterState.notes = obtainStyledAttributes.getString(6);
                                        obtainStyledAttributes.recycle();
                                    }

                                    this.model = clientFilterState;

                                    ViewExtensionsKt.setVisible(divider1, clientFilterState.enabled);
                                    ViewExtensionsKt.setVisible(divider2, clientFilterState.enabled);
                                    ViewExtensionsKt.setVisible(divider3, clientFilterState.enabled);

                                    columnTv1.setText(clientFilterState.name);
                                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so minAge is applied
                                    // as raw pixels, matching the pixel value read at index 2; all
                                    // four columns share this size and the color read at index 1.
                                    columnTv1.setTextSize(0, clientFilterState.minAge);
                                    columnTv1.setTextColor(clientFilterState.maxAge);

                                    columnTv2.setText(clientFilterState.email);
                                    columnTv2.setTextSize(0, clientFilterState.minAge);
                                    columnTv2.setTextColor(clientFilterState.maxAge);

                                    columnTv3.setText(clientFilterState.phone);
                                    columnTv3.setTextSize(0, clientFilterState.minAge);
                                    columnTv3.setTextColor(clientFilterState.maxAge);

                                    columnTv4.setText(clientFilterState.notes);
                                    columnTv4.setTextSize(0, clientFilterState.minAge);
                                    columnTv4.setTextColor(clientFilterState.maxAge);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The missing id is resolved through the inflated view's resources, giving the
        // package:type/name form in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ColumnsBinding getBinding() {
        return binding;
    }

    public final ClientFilterState getModel() {
        return model;
    }

    /**
     * Only stores the new state; the dividers and columns keep the values applied in the
     * constructor.
     */
    public final void setModel(ClientFilterState clientFilterState) {
        this.model = clientFilterState;
    }
}
