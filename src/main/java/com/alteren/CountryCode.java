package com.alteren;

import java.util.ArrayList;

/**
 * A country and its telephone calling code, as picked for a client's phone number.
 */
public final class CountryCode {
    public final String name;
    public final String code;

    public CountryCode(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /** The calling codes offered by the pickers. */
    public static ArrayList<CountryCode> all() {
        ArrayList<CountryCode> codes = new ArrayList<>();
        String[][] items = {
                {"Greece", "+30"}, {"Cyprus", "+357"}, {"United Kingdom", "+44"}, {"Ireland", "+353"},
                {"United States", "+1"}, {"Germany", "+49"}, {"France", "+33"}, {"Italy", "+39"},
                {"Spain", "+34"}, {"Portugal", "+351"}, {"Netherlands", "+31"}, {"Belgium", "+32"},
                {"Switzerland", "+41"}, {"Austria", "+43"}, {"Sweden", "+46"}, {"Norway", "+47"},
                {"Denmark", "+45"}, {"Finland", "+358"}, {"Poland", "+48"}, {"Romania", "+40"},
                {"Bulgaria", "+359"}, {"Turkey", "+90"}, {"Israel", "+972"}, {"Australia", "+61"},
                {"Canada", "+1"}};
        for (String[] item : items) {
            codes.add(new CountryCode(item[0], item[1]));
        }
        return codes;
    }

    /** The codes as picker options, each carrying its CountryCode as payload. */
    public static ArrayList<FormOption> options() {
        ArrayList<FormOption> options = new ArrayList<>();
        for (CountryCode code : all()) {
            FormOption option = new FormOption(code.name + " (" + code.code + ")", false);
            option.payload = code;
            options.add(option);
        }
        return options;
    }
}
