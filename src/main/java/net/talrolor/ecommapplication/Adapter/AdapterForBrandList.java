/*
 * Binds a list of brands to rows showing each brand's name and its image loaded by Glide. A tap
 * anywhere on a row is passed to the supplied OnClickEvent with the row's position, so the caller
 * decides what the tap does.
 */
package net.talrolor.ecommapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.PojoClass.BrandList;
import net.talrolor.ecommapplication.R;

public class AdapterForBrandList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<BrandList> data = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    OnClickEvent onClickEvent;

    public AdapterForBrandList(Context context, List<BrandList> data, OnClickEvent onClickEvent) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The caller's list is stored by reference, so changes to it show up only after the caller
        // notifies the adapter.
        this.data = data;
        this.onClickEvent = onClickEvent;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.brand_list_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;

        myHolder.list_name.setText(data.get(position).getBrandName());

        Glide.with(context).load(data.get(position).getBrandImage()).into(myHolder.list_image);

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time; the whole item view is passed as the
                // clicked view.
                onClickEvent.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView list_name;
        ImageView list_image;

        public MyHolder(View itemView) {
            super(itemView);
            list_image = itemView.findViewById(R.id.list_image);
            list_name = itemView.findViewById(R.id.list_name);
        }
    }

}
