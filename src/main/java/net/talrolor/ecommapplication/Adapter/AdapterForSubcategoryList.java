/*
 * Lists subcategories with the brand_list_item layout; each row shows a category name and its
 * image, which Glide loads. A tap on a whole row goes to the caller's OnClickEvent with the row's
 * index, and the caller looks the item up in its own copy of the list. The list is kept by
 * reference and read on every bind.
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

import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.PojoClass.CategoryList;
import net.talrolor.ecommapplication.R;

public class AdapterForSubcategoryList  extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private LayoutInflater inflater;
    private Context context;
    OnClickEvent onClickEvent;
    ArrayList<CategoryList> data= new ArrayList<>();

    public AdapterForSubcategoryList(Context context, ArrayList<CategoryList> data, OnClickEvent onClickEvent) {
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.data=data;
        this.onClickEvent=onClickEvent;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.brand_list_item, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final MyHolder itemHolder= (MyHolder) holders;
        itemHolder.list_name.setText(data.get(position).getCategoryName());
        Glide.with(context).load(data.get(position).getImage()).into(itemHolder.list_image);
        // A new listener is attached on each bind, so a recycled row reports the index of the item
        // it now shows rather than the one it showed before.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when this row was bound and is not read again on
                // tap. The reported index matches the item only while the list is not reordered
                // between bind and tap without a notify call.
                onClickEvent.onClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView list_image;
        TextView list_name;
        public MyHolder(View itemView) {
            super(itemView);
            list_image=itemView.findViewById(R.id.list_image);
            list_name=itemView.findViewById(R.id.list_name);
        }
    }
}
