/*
 * Static entry points that pass file transfers to a new ProxyDownload or ProxyUpload on each call,
 * so no proxy state carries over between calls.
 */
package kd.ebg.aqap.banks.xtb.dc.utils;

import kd.ebg.egf.common.log.EBGLogger;

public class IOUtils {
    static private EBGLogger log = EBGLogger.getInstance().getLogger(IOUtils.class);

    public static String downloadFileFromLocal(String fileName) {
        return new ProxyDownload().doBiz(fileName);
    }

    public static void uploadFileFromLocal(String fileName, String fileText) {
        new ProxyUpload(fileText).doBiz(fileName);
    }

}
