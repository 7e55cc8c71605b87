/*
 * Checks the file paths of the front end: a query with row limit 0, where every answer with rows
 * comes as a result file, must give the same states as inline answers, and an upload must land in
 * the front end's folder.
 */
package kd.ebg.aqap.banks.xtb.dc.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import kd.ebg.aqap.banks.xtb.dc.FrontEndFixture;
import kd.ebg.aqap.banks.xtb.dc.services.payment.otherbank.batch.OtherBankBatchQueryPayImplTest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IOUtilsTest {
    @TempDir
    Path dir;

    @Test
    void queryAnsweredWithFilesSetsStatesAsInline() throws Exception {
        OtherBankBatchQueryPayImplTest.queryBatch(dir, 0);
    }

    @Test
    void uploadLandsInFrontEndFolderAsUtf8() throws Exception {
        FrontEndFixture.start(dir, Integer.MAX_VALUE);
        // Reading the stored bytes as UTF-8 must give the text back, so the upload is sent as
        // UTF-8 bytes rather than in the GBK request charset.
        IOUtils.uploadFileFromLocal("pay.txt", "付款文件|张三|100.00");
        assertEquals("付款文件|张三|100.00", new String(Files.readAllBytes(dir.resolve("files/pay.txt")), StandardCharsets.UTF_8));
    }
}
