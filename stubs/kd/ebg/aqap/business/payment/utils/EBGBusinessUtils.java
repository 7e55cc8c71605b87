// Stand-in for the host platform: sets payment results and finds the payment of a bank row.
package kd.ebg.aqap.business.payment.utils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;

public class EBGBusinessUtils {
    public static void setPaymentState(PaymentInfo paymentInfo, PaymentState state, String message, String bankCode, String bankMessage) {
        paymentInfo.setPaymentState(state);
        paymentInfo.setStateMessage(message);
        paymentInfo.setBankCode(bankCode);
        paymentInfo.setBankMessage(bankMessage);
    }

    public static void setPaymentState(PaymentInfo[] paymentInfos, PaymentState state, String message, String bankCode, String bankMessage) {
        setPaymentState(Arrays.asList(paymentInfos), state, message, bankCode, bankMessage);
    }

    public static void setPaymentState(List<PaymentInfo> paymentInfos, PaymentState state, String message, String bankCode, String bankMessage) {
        for (PaymentInfo paymentInfo : paymentInfos) {
            setPaymentState(paymentInfo, state, message, bankCode, bankMessage);
        }
    }

    /** The first payment to this payee account of an equal amount, or null. */
    public static PaymentInfo selectPaymentInfo(List<PaymentInfo> paymentInfos, String payeeAccNo, BigDecimal amount) {
        for (PaymentInfo paymentInfo : paymentInfos) {
            if (paymentInfo.getPayeeAccNo().equals(payeeAccNo) && paymentInfo.getAmount().compareTo(amount) == 0) {
                return paymentInfo;
            }
        }
        return null;
    }
}
