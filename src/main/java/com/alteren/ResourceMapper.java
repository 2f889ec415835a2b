package com.alteren;

import com.alteren.admin.R;

/**
 * The label and the colour of a class attendee's status: "present", "absence", "waitinglist" or
 * "enrolled" (anything else counts as enrolled).
 */
public final class ResourceMapper {
    private ResourceMapper() {
    }

    public static int getLabelRes(String status) {
        if ("present".equals(status)) {
            return R.string.Present;
        }
        if ("absence".equals(status)) {
            return R.string.Absent;
        }
        if ("waitinglist".equals(status)) {
            return R.string.Waiting_list;
        }
        return R.string.Enrolled;
    }

    public static int getColorRes(String status) {
        if ("present".equals(status)) {
            return R.color.green;
        }
        if ("absence".equals(status)) {
            return R.color.red2;
        }
        if ("waitinglist".equals(status)) {
            return R.color.orange;
        }
        return R.color.blue;
    }
}
