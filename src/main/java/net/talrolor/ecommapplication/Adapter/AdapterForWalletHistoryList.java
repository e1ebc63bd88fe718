/*
 * Lists wallet transactions, one row per entry, showing its transaction number, creation date,
 * credit amount, debit amount and the mode taken from its through value. The adapter only reads
 * the list given to its constructor and keeps it by reference. It has no click handling.
 */
package net.talrolor.ecommapplication.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.talrolor.ecommapplication.PojoClass.WalletList;
import net.talrolor.ecommapplication.R;

public class AdapterForWalletHistoryList extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private LayoutInflater inflater;
    private Context context;
    List<WalletList> data= new ArrayList<>();
    Typeface typefaceRegular;
    public AdapterForWalletHistoryList(Context context, List<WalletList> data) {
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.data=data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.wallet_list_tem, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final MyHolder itemHolder= (MyHolder) holders;

        itemHolder.textview_id.setText(data.get(position).getTransactionNo());
        itemHolder.textview_date.setText(data.get(position).getCreateddate());
        // String.valueOf turns each amount into text, so a numeric amount shows as digits instead
        // of being taken by setText's int overload as a resource id.
        itemHolder.textview_credit.setText(String.valueOf(data.get(position).getCredit()));
        itemHolder.textview_debit.setText(String.valueOf(data.get(position).getDebit()));
        itemHolder.textview_mode.setText(data.get(position).getThrough());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * The five views are found once per holder. Debit and credit are looked up in a different
         * order from the one they are bound in, which has no effect because each view is matched
         * by its id.
         */
        TextView textview_id,textview_date,textview_debit,textview_credit,textview_mode;

        public MyHolder(View itemView) {
            super(itemView);
            textview_id=itemView.findViewById(R.id.textview_id);
            textview_date=itemView.findViewById(R.id.textview_date);
            textview_debit=itemView.findViewById(R.id.textview_debit);
            textview_credit=itemView.findViewById(R.id.textview_credit);
            textview_mode=itemView.findViewById(R.id.textview_mode);

        }
    }
}
