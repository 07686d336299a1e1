/*
 * Common base of the zip model's header and record classes (zip.model), zip4j's ZipHeader:
 * each header tags itself with the signature of its record kind in type.
 */
package app.bundle;

import zipheader.RecordType;

public class EventBus {
    public RecordType type;

    public RecordType getType() {
        return type;
    }

    public void setType(RecordType type) {
        this.type = type;
    }
}
