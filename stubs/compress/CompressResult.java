/*
 * Stand-in for the chat image compressor (Luban): one pending compression of the compressor's
 * list, for one input.
 */
package compress;

public final class CompressResult {
    public final CompressInput input;

    public CompressResult(CompressInput input) {
        this.input = input;
    }
}
