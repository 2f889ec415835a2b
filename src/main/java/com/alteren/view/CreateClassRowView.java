/*
 * Builds a form row for the class editor: a title and optional subtitle with one accessory (an
 * arrow, a switch or a text field), plus an optional extra subtitle and a group of radio buttons.
 * The constructor inflates the layout and collects every child into a binding. It then wires the
 * switch and text listeners, sets 16dp padding and a bordered background, and, when XML attributes
 * are given, builds a first model from them. setModel pushes a model into the children and
 * recomputes height and vertical padding. The two padding fields hold the baseline that each
 * setModel call adds to, so they are captured before the first call.
 */
package com.alteren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alteren.ClassEditorRowModel;
import com.alteren.DimenUtils;
import com.alteren.FormOption;
import com.alteren.CheckChangeListener;
import com.alteren.ColorResolver;
import com.alteren.ModelView;
import com.alteren.NullChecks;
import com.alteren.RadioCheckListener;
import com.alteren.RowClassEditorBinding;
import com.alteren.StyleableAttrs;
import com.alteren.TextChangeWatcher;
import com.alteren.TextSource;
import com.alteren.ViewExtensionsKt;
import com.alteren.ViewFinder;
import com.alteren.admin.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class CreateClassRowView extends ConstraintLayout implements ModelView {
    public static final int NO_VALUE = 0;

    /**
     * Holds the inflated children; it is set once in the constructor and read by setModel on every
     * call.
     */
    public final RowClassEditorBinding binding;
    /**
     * Baseline vertical padding captured after the constructor's 16dp padding; setModel adds 8dp
     * to it when the subtitle is hidden, so changing it through a setter shifts every later
     * layout.
     */
    public int initPaddingBottom;
    public int initPaddingTop;
    /**
     * Last model passed to setModel; it stays null until the first call, which the constructor
     * makes only when attributes are present.
     */
    public ClassEditorRowModel model;

    /**
     * Used for XML inflation: mask 4 has no 2 bit (4 & 2 = 0), so attrs reach the three-argument
     * constructor with default style 0.
     */
    public CreateClassRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    /**
     * Mask 6 has the 2 bit set (6 & 2 = 2), so the attribute set is dropped and no model is built
     * from XML.
     */
    public CreateClassRowView(Context context) {
        this(context, null, 6, 0);
    }

    public CreateClassRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        NullChecks.checkParameter("context", context);
        LayoutInflater.from(context).inflate(R.layout.row_class_editor, this);
        // i tracks the id being looked up, so when a lookup returns null the exception below names
        // that child; the checks run in a fixed order and stop at the first failure.
        int i = R.id.radioGroup;

        RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(R.id.radioGroup, this);
        if (radioGroup != null) {
            i = R.id.rowCreateClassArrowImg;
            AppCompatImageView rowCreateClassArrowImg = (AppCompatImageView) ViewFinder.findChildViewById(R.id.rowCreateClassArrowImg, this);
            if (rowCreateClassArrowImg != null) {
                i = R.id.rowCreateClassEt;
                EditText rowCreateClassEt = (EditText) ViewFinder.findChildViewById(R.id.rowCreateClassEt, this);
                if (rowCreateClassEt != null) {
                    i = R.id.rowCreateClassExtraSubtitleTv;
                    TextView rowCreateClassExtraSubtitleTv = (TextView) ViewFinder.findChildViewById(R.id.rowCreateClassExtraSubtitleTv, this);
                    if (rowCreateClassExtraSubtitleTv != null) {
                        i = R.id.rowCreateClassSubtitleTv;
                        TextView rowCreateClassSubtitleTv = (TextView) ViewFinder.findChildViewById(R.id.rowCreateClassSubtitleTv, this);
                        if (rowCreateClassSubtitleTv != null) {
                            i = R.id.rowCreateClassSwitch;
                            SwitchCompat rowCreateClassSwitch = (SwitchCompat) ViewFinder.findChildViewById(R.id.rowCreateClassSwitch, this);
                            if (rowCreateClassSwitch != null) {
                                i = R.id.rowCreateClassTitleTv;
                                TextView rowCreateClassTitleTv = (TextView) ViewFinder.findChildViewById(R.id.rowCreateClassTitleTv, this);
                                if (rowCreateClassTitleTv != null) {
                                    RowClassEditorBinding binding = new RowClassEditorBinding(this, radioGroup, rowCreateClassArrowImg, rowCreateClassEt, rowCreateClassExtraSubtitleTv, rowCreateClassSubtitleTv, rowCreateClassSwitch, rowCreateClassTitleTv);
                                    this.binding = binding;
                                    setClickable(true);
                                    // Registered before any model is applied, so the setChecked
                                    // call inside setModel can reach this listener whenever it
                                    // changes the switch state.
                                    rowCreateClassSwitch.setOnCheckedChangeListener(new CheckChangeListener(2, this));
                                    // Added before the attribute model is applied, so this watcher
                                    // sees the setText of the initial input text; the second
                                    // watcher further down does not.
                                    rowCreateClassEt.addTextChangedListener(new TextChangeWatcher(this, 0));
                                    // The 16dp padding on all sides becomes the baseline captured
                                    // into initPaddingTop and initPaddingBottom just after.
                                    int cp = DimenUtils.dpToPx(16);
                                    setPadding(cp, cp, cp, cp);
                                    setBackgroundResource(R.drawable.rect_transparent_black_border_round_corners);
                                    ViewExtensionsKt.setBackgroundTintRes(R.color.gray3, this);
                                    this.initPaddingTop = getPaddingTop();
                                    this.initPaddingBottom = getPaddingBottom();
                                    if (attrs != null) {
                                        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.createClassRowView);
                                        NullChecks.checkValue("obtainStyledAttributes(...)", array);
                                        // Indices 6 and 5 of the styleable array give the title
                                        // and subtitle colours, falling back to gray_text and
                                        // gray4 when absent.
                                        int titleColor = array.getColor(6, ColorResolver.getColor(context, R.color.gray_text));
                                        int subtitleColor = array.getColor(5, ColorResolver.getColor(context, R.color.gray4));
                                        rowCreateClassTitleTv.setTextColor(titleColor);
                                        rowCreateClassSubtitleTv.setTextColor(subtitleColor);
                                        String string = array.getString(1);
                                        TextSource titleText = new TextSource(string);
                                        String subtitle = array.getString(0);
                                        // A missing subtitle attribute becomes an empty string
                                        // rather than null, so setModel always has a subtitle
                                        // source to resolve for rows built from XML.
                                        TextSource subtitleText = new TextSource(subtitle == null ? "" : subtitle);
                                        int type = array.getInt(4, 0);
                                        boolean checked = array.getBoolean(3, false);
                                        String inputText = array.getString(2);
                                        // Index 4 picks the accessory type and defaults to 0,
                                        // which matches none of the 1 to 3 cases in setModel, so
                                        // all three accessories stay hidden.
                                        ClassEditorRowModel model = new ClassEditorRowModel(0, titleText, subtitleText, type, checked, null, inputText, null, 1952);
                                        setModel(model);
                                        // Recycled only after setModel, since every value above
                                        // has been read out of the array by then.
                                        array.recycle();
                                    }
                                    // Added after the initial model is applied, so it reports only
                                    // text changes made after construction.
                                    rowCreateClassEt.addTextChangedListener(new TextChangeWatcher(this, 1));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child lookup failed; the resource name of i identifies which
        // required view was absent.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override  // androidx.constraintlayout.widget.ConstraintLayout
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // -1 is MATCH_PARENT, so the row spans its parent's width whatever layout params the
        // parent created.
        getLayoutParams().width = -1;
    }

    public final RowClassEditorBinding getBinding() {
        return this.binding;
    }

    public final int getInitPaddingBottom() {
        return this.initPaddingBottom;
    }

    public final int getInitPaddingTop() {
        return this.initPaddingTop;
    }

    public final ClassEditorRowModel getModel() {
        return this.model;
    }

    /**
     * A new baseline takes effect on the next setModel call, which recomputes both vertical
     * paddings from these fields.
     */
    public final void setInitPaddingBottom(int i) {
        this.initPaddingBottom = i;
    }

    public final void setInitPaddingTop(int i) {
        this.initPaddingTop = i;
    }

    @Override  // com.alteren.ModelView
    public void setModel(Object obj) {
        // Entry point for generic ModelView callers; an object that isn't a ClassEditorRowModel
        // fails here with ClassCastException.
        setModel((ClassEditorRowModel) obj);
    }

    @Override // com.alteren.ModelView
    public View getView() {
        return this;
    }

    // Bit 2 of the mask replaces the attribute set with null
    public CreateClassRowView(Context context, AttributeSet attributeSet, int mask, int flags) {
        // The flags argument is not used, and the default style is always 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public void setModel(final ClassEditorRowModel model) {
        NullChecks.checkParameter("model", model);
        this.model = model;
        final RowClassEditorBinding binding = this.binding;
        // The title source is resolved against the current context without a null check, so every
        // model needs a title; a null subtitle or extra subtitle sets null text on its view.
        binding.rowCreateClassTitleTv.setText(model.title.resolve(getContext()));
        TextView subtitleView = binding.rowCreateClassSubtitleTv;
        final TextSource textSource = model.subtitle;
        subtitleView.setText(textSource != null ? textSource.resolve(getContext()) : null);
        TextView rowCreateClassTitleTv = binding.rowCreateClassTitleTv;
        // Title and subtitle visibility follow the text just set; the subtitle's resulting
        // visibility also decides the vertical padding at the end of this method.
        ViewExtensionsKt.setVisibleIfNotEmpty(rowCreateClassTitleTv);
        TextView rowCreateClassSubtitleTv = binding.rowCreateClassSubtitleTv;
        ViewExtensionsKt.setVisibleIfNotEmpty(rowCreateClassSubtitleTv);
        AppCompatImageView rowCreateClassArrowImg = binding.rowCreateClassArrowImg;
        // Only one accessory shows: type 1 the arrow, 2 the switch, 3 the text field; any other
        // value hides all three.
        ViewExtensionsKt.setVisible(rowCreateClassArrowImg, model.accessoryType == 1);
        SwitchCompat rowCreateClassSwitch = binding.rowCreateClassSwitch;
        ViewExtensionsKt.setVisible(rowCreateClassSwitch, model.accessoryType == 2);
        EditText rowCreateClassEt = binding.rowCreateClassEt;
        ViewExtensionsKt.setVisible(rowCreateClassEt, model.accessoryType == 3);
        // Text and checked state are written even when their views are hidden, so a later model
        // with another accessoryType still shows the model's values.
        rowCreateClassEt.setText(model.inputText);
        rowCreateClassSwitch.setChecked(model.switchChecked);
        TextView extraSubtitleView = binding.rowCreateClassExtraSubtitleTv;
        TextSource extraSubtitle = model.extraSubtitle;
        extraSubtitleView.setText(extraSubtitle != null ? extraSubtitle.resolve(getContext()) : null);
        TextView rowCreateClassExtraSubtitleTv = binding.rowCreateClassExtraSubtitleTv;
        ViewExtensionsKt.setVisibleIfNotEmpty(rowCreateClassExtraSubtitleTv);
        RadioGroup radioGroup = binding.radioGroup;
        // Buttons are rebuilt from scratch on every call, so repeated setModel calls don't stack
        // duplicates.
        radioGroup.removeAllViews();
        final ArrayList options = model.options;
        // 8 is View.GONE and 0 is View.VISIBLE: the group takes no space when options are null or
        // empty.
        radioGroup.setVisibility((options == null || options.isEmpty()) ? 8 : 0);
        // One list is shared by every button's listener and grows as buttons are added, so after
        // the loop each listener holds all buttons of this model.
        final ArrayList radioList = new ArrayList();
        if (options != null) {
            Iterator it = options.iterator();
            while (it.hasNext()) {
                final FormOption formOption = (FormOption) it.next();
                RadioButton radioButton = new RadioButton(getContext());
                Context context = radioButton.getContext();
                radioButton.setText(formOption.getTitle(context));
                radioButton.setTag(formOption);
                // The checked state comes from the option's selected flag and is set before the
                // listener is attached, so it doesn't fire the listener.
                radioButton.setChecked(formOption.selected);
                radioList.add(radioButton);
                radioButton.setOnCheckedChangeListener(new RadioCheckListener(radioList, model, formOption));
                // Each button wraps its content and has a 30dp end margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(-2, -2));
                layoutParams.setMarginEnd(DimenUtils.dpToPx(30));
                radioGroup.addView(radioButton, layoutParams);
            }
        }
        // Layout params are null while the constructor runs, before the row has a parent, so a
        // model set from XML skips this height rule and later calls apply it; -2 is WRAP_CONTENT
        // and 0 collapses a hidden row.
        ViewGroup.LayoutParams rowLayoutParams = getLayoutParams();
        if (rowLayoutParams != null) {
            rowLayoutParams.height = model.visible ? -2 : 0;
        }
        requestLayout();
        // With a visible subtitle the baseline padding is used; otherwise 8dp is added top and
        // bottom, so with the constructor's 16dp a row without a subtitle gets 24dp each way.
        if (rowCreateClassSubtitleTv.getVisibility() == 0) {
            ViewExtensionsKt.setPaddingTop(this.initPaddingTop, this);
            ViewExtensionsKt.setPaddingBottom(this.initPaddingBottom, this);
        } else {
            ViewExtensionsKt.setPaddingTop(this.initPaddingTop + DimenUtils.dpToPx(8), this);
            ViewExtensionsKt.setPaddingBottom(this.initPaddingBottom + DimenUtils.dpToPx(8), this);
        }
    }
}
