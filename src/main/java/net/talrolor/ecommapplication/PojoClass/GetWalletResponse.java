/*
 * Holds a wallet reply read by Gson: the balance as text and a list of WalletList entries.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetWalletResponse {
    @SerializedName("WalletMoney")
    @Expose
    private String walletMoney;
    /**
     * The JSON key "ls" fills this field, and the field name plays no part in the match; a missing
     * key leaves null.
     */
    @SerializedName("ls")
    @Expose
    private ArrayList<WalletList> walletList = null;

    public ArrayList<WalletList> getWalletList() {
        return walletList;
    }

    public void setWalletList(ArrayList<WalletList> walletList) {
        this.walletList = walletList;
    }

    public String getWalletMoney() {
        return walletMoney;
    }

    public void setWalletMoney(String walletMoney) {
        this.walletMoney = walletMoney;
    }
}
