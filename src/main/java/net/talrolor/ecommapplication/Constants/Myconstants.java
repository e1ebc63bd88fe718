/*
 * Holds app-wide constants: a log tag, notification channel name, description and id, string keys,
 * a provider id, and seven integer request codes.
 */
package net.talrolor.ecommapplication.Constants;

public class Myconstants {
public final static String TAG ="Provision Store";
public static final String CHANNEL_NAME = "Notification";
public static final String CHANNEL_DESCRIPTION = "ecomm Push Notification";
public static final String CHANNEL_ID = "my_channel";

public static int providerId =1;

public static String deviceId ="device.id";
public static String userId ="user.id";
public static String userName ="user.name";
public static String PREFS_NAME ="pref.name";
public static String refreshToken ="refersh token";
public static String cartCount ="cartCount";

/**
 * The codes run from 1 to 7 with no repeats, so a result handler can tell apart which request came
 * back.
 */
public static final int finish_request_code_login =1;
public static final int finish_request_code_new_address =2;
public static final int finish_request_code_home =3;
public static final int finish_sort_activity=4;
public static final int finish_request_code_wallet =5;
public static final int finish_filter_activity =6;
public static final int finish_review_rating_activity =7;



}
