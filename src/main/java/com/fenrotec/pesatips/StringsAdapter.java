package com.fenrotec.pesatips;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Spinner adapter over plain strings. getItem returns the string itself, so a Spinner's
 * getSelectedItem().toString() gives the chosen text.
 */
public class StringsAdapter extends ArrayAdapter<String> {

    public StringsAdapter(Context context, ArrayList<String> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
