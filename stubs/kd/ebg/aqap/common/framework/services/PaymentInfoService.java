// Stand-in for the host platform: the host's store of payments, held in memory.
package kd.ebg.aqap.common.framework.services;

import java.util.ArrayList;
import java.util.List;

import kd.ebg.aqap.common.model.PaymentInfo;

public class PaymentInfoService {
    private static final PaymentInfoService INSTANCE = new PaymentInfoService();
    private final List<PaymentInfo> payments = new ArrayList<>();

    public static PaymentInfoService getInstance() {
        return INSTANCE;
    }

    public synchronized void save(PaymentInfo paymentInfo) {
        payments.add(paymentInfo);
    }

    public synchronized List<PaymentInfo> selectByBankBatchSeqID(String bankBatchSeqId) {
        List<PaymentInfo> selected = new ArrayList<>();
        for (PaymentInfo paymentInfo : payments) {
            if (bankBatchSeqId.equals(paymentInfo.getBankBatchSeqId())) {
                selected.add(paymentInfo);
            }
        }
        return selected;
    }
}
