package com.rilixtech.widget.countrycodepicker;

/** Replacement for the country code picker (not served here): one country, by ISO code and name. */
public class Country {
    private final String iso;
    private final String name;

    public Country(String iso, String name) {
        this.iso = iso;
        this.name = name;
    }

    public String getIso() {
        return iso;
    }

    public String getName() {
        return name;
    }
}
