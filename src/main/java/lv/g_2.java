/*
 * The image compressor's listener type (Luban's compress listener under the code's short name):
 * a chat image's compression hands its result through the wrapper that implements it.
 */
package lv;

public interface g_2 {
}
