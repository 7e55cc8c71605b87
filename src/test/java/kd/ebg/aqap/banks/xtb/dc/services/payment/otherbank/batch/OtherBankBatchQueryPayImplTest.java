/*
 * Runs the other-bank batch query against the front end and checks how bank rows map back to
 * payments: status 9 gives SUCCESS, status 6 gives FAIL with the row's error text as bank message,
 * and a row of another serial and request is ignored. errorPaths feeds framed answers straight to
 * parse200202 to check a failed head, an empty result and a row whose amount can't be read.
 */
package kd.ebg.aqap.banks.xtb.dc.services.payment.otherbank.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Collections;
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

public class OtherBankBatchQueryPayImplTest {
    static final String SERVICE = OtherBankBatchQueryPayImpl.class.getName();
    /**
     * Bank rows follow the front end's data layout; the last two S1 rows share account and amount,
     * so only their order can tell which payment each belongs to.
     */
    static final String[] BANK = {
            "S1|BB1|20261217|0|6222001|张三|100.00|9|",
            "S1|BB1|20261217|0|6222002|李四|200.5|6|账户不存在",
            "S1|BB1|20261217|0|6222003|王五|50.00|9|",
            "S1|BB1|20261217|0|6222003|王五|50.00|6|余额不足",
            "S2|BB2|20261217|0|6222001|张三|100.00|6|其他批次"};

    @TempDir
    Path dir;

    /** Queries one batch; a row limit makes the front end answer with result files. */
    public static void queryBatch(Path dir, int limit) throws Exception {
        // Static and given the folder so IOUtilsTest can run it with row limit 0 and expect the
        // same states from result files.
        Properties settings = FrontEndFixture.start(dir, limit, BANK);
        List<PaymentInfo> result = QueryExample.query(SERVICE, FrontEndFixture.payments(dir,
                "B1|BB1|2026-12-17T09:30:00|6222001|张三|100.00",
                "B1|BB1|2026-12-17T09:30:00|6222002|李四|200.50",
                "B1|BB1|2026-12-17T09:30:00|6222003|王五|50.00",
                "B1|BB1|2026-12-17T09:30:00|6222003|王五|50.00"), settings);
        assertEquals(4, result.size());
        assertEquals(PaymentState.SUCCESS, result.get(0).getPaymentState());
        // The test expects the bank's 200.5 to match the payment's 200.50, that is, amounts equal
        // by value whatever their scale.
        assertEquals(PaymentState.FAIL, result.get(1).getPaymentState());
        assertEquals("账户不存在", result.get(1).getBankMessage());
        assertEquals(PaymentState.SUCCESS, result.get(2).getPaymentState());
        // Two equal payments take the two rows in order: the first gets status 9, the second
        // status 6.
        assertEquals(PaymentState.FAIL, result.get(3).getPaymentState());
        assertEquals("余额不足", result.get(3).getBankMessage());
    }

    @Test
    void queriesBatchAndMatchesSameItems() throws Exception {
        queryBatch(dir, Integer.MAX_VALUE);
    }

    @Test
    void errorPaths() throws Exception {
        Properties settings = FrontEndFixture.start(dir, Integer.MAX_VALUE, BANK);
        // The request time is the day before every bank row's date, so no serial number is found
        // for it; the query is expected to throw naming serial_no and to leave the payment
        // UNKNOWN.
        List<PaymentInfo> noRequestThatDay = FrontEndFixture.payments(dir, "B9|BB9|2026-12-16T09:30:00|6222001|张三|100.00");
        RuntimeException e = assertThrows(RuntimeException.class, () -> QueryExample.query(SERVICE, noRequestThatDay, settings));
        assertTrue(e.getMessage().contains("serial_no"));
        assertEquals(PaymentState.UNKNOWN, noRequestThatDay.get(0).getPaymentState());

        BankPayRequest request = new BankPayRequest(FrontEndFixture.payments(dir, "B8|BB8|2026-12-17T09:30:00|6222001|张三|100.00"));
        // createCommonMsg adds the 8-digit length prefix that the parse expects in front of the
        // XML.
        new OtherBankBatchQueryPayImpl().parse200202(request, TCommon.createCommonMsg(
                "<ap><head><ret_code>E001</ret_code><ret_info>系统忙</ret_info></head><body/></ap>"));
        assertEquals(PaymentState.UNKNOWN, request.getPaymentInfos().get(0).getPaymentState());
        assertEquals("E001", request.getPaymentInfos().get(0).getBankCode());

        // Reset so the next check shows that an empty successful answer sets UNKNOWN itself.
        request.getPaymentInfos().get(0).setPaymentState(PaymentState.SUBMITED);
        new OtherBankBatchQueryPayImpl().parse200202(request, TCommon.createCommonMsg(
                "<ap><head><ret_code>0000</ret_code><file_flag>0</file_flag></head><body><record_num>0</record_num></body></ap>"));
        assertEquals(PaymentState.UNKNOWN, request.getPaymentInfos().get(0).getPaymentState());

        // 54 empty fields: with field_num 27 the first 27 are the header and the other 27 form one
        // row, whose empty amount must make the parse throw.
        String emptyAmountRow = String.join("|", Collections.nCopies(54, ""));
        assertThrows(RuntimeException.class, () -> new OtherBankBatchQueryPayImpl().parse200202(request, TCommon.createCommonMsg(
                "<ap><head><ret_code>0000</ret_code><file_flag>0</file_flag></head><body><record_num>1</record_num>"
                        + "<field_num>27</field_num><serial_record>" + emptyAmountRow + "</serial_record></body></ap>")));
    }
}
