/*
 * Renders product specification entries as two-text rows: the header comes from each entry's value
 * and the body from its description. The adapter keeps the caller's list by reference and only
 * reads it, with no click handling. Its row count is therefore the list's size at each layout
 * pass.
 */
package net.talrolor.ecommapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.talrolor.ecommapplication.PojoClass.ProductSpecification;
import net.talrolor.ecommapplication.R;

public class AdapterForSpecificationList  extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private LayoutInflater inflater;
    private Context context;
    List<ProductSpecification> data= new ArrayList<>();
    int pos;
    int minteger = 0;
    public AdapterForSpecificationList(Context context, List<ProductSpecification> data) {
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.data=data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.specification_list_item, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final MyHolder itemHolder= (MyHolder) holders;
        // The getter names cross over here: getValue fills the header view and getDescription
        // fills the value view.
        itemHolder.textview_header.setText(data.get(position).getValue());
        itemHolder.textview_value.setText(data.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once per holder, so rebinding a recycled row only swaps their
         * text.
         */
        TextView textview_header,textview_value;
        public MyHolder(View itemView) {
            super(itemView);
            textview_header=itemView.findViewById(R.id.textview_header);
            textview_value=itemView.findViewById(R.id.textview_value);
        }
    }
}
