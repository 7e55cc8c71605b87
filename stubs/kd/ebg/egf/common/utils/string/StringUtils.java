// Stand-in for the host platform: string helpers.
package kd.ebg.egf.common.utils.string;

import java.util.regex.Pattern;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** Splits on the separator as it is written; empty entries, trailing ones too, are kept. */
    public static String[] split(String text, String separator) {
        return text == null ? null : text.split(Pattern.quote(separator), -1);
    }

    /** Joins the entries that are not empty with one space. */
    public static String catWithSpace(String[] texts) {
        StringBuilder joined = new StringBuilder();
        for (String text : texts) {
            if (!isEmpty(text)) {
                joined.append(joined.length() > 0 ? " " : "").append(text);
            }
        }
        return joined.toString();
    }
}
