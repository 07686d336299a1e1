/*
 * event.BlockChangeEvent under the name its callers use.
 */
package block;

public class BlockChangeEvent extends event.BlockChangeEvent {
    public BlockChangeEvent(String userId, boolean value) {
        super(userId, value);
    }
}
