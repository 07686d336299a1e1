/*
 * Pairs an error code with a message; the one-argument constructor looks the message up in
 * MESSAGES by code.
 */
package ad.mediation;

public class AdError2 {

  public int code;
  public String message;

  public static String[] MESSAGES = {
      "INIT_SDK_ERROR",
      "INIT_SDK_ING",
      "INIT_SDK_CONFIG_ERROR",
      "INIT_MEDIATION_CONFIG_ERROR",
      "INIT_MEDIATION_EXCEPTION_ERROR",
      "PARAM_ERROR",
      "LOAD_SWITCH_CLOSE",
      "SHOW_TIME_LIMIT",
      "CACHE_NUM_LIMIT",
      "SHOW_SWITCH_CLOSE",
      "SHOW_PARAM_ERROR",
      "SHOW_NO_AD_ERROR",
  };

  public AdError2(int code) {
    this.code = code;
    // Codes past the table, such as 12, leave message null.
    if (code >= MESSAGES.length) return;
    message = MESSAGES[code];
  }

  public AdError2(int code, String message) {
    this.code = code;
    this.message = message;
  }

}
