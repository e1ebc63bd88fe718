// Stand-in for the PayUmoney SDK's payment screen (not served; a billing service, not rebuilt): it takes no payment and always answers a FAILED transaction.
package com.payumoney.sdkui.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;

public class PayUmoneyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TransactionResponse transactionResponse = new TransactionResponse(
                TransactionResponse.TransactionStatus.FAILED, "{\"status\":\"failure\"}", null);
        Intent data = new Intent();
        data.putExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE, transactionResponse);
        setResult(RESULT_OK, data);
        finish();
    }
}
