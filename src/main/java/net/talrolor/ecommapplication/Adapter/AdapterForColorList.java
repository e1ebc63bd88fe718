/*
 * Shows product colours as swatches and marks one as selected with a border. The selected position
 * is kept as the String pos, which starts from the caller's value. A tap updates pos, reports the
 * tap through OnClickEventColor and redraws every row so exactly one border shows as selected.
 */
package net.talrolor.ecommapplication.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.talrolor.ecommapplication.Interface.OnClickEventColor;
import net.talrolor.ecommapplication.PojoClass.ProductColour;
import net.talrolor.ecommapplication.R;

public class AdapterForColorList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ProductColour> data = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    OnClickEventColor onClickEventColor;
    /**
     * The selected row as its decimal position, for example "2"; null means no border is drawn at
     * all, and the layout's own background stays.
     */
    String pos;
    int minteger = 0;

    public AdapterForColorList(Context context, List<ProductColour> data, String pos, OnClickEventColor onClickEventColor) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.onClickEventColor = onClickEventColor;
        this.pos=pos;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.color_list_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;


        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and some colour names; any other
        // colour code throws IllegalArgumentException during binding.
        myHolder.textview_color.setBackgroundColor(Color.parseColor(data.get(position).getColorcode()));

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The holder's current adapter position is read here instead of the captured
                // position, although both are passed to the callback.
                pos = String.valueOf(myHolder.getAdapterPosition());
                onClickEventColor.onClick(v, position, myHolder.mainLayout, Integer.parseInt(pos));
                // Every row is redrawn so the old selection loses its border and the new one gains
                // it.
                notifyDataSetChanged();
            }
        });

        if (pos != null) {
            // The position is compared as text: with pos "2", row 2 gets the selected border and
            // each other row gets the unselected one.
            if (pos.equalsIgnoreCase(String.valueOf(position))) {
                myHolder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.selected_border));
            } else {
                myHolder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.unselectd_border));
            }
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView textview_color;
        RelativeLayout mainLayout;

        public MyHolder(View itemView) {
            super(itemView);
            textview_color = itemView.findViewById(R.id.textview_color);
            mainLayout = itemView.findViewById(R.id.mainLayout);

        }
    }
}
