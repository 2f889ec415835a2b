/*
 * Shows a list of options in a dialog as a vertical RecyclerView built in code rather than
 * inflated from a layout. The options come from the ListDialogModel saved as the fragment's
 * arguments; an adapter renders each one through a view factory and reports clicks to a dispatcher
 * that holds this fragment and the model. The nested text view is a row that displays a
 * FormOption's display text with fixed padding, size, colour and font, stretching to full width
 * once attached.
 */
package com.alteren.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alteren.FormOption;
import com.alteren.ListDialogModel;
import com.alteren.BaseParcelFragment;
import com.alteren.TaggedDispatcher;
import com.alteren.DimenUtils;
import com.alteren.ViewExtensionsKt;
import com.alteren.MultiActionCallback;
import com.alteren.ModelView;
import com.alteren.ModelRecyclerAdapter;
import com.alteren.admin.R;

import kotlin.jvm.internal.Intrinsics;

public final class OptionsListBottomSheetDialogFragment extends BaseParcelFragment<ListDialogModel> {
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final RecyclerView recyclerView = new RecyclerView(this.requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false));
        // With no saved model, no adapter is set and the returned list stays empty.
        final ListDialogModel listDialogModel = (ListDialogModel) super.savedArgs;
        if (listDialogModel != null) {
            final TaggedDispatcher clickListener = new TaggedDispatcher(10, this, listDialogModel);
            final MultiActionCallback viewFactory = new MultiActionCallback(27, this);
            final ModelRecyclerAdapter adapter = new ModelRecyclerAdapter(listDialogModel.options, clickListener);
            adapter.viewFactory = viewFactory;
            recyclerView.setAdapter(adapter);
        }
        return recyclerView;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final Dialog i0 = this.getDialog();
        if (i0 != null) {
            final Window window = i0.getWindow();
            if (window != null) {
                // The null checks skip this when there is no dialog or the dialog has no window.
                window.setBackgroundDrawableResource(17170445);
            }
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Null is returned because onCreateView builds the view itself without a binding.
        return null;
    }

    public static final class ListDialogSelectionView extends AppCompatTextView implements ModelView
    {
        public ListDialogSelectionView(final Context context) {
            this(context, null, 6, 0);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        public ListDialogSelectionView(final Context context, final AttributeSet set) {
            this(context, set, 4, 0);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        // Kotlin default-arguments constructor: bit 2 of the mask drops the attribute set
        public ListDialogSelectionView(final Context context, final AttributeSet set, final int defaultsMask, final int marker) {
            // The 1-arg constructor passes mask 6 and the 2-arg one mask 4. Since 6 & 2 = 2, the
            // set becomes null, and since 4 & 2 = 0, the given set is kept. defStyleAttr is always
            // 0 here.
            this(context, (defaultsMask & 2) != 0 ? null : set, 0);
        }

        public ListDialogSelectionView(final Context context, AttributeSet attributeSet, final int defStyleAttr) {
            super(context, attributeSet, defStyleAttr);
            Intrinsics.checkNotNullParameter(context, "context");
            ViewExtensionsKt.setPaddingHorizontal(this, DimenUtils.dpToPx(30));
            ViewExtensionsKt.setPaddingVertical(this, DimenUtils.dpToPx(20));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 20sp and follows the user's
            // font scale.
            this.setTextSize(2, 20.0f);
            this.setTextColor(ViewExtensionsKt.getColorOf(this, R.color.darkTextColor));
            this.setTypeface(ResourcesCompat.getFont(context.getApplicationContext(), R.font.roboto_regular));
        }

        @Override
        public final void onAttachedToWindow() {
            super.onAttachedToWindow();
            // -1 is MATCH_PARENT. Once the row is attached, the RecyclerView has given it layout
            // params whose width can be changed, and requestLayout makes the change take effect.
            this.getLayoutParams().width = -1;
            this.requestLayout();
        }

        public void setModel(final FormOption formOption) {
            Intrinsics.checkNotNullParameter(formOption, "model");
            this.setText(formOption.getDisplayText(this.getContext()));
        }

        @Override
        public void setModel(final Object o) {
            // The adapter hands models over as Object, so anything but a FormOption throws
            // ClassCastException, and null fails the not-null check in the typed overload.
            this.setModel((FormOption) o);
        }

        @Override
        public View getView() {
            return this;
        }
    }
}
