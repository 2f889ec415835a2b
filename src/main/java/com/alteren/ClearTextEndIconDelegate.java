/*
 * Drives a clear-text end icon that should show only while the attached EditText holds text and
 * either the field or the icon has focus. setUp must run before any show or hide, because it
 * builds the scale-and-fade show set and the fade-out animator that animateEndIcon starts and
 * cancels. Text changes trigger the animation when no suffix text is set, and suffix visibility
 * changes trigger it when one is. onEditTextAttached stores the field and sets the icon's
 * visibility directly, without animating.
 */
package com.alteren;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alteren.admin.R;

public final class ClearTextEndIconDelegate extends EndIconBehavior {
    public final int mediumDuration;
    public final TimeInterpolator linearInterpolator;
    public final TimeInterpolator emphasizedInterpolator;
    public AnimatorSet animatorSet;
    public ValueAnimator hideAnimator;
    public final int shortDuration;

    @Nullable
    public EditText editText;
    public final IconClickAction iconClickListener =
            new IconClickAction(4, this);
    public final FocusChangeAction focusChangeListener =
            new FocusChangeAction(this, 0);

    public ClearTextEndIconDelegate(@NonNull EndIconLayout inputEndIconLayout) {
        super(inputEndIconLayout);
        shortDuration = NullCheck.resolveInt(
                inputEndIconLayout.getContext(),
                R.attr.motionDurationShort3,
                100);
        mediumDuration = NullCheck.resolveInt(
                inputEndIconLayout.getContext(),
                R.attr.motionDurationShort3,
                150);
        // The interpolators come from theme attributes, with AnimUtils constants passed as
        // fallbacks.
        linearInterpolator =
                NullCheck.resolveInterpolator(
                        inputEndIconLayout.getContext(),
                        R.attr.motionEasingLinearInterpolator,
                        AnimUtils.LINEAR);
        emphasizedInterpolator =
                NullCheck.resolveInterpolator(
                        inputEndIconLayout.getContext(),
                        R.attr.motionEasingEmphasizedInterpolator,
                        AnimUtils.EMPHASIZED_FALLBACK);
    }

    @Override
    public final void afterEditTextChanged() {
        // When a suffix is present, animation is driven from onSuffixVisibilityChanged instead, so
        // text edits are ignored here.
        if (endLayout.suffixText != null) {
            return;
        }
        boolean showEndIcon = shouldShowEndIcon();
        animateEndIcon(showEndIcon);
    }

    @Override
    public final int getIconContentDescriptionResId() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconDrawableResId() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    @NonNull
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return focusChangeListener;
    }

    @Override
    @NonNull
    public final View.OnClickListener getIconClickListener() {
        return iconClickListener;
    }

    @Override
    @NonNull
    public final View.OnFocusChangeListener getIconFocusListener() {
        return focusChangeListener;
    }

    @Override
    public final void onEditTextAttached(@NonNull EditText editText) {
        this.editText = editText;
        boolean showEndIcon = shouldShowEndIcon();
        textInputLayout.setEndIconVisible(showEndIcon);
    }

    @Override
    public final void onSuffixVisibilityChanged(boolean isEndIconChecked) {
        // This mirrors afterEditTextChanged: this path acts only when suffix text exists.
        if (endLayout.suffixText == null) {
            return;
        }
        animateEndIcon(isEndIconChecked);
    }

    @Override
    public final void setUp() {
        // The show animation scales from 0.8 to 1 with the emphasized curve over the medium
        // duration. It plays together with a linear 0-to-1 alpha fade over the short duration.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f);
        scaleAnimator.setInterpolator(emphasizedInterpolator);
        scaleAnimator.setDuration(mediumDuration);
        scaleAnimator.addUpdateListener(
                new AnimatorUpdateAction(this, 1));

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.setInterpolator(linearInterpolator);
        alphaAnimator.setDuration(shortDuration);
        alphaAnimator.addUpdateListener(
                new AnimatorUpdateAction(this, 0));

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnimator, alphaAnimator);
        animatorSet.addListener(
                new IconAnimatorListener(this, 0));

        // The hide animation is a linear 1-to-0 alpha fade over the short duration. It is kept
        // separate from the show set so each can be cancelled while the other starts.
        ValueAnimator fadeOutAnim = ValueAnimator.ofFloat(1f, 0f);
        fadeOutAnim.setInterpolator(linearInterpolator);
        fadeOutAnim.setDuration(shortDuration);
        fadeOutAnim.addUpdateListener(
                new AnimatorUpdateAction(this, 0));
        hideAnimator = fadeOutAnim;
        hideAnimator.addListener(
                new IconAnimatorListener(this, 1));
    }

    @Override
    public final void tearDown() {
        // Nothing is scheduled if no EditText was ever attached; otherwise the action runs later
        // on the field's message queue rather than immediately.
        if (editText != null) {
            editText.post(
                    new PostedAction(9, this));
        }
    }

    public final boolean shouldShowEndIcon() {
        // All three conditions must hold: a field is attached, the field or the icon has focus,
        // and there is at least one character. A focused but empty field returns false.
        return editText != null
                && (editText.hasFocus() || endIconView.hasFocus())
                && editText.getText().length() > 0;
    }

    public final void animateEndIcon(boolean isEndIconVisible) {
        // Skip the animation when the icon is already in the requested state
        boolean isActivated = endLayout.isEndIconVisible() == isEndIconVisible;
        // A show request is ignored while the show set is already running, so a running show is
        // never restarted. Otherwise the opposite animation is cancelled before the requested one
        // starts.
        if (isEndIconVisible && !animatorSet.isRunning()) {
            hideAnimator.cancel();
            animatorSet.start();
            if (isActivated) {
                animatorSet.end();
            }
        } else if (!isEndIconVisible) {
            animatorSet.cancel();
            hideAnimator.start();
            if (isActivated) {
                hideAnimator.end();
            }
        }
    }
}
