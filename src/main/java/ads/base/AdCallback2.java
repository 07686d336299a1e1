/*
 * The ad SDK's callback of a shown splash ad (a stand-in zone: ads are not rebuilt).
 */
package ads.base;

public interface AdCallback2 {
}
