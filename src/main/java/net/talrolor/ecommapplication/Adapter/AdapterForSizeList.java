/*
 * Shows product sizes as a single-select list in which the chosen row is drawn with a selected
 * border. The selected index is kept as text in pos, starting from the caller's value. A tap
 * overwrites pos with the tapped row's adapter position, reports the tap through the
 * OnClickEventColor callback and rebinds every row. onBindViewHolder then repaints each border by
 * comparing pos with its own position.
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
import net.talrolor.ecommapplication.PojoClass.ProductSize;
import net.talrolor.ecommapplication.R;

public class AdapterForSizeList extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private LayoutInflater inflater;
    private Context context;
    List<ProductSize> data= new ArrayList<>();
    int minteger = 0;


    OnClickEventColor onClickEventColor;

    /**
     * Holds the selected row index as decimal text, or null when nothing is chosen. While it is
     * null, binding sets no background, so each row keeps the layout's own.
     */
    String pos;
    public AdapterForSizeList(Context context, List<ProductSize> data, String pos, OnClickEventColor onClickEventColor) {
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
        myHolder.textview_size.setText(data.get(position).getSizeName());

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The adapter position is read at tap time rather than taken from bind time, so
                // the stored selection follows the row that was actually tapped.
                pos = String.valueOf(myHolder.getAdapterPosition());
                onClickEventColor.onClick(v, position,myHolder.mainLayout,Integer.parseInt(pos));
                // Every row must be rebound because the previously selected row, which may sit in
                // another holder, has to lose its border as well.
                notifyDataSetChanged();
            }
        });

        // Example: with pos "2" and five sizes, row 2 gets selected_border and rows 0, 1, 3 and 4
        // get unselectd_border. Both branches set a background, so a recycled view does not keep
        // an old highlight.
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
