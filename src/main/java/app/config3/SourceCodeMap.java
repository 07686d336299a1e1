/*
 * Static lookup from fixed identifier strings to short codes, filled once at class load; unknown
 * keys give null.
 */
package app.config3;

import java.util.HashMap;

public class SourceCodeMap {

    public static HashMap<String, String> codeByUuid = new HashMap<>();

    static {
        codeByUuid.put("7af2f362-fb00-416b-b941-f862f4e65e47", "cl");
        codeByUuid.put("55a65974-779e-4cc6-8d31-47e08feb092b", "cl");
        codeByUuid.put("abb4451c-7563-410a-b2b1-1ca89656a24f", "mbx");
    }
}
