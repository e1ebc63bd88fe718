/*
 * Presents product weights as single-select items using the same size_list_item layout as sizes.
 * The chosen row is tracked in pos as decimal text, starting from the caller's value. A tap stores
 * the tapped row's adapter position and passes the row, its mainLayout and that position to
 * OnClickEventColor. It then rebinds every row so each one repaints its border against pos.
 */
package net.talrolor.ecommapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.talrolor.ecommapplication.Interface.OnClickEventColor;
import net.talrolor.ecommapplication.PojoClass.ProductWeight;
import net.talrolor.ecommapplication.R;

public class AdapterForWeightList extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private LayoutInflater inflater;
    private Context context;
    List<ProductWeight> data= new ArrayList<>();
    int minteger = 0;
    /**
     * A null value means no weight has been chosen yet; binding then leaves every background as it
     * is.
     */
    String pos;

    OnClickEventColor onClickEventColor;

    public AdapterForWeightList(Context context, List<ProductWeight> data, String pos, OnClickEventColor onClickEventColor) {
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.data=data;
        this.onClickEventColor=onClickEventColor;
        this.pos=pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.size_list_item, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final MyHolder myHolder= (MyHolder) holders;
        myHolder.textview_size.setText(data.get(position).getWeightname());

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is taken at tap time, so it reflects where the row is when
                // clicked, even if the row was bound earlier.
                pos = String.valueOf(myHolder.getAdapterPosition());
                onClickEventColor.onClick(v, position,myHolder.mainLayout,Integer.parseInt(pos));
                // notifyDataSetChanged rebinds every visible row, which clears the old selection's
                // border and draws the new one.
                notifyDataSetChanged();
            }
        });

        // Example: after a tap on row 1, pos is "1". On rebind, row 1 matches and gets
        // selected_border, while rows 0 and 2 get unselectd_border.
        if (pos!=null){
            if (pos.equalsIgnoreCase(String.valueOf(position))){
                myHolder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.selected_border));
            }else {
                myHolder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.unselectd_border));
            }
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView textview_size;
        RelativeLayout mainLayout;

        public MyHolder(View itemView) {
            super(itemView);
            textview_size=itemView.findViewById(R.id.textview_size);
            mainLayout=itemView.findViewById(R.id.mainLayout);
        }
    }

}
