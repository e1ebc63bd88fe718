// Stand-in for the PayUmoney SDK's ResultModel (not served; a billing service, not rebuilt): the error result of a payment flow, Parcelable.
package com.payumoney.sdkui.ui.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultModel implements Parcelable {

    public static class PayumoneyError {

        private final String transactionResponse;

        public PayumoneyError(String transactionResponse) {
            this.transactionResponse = transactionResponse;
        }

        public String getTransactionResponse() {
            return transactionResponse;
        }
    }

    private final PayumoneyError error;

    protected ResultModel(Parcel in) {
        error = in.readByte() == 1 ? new PayumoneyError(in.readString()) : null;
    }

    public PayumoneyError getError() {
        return error;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (error == null ? 0 : 1));
        if (error != null) {
            dest.writeString(error.getTransactionResponse());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResultModel> CREATOR = new Creator<ResultModel>() {
        @Override
        public ResultModel createFromParcel(Parcel in) {
            return new ResultModel(in);
        }

        @Override
        public ResultModel[] newArray(int size) {
            return new ResultModel[size];
        }
    };
}
