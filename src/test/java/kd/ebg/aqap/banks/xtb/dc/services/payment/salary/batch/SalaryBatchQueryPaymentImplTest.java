/*
 * Runs the salary batch query against the front end and checks the status mapping: 9 gives
 * SUCCESS, 6 gives FAIL, 2 leaves SUBMITED, and the unknown code X gives UNKNOWN; the SAL2 row of
 * another request is ignored. A failed head, or rows shorter than the layout, must leave the
 * payment's state as it was.
 */
package kd.ebg.aqap.banks.xtb.dc.services.payment.salary.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import example.QueryExample;
import kd.ebg.aqap.banks.xtb.dc.FrontEndFixture;
import kd.ebg.aqap.banks.xtb.dc.utils.TCommon;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SalaryBatchQueryPaymentImplTest {
    @TempDir
    Path dir;

    @Test
    void queriesSalaryBatchStates() throws Exception {
        Properties settings = FrontEndFixture.start(dir, Integer.MAX_VALUE,
                "S5|SAL1|20261217|0|6222001|张三|100.00|9|",
                "S5|SAL1|20261217|0|6222002|李四|200.5|6|账户冻结",
                "S5|SAL1|20261217|0|6222003|王五|300.00|2|",
                "S5|SAL1|20261217|0|6222004|赵六|400.00|X|",
                "S6|SAL2|20261217|0|6222001|张三|100.00|6|");
        // The front end answers only rows whose request number equals the batch_no sent; the bank
        // rows carry SAL1, the payments' first field, and not BBS1.
        List<PaymentInfo> result = QueryExample.query(SalaryBatchQueryPaymentImpl.class.getName(), FrontEndFixture.payments(dir,
                "SAL1|BBS1|2026-12-17T09:30:00|6222001|张三|100.00",
                "SAL1|BBS1|2026-12-17T09:30:00|6222002|李四|200.50",
                "SAL1|BBS1|2026-12-17T09:30:00|6222003|王五|300.00",
                "SAL1|BBS1|2026-12-17T09:30:00|6222004|赵六|400.00"), settings);
        assertEquals(PaymentState.SUCCESS, result.get(0).getPaymentState());
        assertEquals(PaymentState.FAIL, result.get(1).getPaymentState());
        assertEquals(PaymentState.SUBMITED, result.get(2).getPaymentState());
        assertEquals(PaymentState.UNKNOWN, result.get(3).getPaymentState());
    }

    @Test
    void badHeadOrShortRowsLeaveStates() throws Exception {
        // No bank rows are needed; start is called for the request charset that createCommonMsg
        // reads.
        FrontEndFixture.start(dir, Integer.MAX_VALUE);
        BankPayRequest request = new BankPayRequest(FrontEndFixture.payments(dir, "SAL9|BBS9|2026-12-17T09:30:00|6222001|张三|100.00"));
        // Under a good head this row would be status 9 and so SUCCESS; with ret_code E001 the
        // state must stay SUBMITED.
        new SalaryBatchQueryPaymentImpl().parse(request, TCommon.createCommonMsg(
                "<ap><head><ret_code>E001</ret_code></head><body><record_num>1</record_num><field_num>11</field_num>"
                        + "<serial_record>|||||||||||SAL9|6222001||||100.00||||9|</serial_record></body></ap>"));
        assertEquals(PaymentState.SUBMITED, request.getPaymentInfos().get(0).getPaymentState());
        // Here the head is good, but field_num 10 gives rows of ten fields, one short of the
        // eleven in the front end's 200201 layout, and the state must stay SUBMITED.
        new SalaryBatchQueryPaymentImpl().parse(request, TCommon.createCommonMsg(
                "<ap><head><ret_code>0000</ret_code><file_flag>0</file_flag></head><body><record_num>1</record_num><field_num>10</field_num>"
                        + "<serial_record>||||||||||SAL9|6222001||||100.00||||9</serial_record></body></ap>"));
        assertEquals(PaymentState.SUBMITED, request.getPaymentInfos().get(0).getPaymentState());
    }
}
