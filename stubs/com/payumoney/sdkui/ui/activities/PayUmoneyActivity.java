// Stand-in for the PayUmoney SDK's payment screen (not served; a billing service, not rebuilt): it takes no payment and always answers a FAILED transaction.
package com.payumoney.sdkui.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class PayUmoneyActivity extends Activity {

    public static final String EXTRA_PARAMS = "payumoney_params";
    public static final String EXTRA_STYLE = "payumoney_style";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int style = getIntent().getIntExtra(EXTRA_STYLE, 0);
        if (style != 0) {
            setTheme(style);
        }
        super.onCreate(savedInstanceState);

        HashMap<?, ?> params = (HashMap<?, ?>) getIntent().getSerializableExtra(EXTRA_PARAMS);
        JSONObject payuResponse = new JSONObject();
        try {
            payuResponse.put("status", "failure");
            payuResponse.put("txnid", params == null ? null : params.get("txnid"));
            payuResponse.put("amount", params == null ? null : params.get("amount"));
            payuResponse.put("error", "No payment was taken");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TransactionResponse transactionResponse = new TransactionResponse(
                TransactionResponse.TransactionStatus.FAILED, payuResponse.toString(), null);
        Intent data = new Intent();
        data.putExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE, transactionResponse);
        setResult(RESULT_OK, data);
        finish();
    }
}
