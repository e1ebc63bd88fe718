package net.talrolor.ecommapplication.Network;

import android.os.Handler;
import android.os.Looper;

import net.talrolor.ecommapplication.Constants.UrlConstants;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every service talks to the one base URL set by the system property "shop.api.url" (default
 * UrlConstants.TEST_URL_API); the baseUrl argument is not used for routing.
 */
public class ServiceGenerator {

    private static final OkHttpClient httpClient = new OkHttpClient();

    public static <S> S createService(Class<S> serviceClass, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("shop.api.url", UrlConstants.TEST_URL_API))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(serviceClass);
    }
}
