/*
 * Displays a month abbreviation as a centred, rounded label whose text and colours come from a
 * MonthModel. The constructor loads the month names once and applies padding, a bold font and a
 * gray-tinted rounded background. setModel picks the name and switches between a selected and an
 * unselected colour pair.
 */
package com.alteren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.alteren.ColorResolver;
import com.alteren.DimenUtils;
import com.alteren.FontLoader;
import com.alteren.ModelView;
import com.alteren.MonthModel;
import com.alteren.NullChecks;
import com.alteren.ViewExtensionsKt;
import com.alteren.admin.R;

public final class MonthView extends AppCompatTextView implements ModelView {
    public final String[] monthNames;

    public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        NullChecks.checkParameter("context", context);
        String[] stringArray = getResources().getStringArray(R.array.monthNamesShortCaps);
        NullChecks.checkValue("getStringArray(...)", stringArray);
        this.monthNames = stringArray;
        // 17 is Gravity.CENTER, centring the text both ways.
        setGravity(17);
        int paddingVPx = DimenUtils.dpToPx(10);
        setPadding(0, paddingVPx, 0, paddingVPx);
        setTypeface(FontLoader.getFont(context, R.font.roboto_bold));
        setBackgroundResource(R.drawable.rect_red_rounded_corners_8dp);
        setBackgroundTintList(ColorResolver.getColorStateList(context, R.color.background_gray));
    }

    @Override  // com.alteren.ModelView
    public void setModel(Object obj) {
        setModel((MonthModel) obj);
    }

    @Override // com.alteren.ModelView
    public View getView() {
        return this;
    }

    public void setModel(MonthModel monthModel) {
        NullChecks.checkParameter("model", monthModel);
        // Months are 1-based: month 1 reads index 0 and month 12 index 11; a month of 0 gives
        // index -1 and throws.
        int i = monthModel.month - 1;
        setText(this.monthNames[i]);
        boolean selected = monthModel.selected;
        // Selected months show white text on red, unselected ones primaryText on background_gray,
        // the same tint the constructor starts with.
        setTextColor(ViewExtensionsKt.getColorOf(selected ? R.color.white : R.color.primaryText, this));
        int backgroundTintRes = selected ? R.color.red : R.color.background_gray;
        Context context = getContext();
        NullChecks.checkNotNull(context);
        setBackgroundTintList(ColorResolver.getColorStateList(context, backgroundTintRes));
    }
}
