/*
 * The constructor lists every ISO country sorted by display name, then shows the device's country,
 * or the first by name if there is none; the tap dialog indexes the same sorted list.
 */
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Replacement for the country code picker (not served here): shows the selected country, the
 * device's own at first, and on a tap offers every ISO country by name; a choice is shown and
 * handed to the listener.
 */
public class CountryCodePicker extends TextView {
    private final List<Country> countries = new ArrayList<>();
    private Country selected;
    private OnCountryChangeListener listener;

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String iso : Locale.getISOCountries()) {
            countries.add(new Country(iso, new Locale("", iso).getDisplayCountry()));
        }
        countries.sort(Comparator.comparing(Country::getName));
        String own = Locale.getDefault().getCountry();
        select(countries.get(0));
        for (Country country : countries) {
            if (country.getIso().equals(own)) {
                select(country);
            }
        }
        setOnClickListener(v -> {
            String[] names = new String[countries.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = countries.get(i).getName();
            }
            new AlertDialog.Builder(getContext()).setItems(names, (dialog, which) -> {
                select(countries.get(which));
                if (listener != null) {
                    listener.onCountrySelected(selected);
                }
            }).show();
        });
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    private void select(Country country) {
        selected = country;
        setText(country.getIso() + " " + country.getName());
    }
}
