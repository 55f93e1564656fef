// Stand-in for the SCO (second class object) interface of Sun's JDO-based
// CMP runtime: a collection field value owned by a state instance.
package com.sun.jdo.spi.persistence.support.sqlstore;

public interface SCO {

    /** Detaches the collection from the state instance that owns it. */
    void unsetOwner();
}
