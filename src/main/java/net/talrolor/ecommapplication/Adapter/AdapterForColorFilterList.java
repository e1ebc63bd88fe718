/*
 * Shows each colour name as a checkbox for filtering and keeps the chosen state in each ColorList
 * item's selected flag. The adapter reports nothing back; the caller reads the flags from the same
 * list it passed in.
 */
package net.talrolor.ecommapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.talrolor.ecommapplication.Interface.OnClickEventColor;
import net.talrolor.ecommapplication.PojoClass.ColorList;
import net.talrolor.ecommapplication.R;

public class AdapterForColorFilterList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ColorList> data = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    OnClickEventColor onClickEventColor;
    String pos;
    int minteger = 0;

    public AdapterForColorFilterList(Context context, List<ColorList> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The flags are written straight into the caller's list, which is how the selection
        // reaches the caller.
        this.data = data;
        this.onClickEventColor = onClickEventColor;
        this.pos = pos;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.filter_info_list_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;


        myHolder.checkbox_info.setText(data.get(position).getColorName());

        // The tag holds the position this holder is bound to, and the listener reads the item
        // index from it.
        myHolder.checkbox_info.setTag(position);
        // The old listener is removed before setChecked; otherwise restoring a recycled box would
        // fire the previous row's listener and flip the flag of the item that now has this tag.
        myHolder.checkbox_info.setOnCheckedChangeListener(null);
        myHolder.checkbox_info.setChecked(data.get(position).getSelected());

        // Both branches do the same thing: the item's selected flag is inverted and isChecked is
        // never consulted. The box is set from the flag above, so the two stay equal.
        myHolder.checkbox_info.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (myHolder.checkbox_info.isChecked()) {

                    Integer pos = (Integer) myHolder.checkbox_info.getTag();

                    if (data.get(pos).getSelected()) {
                        data.get(pos).setSelected(false);
                    } else {
                        data.get(pos).setSelected(true);
                    }
                }else{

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
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        CheckBox checkbox_info;

        public MyHolder(View itemView) {
            super(itemView);
            checkbox_info = itemView.findViewById(R.id.checkbox_info);

        }
    }
}
