/*
 * Model of the zip64 extra field; every value starts at -1, and that -1 is what
 * CentralDirectoryHeader returns as the offset if the field is attached but not filled.
 */
package zip.model;

import app.bundle.EventBus;

public class Zip64ExtraField extends EventBus {
    public long uncompressedSize = -1;
    public long compressedSize = -1;
    public long localHeaderOffset = -1;
    public int diskNumber = -1;
}
