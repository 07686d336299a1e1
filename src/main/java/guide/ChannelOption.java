/*
 * A plain holder for a title, a subtitle, a priority and an enabled flag.
 */
package guide;

public class ChannelOption {

    public String title;
    public String subtitle;
    public int priority;
    public boolean enabled;


}
