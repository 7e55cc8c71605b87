// Stand-in for the host platform: gives the payments of one batch that share payee account, payee
// name and amount ("same items") the states that the bank gave their rows, through the EBContext
// result map: "HashSetKeys", the shared keys, and "bankDateMap", the states gathered under each key.
// The two flags are not used here.
package kd.ebg.aqap.business.util;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.EBContext;

public class PayStatusMatchUtil {
    public static void preBatchSameItemCheck(List<PaymentInfo> paymentInfos, boolean flag1, boolean flag2) {
        Set<String> seen = new HashSet<>();
        Set<String> shared = new HashSet<>();
        for (PaymentInfo paymentInfo : paymentInfos) {
            String key = key(paymentInfo);
            if (!seen.add(key)) {
                shared.add(key);
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("HashSetKeys", shared);
        EBContext.getContext().setResult(data);
    }

    @SuppressWarnings("unchecked")
    public static void backBatchSameItemHandler(List<PaymentInfo> paymentInfos, boolean flag1, boolean flag2) {
        Map<String, Object> data = (Map<String, Object>) EBContext.getContext().getResult();
        Map<String, List<PaymentInfo>> bankData = data == null ? null : (Map<String, List<PaymentInfo>>) data.get("bankDateMap");
        if (bankData == null) {
            return;
        }
        Map<String, Iterator<PaymentInfo>> states = new HashMap<>();
        for (Map.Entry<String, List<PaymentInfo>> entry : bankData.entrySet()) {
            states.put(entry.getKey(), entry.getValue().iterator());
        }
        for (PaymentInfo paymentInfo : paymentInfos) {
            Iterator<PaymentInfo> next = states.get(key(paymentInfo));
            if (next != null && next.hasNext()) {
                PaymentInfo state = next.next();
                EBGBusinessUtils.setPaymentState(paymentInfo, state.getPaymentState(), state.getStateMessage(), state.getBankCode(), state.getBankMessage());
            }
        }
    }

    private static String key(PaymentInfo paymentInfo) {
        return paymentInfo.getPayeeAccNo() + paymentInfo.getPayeeName() + paymentInfo.getAmount().setScale(2, RoundingMode.HALF_UP);
    }
}
