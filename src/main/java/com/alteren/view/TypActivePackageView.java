/*
 * A row showing one client subscription: its name, end date and a warning icon, plus an options
 * icon whose clicks go to a caller-supplied listener. Every constructor inflates the row layout
 * into this view and caches the child views. setModel and setOptionsClickedListener rely on those
 * cached views, so neither may run before construction finishes.
 */
package com.alteren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alteren.DateTimeUtils;
import com.alteren.DimenUtils;
import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClientSubscriptionsDao;

import org.joda.time.base.AbstractInstant;

public class TypActivePackageView extends ConstraintLayout {

    public TextView nameText;
    public TextView endsDateText;
    public ImageView optionsImage;
    public ImageView warningImage;

    public TypActivePackageView(Context context) {
        super(context);
        initViews();
    }

    public TypActivePackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TypActivePackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), R.layout.row_typ_active_package_view, this);

        // The 8dp vertical padding is set in code. It replaces any padding from XML, including
        // left and right, which become 0.
        int paddingVertical = DimenUtils.dpToPx(8);
        setPadding(0, paddingVertical, 0, paddingVertical);

        nameText = findViewById(R.id.active_package_name_tv);
        TextView endsDateTitleText = findViewById(R.id.active_package_ends_date_title_tv);
        endsDateText = findViewById(R.id.active_package_ends_date_tv);
        optionsImage = findViewById(R.id.active_package_options_img);
        warningImage = findViewById(R.id.active_package_warning_img);
    }

    public void setModel(ClientSubscriptionsDao.ClientSubscription info) {
        nameText.setText(info.getSubscription());

        // The end string is shown reformatted as day-month-year.
        endsDateText.setText(DateTimeUtils.reformatIsoDate(info.getEnd(), "dd-MM-yyyy"));

        // The same end string is parsed with an ISO-style UTC pattern. A null result counts as not
        // in the future.
        AbstractInstant parsedEndDate = DateTimeUtils.parseWithPattern(info.getEnd(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        boolean endsInFuture = parsedEndDate != null && parsedEndDate.isAfterNow();
        // The warning shows only when the end is not after now (or is unparsable) and fewer than 5
        // days are left. For example, a past end with 3 days left shows it, while 5 days left
        // hides it.
        warningImage.setVisibility(endsInFuture || info.getDaysLeft() >= 5 ? INVISIBLE : VISIBLE);
    }

    public void setOptionsClickedListener(OnClickListener onClickListener) {
        optionsImage.setOnClickListener(onClickListener);
    }

}
