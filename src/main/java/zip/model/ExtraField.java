/*
 * Model of one generic zip extra field, holding its id, length and raw bytes.
 */
package zip.model;

import app.bundle.EventBus;

public class ExtraField extends EventBus {
    public long id;
    public int length;
    public byte[] data;
}
