/*
 * Model record for the zip AES extra field, tagged with the AES extra-data record type and holding
 * version, strength and compression method defaults of 2, 3 and 2.
 */
package zip.model;

import app.bundle.EventBus;

import zipheader.RecordType;

public class AesExtraField extends EventBus {
    public int version = 2;
    public int strength = 3;
    public int compressionMethod = 2;

    public AesExtraField() {
        type = RecordType.AES_EXTRA_DATA_RECORD;
    }
}
