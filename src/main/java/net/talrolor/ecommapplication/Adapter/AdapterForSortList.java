/*
 * Binds a list of filter entries into sort_list_item rows, each showing the entry's name and an
 * image that Glide loads from the entry's image value. The rows have no click handling, so the
 * adapter only renders what it was given. It keeps the caller's list by reference, so later
 * changes to that list appear after a notify call.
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

import net.talrolor.ecommapplication.PojoClass.PojoForFilterList;
import net.talrolor.ecommapplication.R;

public class AdapterForSortList extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The constructor replaces this field with its argument; the empty list is only the value
     * before that assignment.
     */
    List<PojoForFilterList> data= new ArrayList<>();

    public AdapterForSortList(Context context, List<PojoForFilterList> data) {
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.data=data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sort_list_item, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final MyHolder itemHolder= (MyHolder) holders;
        itemHolder.textview_categoryName.setText(data.get(position).getName());
        // Glide is bound to the context, so the load follows that context's lifecycle. Each new
        // request replaces any earlier one on this recycled ImageView.
        Glide.with(context).load(data.get(position).getImage()).into(itemHolder.image_category);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView image_category;
        TextView textview_categoryName;
        public MyHolder(View itemView) {
            super(itemView);
            image_category=itemView.findViewById(R.id.image_category);
            textview_categoryName=itemView.findViewById(R.id.textview_categoryName);
        }
    }
}
