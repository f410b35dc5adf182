package com.branovia.m.sat.util.constant;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the answer of an Alipay payment, "resultStatus={9000};result={..};memo={..}": the status
 * (9000 paid, 8000 still being confirmed, anything else failed) and the result text. A value may
 * itself hold braces or semicolons; it ends only where the next key or the text ends.
 */
public class PayResult {
    private static final Pattern FIELD = Pattern.compile(
            "(resultStatus|result|memo)=\\{(.*?)\\}(?=;(?:resultStatus|result|memo)=\\{|$)", Pattern.DOTALL);

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        Matcher matcher = FIELD.matcher(rawResult);
        while (matcher.find()) {
            if ("resultStatus".equals(matcher.group(1))) {
                resultStatus = matcher.group(2);
            } else if ("result".equals(matcher.group(1))) {
                result = matcher.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
