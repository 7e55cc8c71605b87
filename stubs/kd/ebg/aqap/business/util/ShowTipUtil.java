// Stand-in for the host platform: tips shown to the user.
package kd.ebg.aqap.business.util;

public class ShowTipUtil {
    public static String getAmountErrorFormatTips() {
        return "金额格式不正确。";
    }
}
