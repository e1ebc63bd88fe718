/*
 * Feeds a Spinner from the caller's StateList objects, showing getStateName() in the platform's
 * one-line spinner layouts. getView and getDropDownView share bindRow and differ only in the
 * layout inflated for a new row. The list is held by reference, so the rows follow the caller's
 * list as it stands.
 */
package net.talrolor.ecommapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.talrolor.ecommapplication.PojoClass.StateList;

/**
 * Spinner rows with one state name each, in the order of the caller's list.
 */
public class AdapterForSpinnerStateList extends BaseAdapter {
    ArrayList<StateList> data;
    private LayoutInflater inflater;

    public AdapterForSpinnerStateList(Context context, ArrayList<StateList> data, String from) {
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id changes when the item moves.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return bindRow(position, view, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        return bindRow(position, view, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindRow(int position, View view, ViewGroup parent, int layout) {
        // Recycled views only get new text; the layout is used only when inflating.
        if (view == null) {
            view = inflater.inflate(layout, parent, false);
        }
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(data.get(position).getStateName());
        return view;
    }
}
