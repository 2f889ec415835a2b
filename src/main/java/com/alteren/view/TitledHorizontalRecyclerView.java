/*
 * A ConstraintLayout that shows a title, a badge and a RecyclerView of dashboard cards, filled
 * from a TitledRecyclerModel. The constructor inflates the layout, adds it as a child and builds a
 * binding from its three child views. setModel can be reached typed or through the generic
 * ModelView entry point. It then writes the title and badge and installs a new adapter whose item
 * views are all DashboardCardView instances.
 */
package com.alteren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alteren.DimenUtils;
import com.alteren.ModelRecyclerAdapter;
import com.alteren.ModelView;
import com.alteren.NullChecks;
import com.alteren.TitledHorizontalRecyclerBinding;
import com.alteren.TitledRecyclerModel;
import com.alteren.ViewExtensionsKt;
import com.alteren.ViewFactory;
import com.alteren.ViewFinder;
import com.alteren.admin.R;

import java.util.ArrayList;

public final class TitledHorizontalRecyclerView extends ConstraintLayout implements ModelView {
    public static final int DEFAULT = 0;
    public final TitledHorizontalRecyclerBinding binding;

    public TitledHorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        NullChecks.checkNotNullParameter("context", context);
        // Inflated with attachToRoot false and then added by hand, so the binding's root is the
        // inflated ConstraintLayout, not this view. The lookups search inside that child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_titled_horizontal_recycler_view, this, false);
        addView(inflate);
        // Each missing child throws a NullPointerException naming its resource. The checks run in
        // the order badge, list, title.
        View findView = ViewFinder.findView(R.id.badgeTv, inflate);
        if (findView != null) {
            TextView badgeTv = (TextView) findView;
            View findView2 = ViewFinder.findView(R.id.recyclerView, inflate);
            if (findView2 != null) {
                RecyclerView recyclerView = (RecyclerView) findView2;
                View findView3 = ViewFinder.findView(R.id.titleTv, inflate);
                if (findView3 != null) {
                    this.binding = new TitledHorizontalRecyclerBinding((ConstraintLayout) inflate, badgeTv, recyclerView, (TextView) findView3);
                    return;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.titleTv)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recyclerView)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.badgeTv)));
    }

    public final TitledHorizontalRecyclerBinding getBinding() {
        return this.binding;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setModel(Object model) {
        setModel((TitledRecyclerModel) model);
    }

    public void setModel(TitledRecyclerModel model) {
        NullChecks.checkNotNullParameter("model", model);
        TitledHorizontalRecyclerBinding titledHorizontalRecyclerBinding = this.binding;
        titledHorizontalRecyclerBinding.title.setText(model.title);
        TextView badgeTv = titledHorizontalRecyclerBinding.badge;
        String str = model.badge;
        // The badge is visible only for non-empty text. A null or empty badge is hidden, and
        // setting null text leaves it blank.
        ViewExtensionsKt.setVisible(badgeTv, str != null && str.length() > 0);
        badgeTv.setText(str);
        // Longer badge texts need a larger minimum size
        Integer valueOf = str != null ? Integer.valueOf(str.length()) : null;
        // Length 3 gives 37dp and length 4 gives 42dp. Every other length, null included, gives
        // 27dp, so a two-character badge is at least 27dp square.
        int i = (valueOf == null || valueOf.intValue() != 3) ? (valueOf == null || valueOf.intValue() != 4) ? 27 : 42 : 37;
        // The same value for width and height keeps the badge at least square.
        badgeTv.setMinWidth(DimenUtils.dpToPx(i));
        badgeTv.setMinHeight(DimenUtils.dpToPx(i));
        RecyclerView recyclerView = titledHorizontalRecyclerBinding.recycler;
        // viewType is ignored, so every item is a DashboardCardView whatever its type.
        ViewFactory viewFactory = viewType -> new DashboardCardView(getContext(), null, 0);
        ArrayList list = model.items;
        // A new adapter is created on every call, replacing the previous one so all items are
        // bound again.
        ModelRecyclerAdapter modelRecyclerAdapter = new ModelRecyclerAdapter(list, null);
        modelRecyclerAdapter.viewFactory = viewFactory;
        recyclerView.setAdapter(modelRecyclerAdapter);
    }

    public TitledHorizontalRecyclerView(Context context) {
        this(context, null, 6, 0);
        NullChecks.checkNotNullParameter("context", context);
    }

    public TitledHorizontalRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
        NullChecks.checkNotNullParameter("context", context);
    }

    /**
     * Bit 2 of mask decides whether attributeSet is replaced by null: the one-argument constructor
     * passes 6 and drops it, while the two-argument one passes 4 and keeps it. marker is not read.
     */
    public TitledHorizontalRecyclerView(Context context, AttributeSet attributeSet, int mask, int marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }
}
