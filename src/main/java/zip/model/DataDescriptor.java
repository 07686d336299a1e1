/*
 * Model of a zip data descriptor, holding only the entry's CRC value.
 */
package zip.model;

import app.bundle.EventBus;

public class DataDescriptor extends EventBus {
    public long crc;
}
