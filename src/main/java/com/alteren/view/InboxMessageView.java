/*
 * Renders one inbox email as a row with sender, subject, date and a collapsible body. Every
 * constructor calls initViews, which inflates the layout and caches the child views. setModel
 * fills them from the email, collapsing the body unless the email is marked expanded and tinting
 * unread collapsed rows red. setBodyExpanded animates the body between zero and its measured
 * height and updates the same email's expanded and read flags, so setModel must run before it.
 */
package com.alteren.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alteren.DateTimeUtils;
import com.alteren.DimenUtils;
import com.alteren.ExpandAnimation;
import com.alteren.ModelView;
import com.alteren.admin.R;
import com.alteren.network.responsedaos.InboxDao;

public class InboxMessageView extends ConstraintLayout implements ModelView {
    public View expandedIndicator;
    public TextView senderTv, subjectTv, bodyTv, dateTv;
    public InboxDao.TypEmail model;

    public InboxMessageView(Context context) {
        super(context);
        initViews();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rows take the full screen width rather than their parent's, and a layout pass is
        // requested so the change applies.
        getLayoutParams().width = DimenUtils.getScreenWidth(getContext());
        requestLayout();
    }

    public final void initViews() {
        inflate(getContext(), R.layout.view_inbox_message, this);
        dateTv = findViewById(R.id.view_inbox_message_date_tv);
        senderTv = findViewById(R.id.view_inbox_message_sender_tv);
        bodyTv = findViewById(R.id.view_inbox_message_body_tv);
        subjectTv = findViewById(R.id.view_inbox_message_subject_tv);
        ImageView img = findViewById(R.id.view_inbox_message_sender_icon_img);
        expandedIndicator = findViewById(R.id.view_inbox_message_expanded_indicator);
    }

    public InboxMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public InboxMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @Override
    public void setModel(Object obj) {
        setModel((InboxDao.TypEmail) obj);
    }

    @SuppressWarnings("deprecation")
    public void setModel(InboxDao.TypEmail typEmail) {
        this.model = typEmail;
        senderTv.setText(typEmail.getEmailSender());
        subjectTv.setText(typEmail.getEmailSubject());
        // The body is HTML; it is parsed and turned back into a plain string, so markup is dropped
        // and only the text shows. Android N and later take the mode flag, older versions the
        // one-argument form.
        bodyTv.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                       Html.fromHtml(typEmail.getEmailBody(), Html.FROM_HTML_MODE_LEGACY).toString() :
                       Html.fromHtml(typEmail.getEmailBody()).toString());
        dateTv.setText(DateTimeUtils.reformatIsoDate(typEmail.getEmailTime(), "dd MMM kk:mm"));
        expandedIndicator.setVisibility(typEmail.isExpanded() ? View.VISIBLE : View.INVISIBLE);
        // A collapsed body gets height 0 rather than GONE, so setBodyExpanded can animate its
        // height up from 0.
        bodyTv.getLayoutParams().height = typEmail.isExpanded() ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        // Only collapsed unread emails get the red background; every other combination is
        // transparent.
        if (!typEmail.isExpanded() && !typEmail.isRead()) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setBodyExpanded(boolean expanded) {
        // The body is measured at screen width minus its own horizontal padding, with width
        // AT_MOST and height unspecified (mode 0), to find the height it needs when fully open.
        int targetWidth = DimenUtils.getScreenWidth(getContext()) - bodyTv.getPaddingLeft() - bodyTv.getPaddingRight();
        bodyTv.measure(MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, 0));
        int targetHeight = bodyTv.getMeasuredHeight();
        model.setExpanded(expanded);
        // Any running animation is cancelled so the new one starts from the body's current height,
        // which may be mid-animation.
        if (bodyTv.getAnimation() != null) {
            bodyTv.getAnimation().cancel();
        }
        bodyTv.clearAnimation();
        int startHeight = bodyTv.getHeight();
        // Collapsing always targets 0; the measured height is used only when expanding.
        if (!expanded) {
            targetHeight = 0;
        }
        ExpandAnimation expandAnimation = new ExpandAnimation();
        expandAnimation.view = bodyTv;
        expandAnimation.fromHeight = startHeight;
        expandAnimation.toHeight = targetHeight;
        // Growing uses an accelerating curve and shrinking a decelerating one, each with its own
        // start and end fractions; for example, going from 0 to 180 px takes the first branch.
        if (startHeight < targetHeight) {
            expandAnimation.setInterpolator(new AccelerateInterpolator(2f));
            expandAnimation.startFraction = -.2f;
            expandAnimation.endFraction = 1f;
        } else {
            expandAnimation.setInterpolator(new DecelerateInterpolator(2f));
            expandAnimation.startFraction = 1.2f;
            expandAnimation.endFraction = 0f;
        }

        expandAnimation.layoutParams = bodyTv.getLayoutParams();
        expandAnimation.setDuration(400);
        // The later setDuration call wins, so the animation runs for 250 ms.
        expandAnimation.setDuration(250);
        bodyTv.startAnimation(expandAnimation);
        expandedIndicator.setVisibility(model.isExpanded() ? View.VISIBLE : View.INVISIBLE);
        // Opening clears the red background (0 is transparent) and marks the email read, so a
        // later setModel no longer tints it; closing leaves the background as it is.
        if (expanded) {
            setBackgroundColor(0);
            model.setRead(true);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
