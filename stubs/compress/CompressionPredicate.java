/*
 * Stand-in for the chat image compressor (Luban, not served by the registry), under the code's
 * names: decides by path whether an image is compressed at all (false hands the file on as it is).
 */
package compress;

public interface CompressionPredicate {
    boolean apply(String path);
}
