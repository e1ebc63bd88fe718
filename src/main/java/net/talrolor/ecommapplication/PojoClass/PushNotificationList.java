/*
 * Gson model for a notification entry: its text and a DaysAgo value, which is kept as a String
 * exactly as the server sends it, with no date arithmetic here.
 */
package net.talrolor.ecommapplication.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushNotificationList {

    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("DaysAgo")
    @Expose
    private String daysAgo;

    public String getDescription() {
        return description;
    }

    public String getDaysAgo() {
        return daysAgo;
    }
}
