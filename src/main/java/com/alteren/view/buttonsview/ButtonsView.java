/*
 * Hosts a pair of buttons in a ConstraintLayout and drives them from a ButtonsModel. The XML
 * attributes build a model during construction, and later calls such as setLeftButton or setModel
 * replace it. setModel is the single path that turns a model into the buttons' visibility,
 * margins, caps, orientation, style, width, text colour and icon. Clicks on either button go
 * through a DebouncedClickListener wrapping a ButtonClickCallback with index 0 (left) or 1
 * (right). A shared touch listener dims the pressed button's background.
 */
package com.alteren.view.buttonsview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.alteren.ButtonClickCallback;
import com.alteren.ButtonsModel;
import com.alteren.ColorResolver;
import com.alteren.DebouncedClickListener;
import com.alteren.DialogCallback;
import com.alteren.DimenUtils;
import com.alteren.MultiTask;
import com.alteren.StyleableAttrs;
import com.alteren.admin.R;

public class ButtonsView extends ConstraintLayout implements View.OnTouchListener {

    /**
     * Assigned from the inflated layout in initView, so they are non-null once any constructor
     * returns.
     */
    public Button leftButton;
    public Button rightButton;
    public DialogCallback clickListener;
    /**
     * Null until setModel or setLeftButton runs, which is the case after the one-argument
     * constructor.
     */
    public ButtonsModel model;

    public ButtonsView(Context context) {
        super(context);
        initView(null);
    }

    public ButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public Button getLeftButton() {
        return leftButton;
    }

    public ButtonsModel getModel() {
        return model;
    }

    /**
     * Dims the background to alpha 225 on press and restores 255 on release or cancel. It returns
     * false so the button's own click handling still receives the event.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.getBackground().setAlpha(225);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.getBackground().setAlpha(255);
                break;

        }
        return false;
    }

    /**
     * Maps a numeric style code to a background and text colour. Codes not listed here, such as 0
     * or 4, leave the button unchanged. setModel applies any custom text colour after this, so
     * that colour wins over the one set here.
     */
    public final void applyButtonStyle(android.widget.Button button, int style) {
        if (style == 2) {
            button.setBackgroundResource(R.drawable.selector_red_button_round_corners_8dp);
            button.setTextColor(ColorResolver.resolve(getContext(), R.color.white));
        } else if (style == 11) {
            button.setBackgroundResource(R.drawable.selector_red_border_transparent_round_corners_100dp);
            button.setTextColor(ColorResolver.resolve(getContext(), R.color.red));
        } else if (style == 10) {
            button.setBackgroundResource(R.drawable.selector_red_button_round_corners_100dp);
            button.setTextColor(ColorResolver.resolve(getContext(), R.color.white));
        } else if (style == 1) {
            button.setBackgroundResource(R.drawable.selector_yellow_button_round_corners);
            button.setTextColor(ColorResolver.resolve(getContext(), R.color.white));
        } else if (style == 3) {
            button.setBackgroundResource(R.color.transparent);
            button.setTextColor(ColorResolver.resolve(getContext(), R.color.colorAccent));
        } else if (style == 5) {
            button.setBackgroundResource(R.drawable.selector_transperent_gray_border_round_corners);
            button.setTextColor(ColorResolver.resolve(getContext(), R.color.primaryText));
        } else if (style == 6) {
            button.setBackgroundResource(R.drawable.selector_white_dark_border_round_corners);
            button.setTextColor(ColorResolver.resolve(getContext(), R.color.text_dark_gray));
        } else if (style == 7) {
            button.setBackgroundResource(R.drawable.selector_green_button_round_corners);
            button.setTextColor(ColorResolver.resolve(getContext(), R.color.white));
        } else if (style == 9) {
            button.setBackgroundResource(R.drawable.selector_transparent_gray_red_border);
            button.setTextColor(ColorResolver.resolve(getContext(), R.color.red));
        } else if (style == 8) {
            // Style 8 reads the theme's darkModeEnabled flag: dark mode gives a gray border with
            // white text, otherwise a red border with red text.
            TypedArray array = getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.darkModeEnabled});
            boolean enabled = false;
            // If reading the flag throws, enabled keeps its default of false. The finally block
            // recycles the array in both cases.
            try {
                enabled = array.getBoolean(0, false);
            } catch (Exception e) {
            } finally {
                array.recycle();
            }
            if (enabled) {
                button.setBackgroundResource(R.drawable.selector_transperent_gray_border_round_corners);
                button.setTextColor(ColorResolver.resolve(getContext(), R.color.white));
            } else {
                button.setBackgroundResource(R.drawable.selector_transparent_gray_red_border);
                button.setTextColor(ColorResolver.resolve(getContext(), R.color.red));
            }
        }
    }

    /**
     * Inflation must come first, because findViewById only finds the buttons once the layout has
     * been inflated into this view.
     */
    public final void initView(AttributeSet attributeSet) {
        inflate(getContext(), R.layout.buttons_view, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        leftButton = findViewById(R.id.buttons_view_left_button);
        rightButton = findViewById(R.id.buttons_view_right_button);
        // Without attributes no model is built, so the buttons keep the inflated layout's defaults
        // until setModel is called.
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.buttonsView);
            try {
                ButtonsModel buttonsModel = new ButtonsModel();
                // Attribute indices follow the StyleableAttrs.buttonsView array. Both styles and
                // the layout type default to 1, and both colours default to -1, which setModel
                // treats as no override.
                buttonsModel.leftText = typedArray.getString(1);
                buttonsModel.rightText = typedArray.getString(5);
                buttonsModel.leftStyle = typedArray.getInt(3, 1);
                buttonsModel.rightStyle = typedArray.getInt(7, 1);
                buttonsModel.layoutType = typedArray.getInt(4, 1);
                buttonsModel.leftColor = typedArray.getColor(2, -1);
                buttonsModel.rightColor = typedArray.getColor(6, -1);
                buttonsModel.allCaps = typedArray.getBoolean(0, false);
                boolean fitContent = typedArray.getBoolean(8, false);
                buttonsModel.fitContent = fitContent;
                setModel(buttonsModel);
            } finally {
                typedArray.recycle();
            }
        }
        // The default debounce delay is 500 ms. setOnClickListener(int, DialogCallback) can
        // rebuild the listeners with another delay.
        setUpClickListeners(500);
        leftButton.setOnTouchListener(this);
        rightButton.setOnTouchListener(this);
    }

    public void setBothButtonsEnabled(boolean enabled) {
        setLeftButtonEnabled(enabled);
        setRightButtonEnabled(enabled);
    }

    /**
     * Disabling the container also disables both buttons and drops them to half opacity.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setBothButtonsEnabled(enabled);
    }

    /**
     * Creates a model if none exists and reapplies the whole model. A nonzero leftTextRes
     * overrides any leftText string.
     */
    public void setLeftButton(int text) {
        if (model == null) {
            model = new ButtonsModel();
        }
        model.leftTextRes = text;
        setModel(model);
    }

    /**
     * Like the one-argument overload, but also stores leftVariant on the model.
     */
    public void setLeftButton(int text, int variant) {
        if (model == null) {
            model = new ButtonsModel();
        }
        model.leftTextRes = text;
        model.leftVariant = variant;
        setModel(model);
    }

    public void setLeftButtonEnabled(boolean enabled) {
        leftButton.setEnabled(enabled);
        leftButton.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * A null model is ignored and the previous model stays applied. Otherwise this view keeps a
     * reference to the passed object, so later setLeftButton calls mutate it.
     */
    public void setModel(ButtonsModel model) {
        if (model == null) {
            return;
        }
        this.model = model;
        // The params objects are edited in place and never passed back through setLayoutParams,
        // which is why both buttons call requestLayout at the end.
        ViewGroup.MarginLayoutParams leftParams = (ViewGroup.MarginLayoutParams) leftButton.getLayoutParams();
        ViewGroup.MarginLayoutParams rightParams = (ViewGroup.MarginLayoutParams) rightButton.getLayoutParams();
        String leftText = model.leftText;
        int leftTextRes = model.leftTextRes;
        if (leftTextRes != 0) {
            leftText = getResources().getString(leftTextRes);
        }
        String rightText = model.rightText;
        int rightTextRes = model.rightTextRes;
        if (rightTextRes != 0) {
            rightText = getResources().getString(rightTextRes);
        }
        // Both buttons are reset to VISIBLE first, so a button hidden by an earlier model
        // reappears when its text returns.
        leftButton.setVisibility(VISIBLE);
        rightButton.setVisibility(VISIBLE);
        // With only the right text present, the right button loses both horizontal margins. With
        // neither present, both buttons end up GONE.
        if (leftText == null) {
            leftButton.setVisibility(GONE);
            rightParams.rightMargin = 0;
            rightParams.leftMargin = 0;
        }
        if (rightText == null) {
            rightButton.setVisibility(GONE);
            leftParams.rightMargin = leftParams.leftMargin = 0;
        }
        // With both texts, each button gets the half-gap margin on its inner side and none on its
        // outer side, so the full gap sits between them.
        if (leftText != null && rightText != null) {
            leftParams.rightMargin = rightParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.buttons_view_half_margin_between_buttons);
            leftParams.leftMargin = rightParams.rightMargin = 0;
            leftButton.setVisibility(VISIBLE);
            rightButton.setVisibility(VISIBLE);
        }
        // A button is upper-cased only when model.allCaps is true and its style is not 3. For
        // example, allCaps true with leftStyle 3 leaves the left button mixed-case and the right
        // one upper-case.
        leftButton.setAllCaps(model.leftStyle != 3);
        rightButton.setAllCaps(model.rightStyle != 3);
        if (!model.allCaps) {
            leftButton.setAllCaps(false);
            rightButton.setAllCaps(false);
        }
        leftButton.setText(leftText);
        rightButton.setText(rightText);
        // Layout type 2 stacks the buttons: each is stretched across the parent, and the right
        // button is constrained below the left one.
        if (model.layoutType == 2) {
            ConstraintSet set = new ConstraintSet();
            set.clone(this);

            set.connect(R.id.buttons_view_left_button, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(R.id.buttons_view_left_button, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

            set.connect(R.id.buttons_view_right_button, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(R.id.buttons_view_right_button, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

            set.connect(R.id.buttons_view_right_button, ConstraintSet.TOP, R.id.buttons_view_left_button, ConstraintSet.BOTTOM);
            set.applyTo(this);

            // Margins are written after applyTo, so the values the cloned set copied back into the
            // params do not replace them. The horizontal gap becomes a top gap of
            // DimenUtils.dpToPx(10) on the right button.
            leftParams.leftMargin = leftParams.rightMargin = rightParams.leftMargin = rightParams.rightMargin = 0;
            rightParams.topMargin = DimenUtils.dpToPx(10);
        }
        // Styles are applied after the text and before the custom colours, so a colour other than
        // -1 overrides the style's text colour.
        applyButtonStyle(leftButton, model.leftStyle);
        applyButtonStyle(rightButton, model.rightStyle);
        // With fitContent in the horizontal layout, only a lone visible button switches to
        // WRAP_CONTENT. When both texts are present, widths keep whatever an earlier call set.
        // Every other case sets width 0, which ConstraintLayout treats as filling the constraints.
        if (model.layoutType == 1 && model.fitContent) {
            if (leftText == null && rightText != null) {
                rightButton.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            } else if (leftText != null && rightText == null) {
                leftButton.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            }
        } else {
            rightButton.getLayoutParams().width = 0;
            leftButton.getLayoutParams().width = 0;
        }
        int leftColor = model.leftColor;
        if (leftColor != -1) {
            leftButton.setTextColor(leftColor);
        }
        int rightColor = model.rightColor;
        if (rightColor != -1) {
            rightButton.setTextColor(rightColor);
        }
        DimenUtils.postTask(this, new MultiTask(5, this));
        // Icons
        int leftIcon = model.leftIconRes;
        // An icon moves the text to start-aligned gravity with the drawable on the start side at
        // its intrinsic size. A later model without an icon does not undo the gravity or the
        // drawable.
        if (leftIcon != 0) {
            leftButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            leftButton.setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, 0, 0);
            leftButton.setCompoundDrawablePadding(DimenUtils.dpToPx(8));
        }
        int rightIcon = model.rightIconRes;
        if (rightIcon != 0) {
            rightButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            rightButton.setCompoundDrawablesWithIntrinsicBounds(rightIcon, 0, 0, 0);
            rightButton.setCompoundDrawablePadding(DimenUtils.dpToPx(8));
        }

        leftButton.requestLayout();
        rightButton.requestLayout();
    }

    /**
     * Sets a listener on the container itself, not on the buttons. Button clicks go through
     * DialogCallback instead.
     */
    @Deprecated
    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    public void setRightButtonEnabled(boolean enabled) {
        rightButton.setEnabled(enabled);
        rightButton.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Each call replaces both buttons' listeners with new debounced ones sharing the given delay
     * in milliseconds. Index 0 marks the left button and 1 the right.
     */
    public void setUpClickListeners(int delay) {
        DebouncedClickListener leftListener = new DebouncedClickListener(new ButtonClickCallback(this, 0));
        leftListener.delayInMillis = delay;
        leftButton.setOnClickListener(leftListener);
        DebouncedClickListener rightListener = new DebouncedClickListener(new ButtonClickCallback(this, 1));
        rightListener.delayInMillis = delay;
        rightButton.setOnClickListener(rightListener);
    }

    public void setOnClickListener(int delay, DialogCallback callback) {
        this.clickListener = callback;
        setUpClickListeners(delay);
    }

    /**
     * Only stores the callback. The listeners installed earlier, with their existing delay, stay
     * in place.
     */
    public void setOnClickListener(DialogCallback callback) {
        this.clickListener = callback;
    }

}
