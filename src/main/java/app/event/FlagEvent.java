/*
 * Event that carries one mutable boolean flag, set at construction.
 */
package app.event;

public class FlagEvent extends MessageBuilder {
    public boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
