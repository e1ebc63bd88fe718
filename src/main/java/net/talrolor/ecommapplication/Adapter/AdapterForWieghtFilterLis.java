/*
 * Drives a multi-select weight filter with one checkbox per weight and records the choices in each
 * item's selected flag inside the caller's list. Each bind tags the box with its row index,
 * detaches any listener and sets the box from the flag. Only then does it attach a listener that
 * toggles the tagged item's flag when the user changes the box, so the list mirrors what is on
 * screen.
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
import net.talrolor.ecommapplication.PojoClass.WeightList;
import net.talrolor.ecommapplication.R;

public class AdapterForWieghtFilterLis extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private LayoutInflater inflater;
    private Context context;
    List<WeightList> data= new ArrayList<>();
    int minteger = 0;


   OnClickEventColor onClickEventColor;

    String pos;
    public AdapterForWieghtFilterLis(Context context, List<WeightList> data) {
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.data=data;
        this.onClickEventColor=onClickEventColor;
        this.pos=pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.filter_info_list_item, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final MyHolder myHolder= (MyHolder) holders;
        myHolder.checkbox_info.setText(data.get(position).getWeightName());
        // Storing the index as the tag lets the listener find the item through the holder's
        // current binding rather than through a captured variable.
        myHolder.checkbox_info.setTag(position);
        // Without this line, setChecked below would trigger the listener left over from the row
        // this view showed before and invert that other item's flag.
        myHolder.checkbox_info.setOnCheckedChangeListener(null);
        myHolder.checkbox_info.setChecked(data.get(position).getSelected());
        myHolder.checkbox_info.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Whether the box is checked or unchecked, the result is one inversion of the
                // flag. Example: when item 3, whose flag is true, is unchecked, data.get(3)
                // becomes false; checking it again makes it true.
                if (myHolder.checkbox_info.isChecked()){
                    Integer pos = (Integer) myHolder.checkbox_info.getTag();
                    if (data.get(pos).getSelected()){
                        data.get(pos).setSelected(false);
                    }else {
                        data.get(pos).setSelected(true);
                    }
                    
                }else {
                    Integer pos = (Integer) myHolder.checkbox_info.getTag();
                    if (data.get(pos).getSelected()){
                        data.get(pos).setSelected(false);
                    }else {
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
            checkbox_info=itemView.findViewById(R.id.checkbox_info);
        }
    }
}
