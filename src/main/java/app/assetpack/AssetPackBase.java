/*
 * Common base of static helper classes here; it holds nothing.
 */
package app.assetpack;

public class AssetPackBase {
}
