/*
 * Feeds the navigation drawer's list from PojoForDrawerList entries, building each row with a
 * title, an icon loaded through Glide, and a divider shown or hidden per entry. The row count
 * comes from the titles list, and each row takes its icon from its own entry rather than from the
 * imageId array passed in.
 */
package net.talrolor.ecommapplication.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.talrolor.ecommapplication.PojoClass.PojoForDrawerList;
import net.talrolor.ecommapplication.R;

public class DrawerListAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<PojoForDrawerList> titles;
     Typeface typefaceRegular;
    private LayoutInflater inflater = null;
    int imageId[];
    public DrawerListAdapter(Activity activity, ArrayList<PojoForDrawerList> titles, int imageId[]) {
        this.titles = titles;
        this.activity = activity;
        this.imageId = imageId;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return titles.size();

    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the list element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        Holder holder=new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.layout_drawer_item, null);
        holder.tv_title =rowView.findViewById(R.id.tv_title);
        holder.im_icon =rowView.findViewById(R.id.im_icon);
        holder.dividerView=rowView.findViewById(R.id.dividerView);

        Log.i("Provision Store","name: "+titles.get(position).getName());

        holder.tv_title.setText(titles.get(position).getName());
        // Integer.valueOf turns the entry's image value into an Integer, which Glide treats as a
        // drawable resource id.
        Glide.with(activity.getApplicationContext()).load(Integer.valueOf(titles.get(position).getImage())).into(holder.im_icon);


        // Only a value of yes, in any letter case, shows the divider. Any other value hides it
        // with GONE so it takes no space, and a null value throws.
        if (titles.get(position).getDivider().equalsIgnoreCase("yes")){
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        else {
            holder.dividerView.setVisibility(View.GONE);
        }

        return rowView;

    }
    public class Holder
    {
        TextView tv_title;
        ImageView im_icon;
        TextView dividerView;
    }
}
