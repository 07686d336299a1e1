/*
 * Picks the API base URL from the static environment value.
 */
package host;

public class ApiHost {

    public static int environment;

    /**
     * environment starts at 0, so the first case applies until it is set; values other than 0, 2,
     * 3 and 4 fall to the default prefix.
     */
    public static String getBaseUrl() {
        String prefix;
        switch (environment) {
            case 0:
                prefix = "https://api.ads.example";
                break;
            case 2:
                prefix = "https://api-fat0101.gateway.example";
                break;
            case 4:
                prefix = "http://api.fat1.ads.example";
                break;
            case 3:
                prefix = "http://mock.example/mock/MOCK_PROJECT_ID";
                break;
            default:
                prefix = "http://api.test.ads.example";
                break;
        }
        return prefix;
    }
}
