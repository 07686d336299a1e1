/*
 * The short name that the code gives skin-support's SkinCompatSupportable: a view that re-reads
 * its skinned resources on applySkin (the tree's app.skin.SkinAware).
 */
package kv;

public interface l_2 extends app.skin.SkinAware {
}
