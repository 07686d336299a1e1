/*
 * Model of the zip64 end record, holding size, version, start disk and an offset that starts at
 * -1.
 */
package zip.model;

import app.bundle.EventBus;

public class Zip64EndRecord extends EventBus {
    public long size;
    public int version;
    public long diskStart;
    public long offset = -1;
}
