// Stand-in for the host platform: named fields that a bank service keeps on a payment.
package kd.ebg.aqap.business.payment.utils;

import kd.ebg.aqap.common.model.PaymentInfo;

public class PaymentInfoSysFiled {
    public static String get(PaymentInfo paymentInfo, String name) {
        return paymentInfo.getSysFields().get(name);
    }

    public static void set(PaymentInfo paymentInfo, String name, String value) {
        paymentInfo.getSysFields().put(name, value);
    }
}
