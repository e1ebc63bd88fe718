/*
 * Shows a list of push notifications in a RecyclerView, one row per PushNotificationList entry
 * with its description and days-ago text. Each row dims its main layout to 40% opacity and
 * disables it when the row view loses focus, and restores full opacity when the row gains focus
 * again.
 */
package net.talrolor.ecommapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.talrolor.ecommapplication.Interface.OnClickEvent;
import net.talrolor.ecommapplication.PojoClass.PushNotificationList;
import net.talrolor.ecommapplication.R;

public class AdapterForpushNotificationList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private LayoutInflater inflater;

   String from,offerPercent;
   OnClickEvent onClickEvent;
 private Context context;

   ArrayList<PushNotificationList> data =new ArrayList<>();



    /**
     * Keeps the caller's list reference rather than a copy, so the row count always follows that
     * list's current size.
     */
    public AdapterForpushNotificationList(Context context, ArrayList<PushNotificationList> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.from = from;

      }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so layout params resolve, but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.push_notification_list_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // The cast holds because onCreateViewHolder only ever returns MyHolder.
    MyHolder myHolder = (MyHolder) holder;
          myHolder.textview_title.setText(data.get(position).getDescription());
          myHolder.daysAgo.setText(data.get(position).getDaysAgo());

    }







    @Override
    public int getItemCount() {
            return data.size();
    }



    class MyHolder extends RecyclerView.ViewHolder {

        TextView textview_title,daysAgo;
        LinearLayout mainLayout;

        public MyHolder(View itemView) {
            super(itemView);
            // get the reference of item view's
            textview_title = itemView.findViewById(R.id.textview_title);
            daysAgo = itemView.findViewById(R.id.daysAgo);
            mainLayout = itemView.findViewById(R.id.mainLayout);

            // Only mainLayout is dimmed and disabled, while the listener sits on itemView, so
            // focus is tracked per row. Until a row's first focus change it shows whatever alpha
            // and enabled state the layout file defines.
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if(hasFocus)
                    {
                        mainLayout.setEnabled(true);
                        mainLayout.setAlpha(1f);
                    }
                    else
                    {
                        mainLayout.setAlpha(0.4f);
                        mainLayout.setEnabled(false);
                    }

                }
            });



         }

    }
}
