// Stand-in for the PayUmoney SDK's PayUmoneyConfig (not served; a billing service, not rebuilt): the SDK's settings singleton, with no settings.
package com.payumoney.core;

public class PayUmoneyConfig {

    private static PayUmoneyConfig instance;

    private PayUmoneyConfig() {
    }

    public static synchronized PayUmoneyConfig getInstance() {
        if (instance == null) {
            instance = new PayUmoneyConfig();
        }
        return instance;
    }
}
