/*
 * Lists sizes as checkboxes for a filter, one filter_info_list_item row per SizeList entry, and
 * keeps each entry's selected flag in step with its box. The flag lives in the list itself, which
 * the adapter shares with its caller by reference. The caller therefore reads the chosen sizes
 * straight from that list. On each bind the box is given its row index as a tag, the listener is
 * detached, the box is set from the flag, and a new listener is attached.
 */
package net.talrolor.ecommapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.talrolor.ecommapplication.PojoClass.SizeList;
import net.talrolor.ecommapplication.R;

public class AdapterForSizeFilterList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    String pos;
    List<SizeList> data = new ArrayList<>();
    String from;
    int minteger = 0;

    public AdapterForSizeFilterList(Context context, List<SizeList> data, String from) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.pos = pos;
        this.from = from;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.filter_info_list_item, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        myHolder.checkbox_info.setText(data.get(position).getSizeName());

        // Storing the position as a tag lets the listener read the row's index from the box it
        // belongs to.
        myHolder.checkbox_info.setTag(position);
        // Detaching first matters: setChecked on a recycled box would otherwise fire the old
        // listener and flip the flag of the item that box showed before.
        myHolder.checkbox_info.setOnCheckedChangeListener(null);
        myHolder.checkbox_info.setChecked(data.get(position).getSelected());
        // Both branches flip the item's flag, so every check change toggles it once, whichever way
        // the box moved. The box is set from the flag above, so the two start out equal.
        myHolder.checkbox_info.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggle the selection of the size at the tagged position
                if (myHolder.checkbox_info.isChecked()) {
                    // For example, a box bound at position 2 that the user ticks flips entry 2
                    // from false to true.
                    Integer pos = (Integer) myHolder.checkbox_info.getTag();
                        if (data.get(pos).getSelected()) {
                            data.get(pos).setSelected(false);
                        } else {
                            data.get(pos).setSelected(true);
                        }
                } else {
                    // Unticking a box whose entry is true flips it back to false, keeping box and
                    // flag equal.
                    Integer pos = (Integer) myHolder.checkbox_info.getTag();
                    if (data.get(pos).getSelected()) {
                        data.get(pos).setSelected(false);
                    } else {
                        data.get(pos).setSelected(true);
                    }
                }
            }

        });

    }

    @Override
    public int getItemCount() {
        // There is one checkbox per size in the shared list.
        return data.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox_info;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            checkbox_info = itemView.findViewById(R.id.checkbox_info);

        }
    }
}
