/*
 * Holds the state of one zip archive: its File, a TaskRunner, and the end record, data descriptor
 * and zip64 end record, each created fresh in the constructor. The closed and ready flags start
 * false.
 */
package zip.model;

import app.util5.TaskRunner;

import java.io.File;
import java.util.ArrayList;

public class ZipConfig implements Cloneable {
    public boolean closed;

    public File file;

    public TaskRunner buffer;

    public EndOfCentralDirectory endRecord;

    public DataDescriptor dataDescriptor;

    public Zip64EndRecord zip64EndRecord;

    public boolean ready;

    public ZipConfig() {
        new ArrayList<>();
        new ArrayList<>();
        buffer = new TaskRunner(11);
        endRecord = new EndOfCentralDirectory();
        dataDescriptor = new DataDescriptor();
        zip64EndRecord = new Zip64EndRecord();
        ready = false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so a clone shares the same File, TaskRunner and
        // record objects as the original.
        return super.clone();
    }
}
