// Stand-in for the host platform: the request context, which the host fills with the bank's
// parameters (among them "charset").
package kd.ebg.egf.common.context;

import java.util.Properties;

public class RequestContextUtils {
    private static Parameter parameter = new Parameter(new Properties());

    public static void setParameter(Parameter newParameter) {
        parameter = newParameter;
    }

    public static Parameter getParameter() {
        return parameter;
    }

    public static String getCharset() {
        return parameter.getBankParameter("charset");
    }

    public static class Parameter {
        private final Properties bankParameters;

        public Parameter(Properties bankParameters) {
            this.bankParameters = bankParameters;
        }

        public String getBankParameter(String name) {
            return bankParameters.getProperty(name);
        }
    }
}
