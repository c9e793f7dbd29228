package com.privatra.ui.charge;

/**
 * Billing of the charge screen. No payment provider is part of this build, so every payment
 * request is answered as not paid; nothing (key, date or setting) turns this into a paid answer.
 */
public final class ChargePay {

    public interface PayResultListener {
        void onPayResult(boolean paid, String message);
    }

    private ChargePay() {
    }

    /**
     * Asks for payment of the given charge type; the answer is always "not paid".
     */
    public static void pay(int chargetype, PayResultListener listener) {
        if (listener != null) {
            listener.onPayResult(false, "支付服务不可用");
        }
    }
}
