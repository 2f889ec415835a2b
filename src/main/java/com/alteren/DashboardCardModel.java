/*
 * Holds the data of a dashboard card list item in six final fields and compares and hashes them by
 * value. Two cards with equal contents are equal and share a hash code, and getViewType always
 * reports 0.
 */
package com.alteren;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardCardModel implements ListItem {
    public final String title;
    public final TextSource subtitle;
    public final String bottomText;
    public final int circleColorResId;
    public final int rightImgDrawableResId;
    public final String rightImageUrl;

    /**
     * Only bottomText is null-checked. title and rightImageUrl may be null, and equals and
     * hashCode handle them as null.
     */
    public DashboardCardModel(String str, TextSource textSource, String str2, int i, int i2, String str3) {
        Intrinsics.checkNotNullParameter(str2, "bottomText");
        this.title = str;
        this.subtitle = textSource;
        this.bottomText = str2;
        this.circleColorResId = i;
        this.rightImgDrawableResId = i2;
        this.rightImageUrl = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean z = false;
        if (!(obj instanceof DashboardCardModel)) {
            return false;
        }
        DashboardCardModel dashboardCardModel = (DashboardCardModel)obj;
        // Intrinsics.areEqual treats two nulls as equal, so two cards with no title still match on
        // that field.
        if(!Intrinsics.areEqual(this.title, dashboardCardModel.title)) {
            return z;
        }
        if(!Intrinsics.areEqual(this.subtitle, dashboardCardModel.subtitle)) {
            return z;
        }
        if(!Intrinsics.areEqual(this.bottomText, dashboardCardModel.bottomText)) {
            return z;
        }
        if(this.circleColorResId != dashboardCardModel.circleColorResId) {
            return z;
        }
        if(this.rightImgDrawableResId != dashboardCardModel.rightImgDrawableResId) {
            return z;
        }
        if(!Intrinsics.areEqual(this.rightImageUrl, dashboardCardModel.rightImageUrl)) {
            return z;
        }
        return true;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        int v = 0;
        int result;
        if(title == null) {
            result = 0;
        }
        else {
            result = title.hashCode();
        }
        result *= 0x1F;
        result = ((((this.subtitle.hashCode() + result) * 0x1F + this.bottomText.hashCode()) * 0x1F + this.circleColorResId) * 0x1F + this.rightImgDrawableResId) * 0x1F;
        String rightImageUrl = this.rightImageUrl;
        if(rightImageUrl != null) {
            v = rightImageUrl.hashCode();
        }
        return result + v;
    }

    @Override
    public final String toString() {
        // Prints all six fields in declaration order, and null strings appear as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("DashboardCardModel(title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", bottomText=");
        sb.append(this.bottomText);
        sb.append(", circleColorResId=");
        sb.append(this.circleColorResId);
        sb.append(", rightImgDrawableResId=");
        sb.append(this.rightImgDrawableResId);
        sb.append(", rightImageUrl=");
        sb.append(this.rightImageUrl);
        sb.append(')');
        return sb.toString();
    }
}
