// Stand-in for the PayUmoney SDK's PayUmoneySdkInitializer (not served; a billing service, not rebuilt): PaymentParam and its Builder take the payment's fields; the stand-in payment screen needs none, so none are kept.
package com.payumoney.core;

public class PayUmoneySdkInitializer {

    public static class PaymentParam {

        private PaymentParam() {
        }

        /**
         * The hash is ignored in this stub, while the SDK's PaymentParam keeps it with the
         * payment's fields.
         */
        public void setMerchantHash(String hash) {
        }

        /**
         * Every setter here drops its value and build makes an empty PaymentParam; the SDK's
         * builder keeps these fields for the payment it starts.
         */
        public static class Builder {

            public Builder setAmount(double amount) {
                return this;
            }

            public Builder setTxnId(String txnId) {
                return this;
            }

            public Builder setPhone(String phone) {
                return this;
            }

            public Builder setProductName(String productName) {
                return this;
            }

            public Builder setFirstName(String firstName) {
                return this;
            }

            public Builder setEmail(String email) {
                return this;
            }

            public Builder setsUrl(String sUrl) {
                return this;
            }

            public Builder setfUrl(String fUrl) {
                return this;
            }

            public Builder setUdf1(String udf) {
                return this;
            }

            public Builder setUdf2(String udf) {
                return this;
            }

            public Builder setUdf3(String udf) {
                return this;
            }

            public Builder setUdf4(String udf) {
                return this;
            }

            public Builder setUdf5(String udf) {
                return this;
            }

            public Builder setUdf6(String udf) {
                return this;
            }

            public Builder setUdf7(String udf) {
                return this;
            }

            public Builder setUdf8(String udf) {
                return this;
            }

            public Builder setUdf9(String udf) {
                return this;
            }

            public Builder setUdf10(String udf) {
                return this;
            }

            public Builder setIsDebug(boolean debug) {
                return this;
            }

            public Builder setKey(String key) {
                return this;
            }

            public Builder setMerchantId(String merchantId) {
                return this;
            }

            public PaymentParam build() {
                return new PaymentParam();
            }
        }
    }
}
