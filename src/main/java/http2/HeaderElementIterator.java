/*
 * Iterator over header elements with a typed nextElement accessor.
 */
package http2;

import java.util.Iterator;

public interface HeaderElementIterator extends Iterator<Object> {

    @Override
    boolean hasNext();

    HeaderElement nextElement();

}
