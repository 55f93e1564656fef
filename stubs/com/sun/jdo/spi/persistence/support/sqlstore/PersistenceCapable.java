// Stand-in for the PersistenceCapable interface of Sun's JDO-based CMP
// runtime: what the stand-in calls on the generated state classes.
package com.sun.jdo.spi.persistence.support.sqlstore;

public interface PersistenceCapable {

    StateManager jdoGetStateManager();

    void jdoSetStateManager(StateManager sm);

    Object jdoGetObjectId();

    boolean jdoIsPersistent();

    boolean jdoIsDeleted();

    void jdoMakeDirty(String fieldName);

    Object jdoGetField(int fieldNumber);

    void jdoSetField(int fieldNumber, Object value);
}
