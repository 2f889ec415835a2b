/*
 * Builds a padded, rounded-border vertical row and fills it from a ClassEditorRowModel's drop-in
 * settings. The constructor inflates the child layout and looks up seven children. Only if all of
 * them are found does it gather them into a ClassEditorRowBinding, style the row and register
 * listeners on the check boxes and price field. setModel then reads model.dropIn and pushes the
 * price and three check states into the binding's views. Because those changes go through the
 * widgets, they also reach the listeners registered in the constructor.
 */
package com.alteren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alteren.ClassEditorRowBinding;
import com.alteren.ClassEditorRowModel;
import com.alteren.ColorResolver;
import com.alteren.DimenUtils;
import com.alteren.DropInCheckListener;
import com.alteren.DropInConfig;
import com.alteren.ModelView;
import com.alteren.MultiTextWatcher;
import com.alteren.ViewExtensionsKt;
import com.alteren.ViewFinder;
import com.alteren.admin.R;

public final class ClassEditorRowDropInView extends LinearLayout implements ModelView {

    /**
     * Assigned only on the constructor path where all seven children were found; every other path
     * throws, so a constructed instance never holds a null binding.
     */
    public final ClassEditorRowBinding binding;

    /**
     * Last model passed to setModel; null until the first call.
     */
    public ClassEditorRowModel model;

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setModel(Object model) {
        // Casts without a check, so a model of any other type throws ClassCastException here
        // rather than being ignored.
        setModel((ClassEditorRowModel) model);
    }

    public ClassEditorRowDropInView(Context context) {
        this(context, null);
    }

    public ClassEditorRowDropInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** Kotlin's default-argument form (as CreateClassRowView): bit 2 of the mask drops attrs. */
    public ClassEditorRowDropInView(Context context, AttributeSet attrs, int mask, int flags) {
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Overrides whatever width the parent assigned by changing the existing params in place;
        // no requestLayout is issued here, so the value applies when the parent next measures.
        getLayoutParams().width = LayoutParams.MATCH_PARENT;
    }

    public void setModel(ClassEditorRowModel model) {
        this.model = model;

        DropInConfig dropIn = model.dropIn;

        // With no drop-in config the views keep whatever they last showed, including values from a
        // previous model.
        if (dropIn != null) {
            // Programmatic setText and setChecked go through the widgets, so the text watcher and
            // check listeners registered in the constructor run for each value that changes.
            binding.priceEt.setText(dropIn.price);
            binding.allowDropInCb.setChecked(dropIn.allowDropIn);
            binding.prepayRequiredCb.setChecked(dropIn.prepayRequired);
            binding.acceptRefundCb.setChecked(dropIn.acceptRefund);
            View contentLayout = binding.contentLayout;
            // Drop-in details are hidden as GONE, taking no space, unless drop-ins are allowed.
            contentLayout.setVisibility(dropIn.allowDropIn ? View.VISIBLE : View.GONE);
        }
    }

    public ClassEditorRowDropInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the inflated children directly to this layout, which is why the lookups below
        // search this view rather than a separate root.
        LayoutInflater.from(context).inflate(R.layout.view_class_editor_dropin, this);

        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.acceptRefundCb;
        // The lookups nest so that the first null stops the chain with missingId still naming that
        // view; only when all seven are present does the innermost block build the binding and
        // return.
        CheckBox acceptRefundCb = (CheckBox) ViewFinder.findChildViewById(R.id.acceptRefundCb, this);
        if (acceptRefundCb != null) {
            missingId = R.id.allowDropInCb;
            CheckBox allowDropInCb = (CheckBox) ViewFinder.findChildViewById(R.id.allowDropInCb, this);
            if (allowDropInCb != null) {
                missingId = R.id.contentLayout;
                LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.contentLayout, this);
                if (contentLayout != null) {
                    missingId = R.id.currencyTv;
                    TextView currencyTv = (TextView) ViewFinder.findChildViewById(R.id.currencyTv, this);
                    if (currencyTv != null) {
                        missingId = R.id.dropInPriceLabelTv;
                        AppCompatTextView dropInPriceLabelTv = (AppCompatTextView) ViewFinder.findChildViewById(R.id.dropInPriceLabelTv, this);
                        if (dropInPriceLabelTv != null) {
                            missingId = R.id.prepayRequiredCb;
                            CheckBox prepayRequiredCb = (CheckBox) ViewFinder.findChildViewById(R.id.prepayRequiredCb, this);
                            if (prepayRequiredCb != null) {
                                missingId = R.id.priceEt;
                                EditText priceEt = (EditText) ViewFinder.findChildViewById(R.id.priceEt, this);
                                if (priceEt != null) {
                                    binding = new ClassEditorRowBinding(this, acceptRefundCb, allowDropInCb, contentLayout,
                                            currencyTv, dropInPriceLabelTv, prepayRequiredCb, priceEt);

                                    // 16 dp converted to pixels and used on all four sides.
                                    int padding = DimenUtils.dpToPx(16);

                                    setPadding(padding, padding, padding, padding);
                                    setBackgroundResource(R.drawable.rect_transparent_black_border_round_corners);
                                    ViewExtensionsKt.setBackgroundTintRes(R.color.gray3, this);
                                    setOrientation(VERTICAL);

                                    // The binding is already assigned before these listeners,
                                    // which receive this view, can fire; each check box gets its
                                    // own index, 0 to 2.
                                    allowDropInCb.setOnCheckedChangeListener(new DropInCheckListener(this, 0));
                                    prepayRequiredCb.setOnCheckedChangeListener(new DropInCheckListener(this, 1));
                                    acceptRefundCb.setOnCheckedChangeListener(new DropInCheckListener(this, 2));
                                    priceEt.addTextChangedListener(new MultiTextWatcher(1, this));

                                    currencyTv.setText(ColorResolver.getCurrencyFormatter().getSymbol());
                                    // The label joins the resource string with the currency
                                    // symbol; for a string Price and a symbol €, it reads Price
                                    // (€).
                                    dropInPriceLabelTv.setText(getResources().getString(R.string.Drop_in_price) + " (" + ColorResolver.getCurrencyFormatter().getSymbol() + ")");
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ClassEditorRowBinding getBinding() {
        return binding;
    }
}
