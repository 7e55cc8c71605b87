// Example that does the host's part and no more: it reads its settings (example.properties beside
// it) and a payments file, one payment a line: batch_seq_id|bank_batch_seq_id|request_time
// (yyyy-MM-ddTHH:mm:ss)|payee_account|payee_name|amount. It stores the payments, sets the request
// context and EBContext, runs the named service against the bank's front end and prints each
// payment of the response. Usage: QueryExample <service class> <payments file>
package example;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import kd.ebg.aqap.business.payment.atomic.AbstractQueryPayImpl;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.framework.services.PaymentInfoService;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.context.RequestContextUtils;

public class QueryExample {
    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        try (Reader reader = Files.newBufferedReader(new File("stubs/example/example.properties").toPath(), StandardCharsets.UTF_8)) {
            settings.load(reader);
        }
        try {
            for (PaymentInfo p : query(args[0], readPayments(new File(args[1])), settings)) {
                System.out.println(String.join(" | ", p.getPayeeAccNo(), p.getPayeeName(), p.getAmount().toPlainString(),
                        String.valueOf(p.getPaymentState()), p.getBankCode(), p.getBankMessage()));
            }
        } catch (RuntimeException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }

    public static List<PaymentInfo> readPayments(File file) throws IOException {
        List<PaymentInfo> payments = new ArrayList<>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] fields = line.split("\\|", -1);
            PaymentInfo payment = new PaymentInfo();
            payment.setBatchSeqId(fields[0]);
            payment.setBankBatchSeqId(fields[1]);
            payment.setRequestTime(LocalDateTime.parse(fields[2]));
            payment.setPayeeAccNo(fields[3]);
            payment.setPayeeName(fields[4]);
            payment.setAmount(new BigDecimal(fields[5]));
            payment.setPaymentState(PaymentState.SUBMITED);
            payments.add(payment);
        }
        return payments;
    }

    public static List<PaymentInfo> query(String serviceClass, List<PaymentInfo> payments, Properties settings) throws ReflectiveOperationException {
        RequestContextUtils.setParameter(new RequestContextUtils.Parameter(settings));
        EBContext.setContext(new EBContext());
        for (PaymentInfo payment : payments) {
            PaymentInfoService.getInstance().save(payment);
        }
        AbstractQueryPayImpl service = (AbstractQueryPayImpl) Class.forName(serviceClass).newInstance();
        return service.doBiz(new BankPayRequest(payments)).getPaymentInfos();
    }
}
