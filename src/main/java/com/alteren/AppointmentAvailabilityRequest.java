package com.alteren;

import com.google.gson.annotations.SerializedName;

/**
 * Body of "day-availability": the free time slots of an instructor for a class on one day.
 */
public final class AppointmentAvailabilityRequest {
    @SerializedName("classId")
    private final int classId;
    @SerializedName("instructorId")
    private final int instructorId;
    /**
     * ISO date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'".
     */
    @SerializedName("date")
    private final String date;

    public AppointmentAvailabilityRequest(int classId, int instructorId, String date) {
        this.classId = classId;
        this.instructorId = instructorId;
        this.date = date;
    }

    public int getClassId() {
        return classId;
    }

    public int getInstructorId() {
        return instructorId;
    }

    public String getDate() {
        return date;
    }
}
