// Stand-in for the StateManager of Sun's JDO-based CMP runtime: it manages one
// instance of the in-memory store, where every instance is loaded and each
// change is kept at once.
package com.sun.jdo.spi.persistence.support.sqlstore;

import com.sun.jdo.api.persistence.support.JDOException;
import com.sun.jdo.api.persistence.support.JDOFatalInternalException;
import com.sun.jdo.api.persistence.support.PersistenceManager;
import com.sun.jdo.api.persistence.support.SynchronizationManager;

import java.lang.reflect.Field;

import javax.transaction.Synchronization;

public class StateManager implements Synchronization {

    private final PersistenceManager persistenceManager;

    private final PersistenceCapable pc;

    private final Object objectId;

    private boolean isNew;

    private boolean dirty;

    private boolean deleted;

    /**
     * Manages a new instance that is stored under the given object id.
     */
    public StateManager(PersistenceManager persistenceManager, PersistenceCapable pc, Object objectId) {
        this.persistenceManager = persistenceManager;
        this.pc = pc;
        this.objectId = objectId;
        changed(true);
    }

    /**
     * Builds the object id from the primary key fields that the public fields
     * of the state class's nested Oid class name.
     */
    public static Object objectIdOf(PersistenceCapable pc) {
        try {
            Object oid = Class.forName(pc.getClass().getName() + "$Oid").getConstructor().newInstance();
            for (Field oidField : oid.getClass().getFields()) {
                Field field = pc.getClass().getDeclaredField(oidField.getName());
                field.setAccessible(true);
                oidField.set(oid, field.get(pc));
            }
            return oid;
        } catch (ReflectiveOperationException e) {
            throw new JDOFatalInternalException(e.toString());
        }
    }

    /**
     * Sets a primary key or relationship field; a primary key that would change
     * is refused.
     */
    public void setObjectField(int fieldNumber, Object value) {
        Object old = pc.jdoGetField(fieldNumber);
        pc.jdoSetField(fieldNumber, value);
        if (!objectId.equals(objectIdOf(pc))) {
            pc.jdoSetField(fieldNumber, old);
            throw new JDOException("the primary key of stored instance " + objectId + " cannot change");
        }
        changed(false);
    }

    /** Every stored instance is loaded. */
    public void loadForRead() {
    }

    public void loadForUpdate() {
        changed(false);
    }

    /** Every field of a stored instance is loaded. */
    public void prepareGetField(int fieldNumber) {
    }

    public void makeDirty(String fieldName) {
        changed(false);
    }

    public void delete() {
        deleted = true;
        changed(false);
    }

    public PersistenceManager getPersistenceManager() {
        return persistenceManager;
    }

    public Object getObjectId() {
        return objectId;
    }

    /** A deleted instance stays persistent until its transaction ends. */
    public boolean isPersistent() {
        return !deleted || dirty;
    }

    public boolean isTransactional() {
        return persistenceManager.currentTransaction().isActive();
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Marks the instance changed in the running transaction, which forgets it
     * when it ends.
     */
    private void changed(boolean created) {
        if (!dirty && persistenceManager.currentTransaction().isActive()) {
            isNew = created;
            dirty = true;
            SynchronizationManager.registerSynchronization(this, persistenceManager);
        }
    }

    public void beforeCompletion() {
    }

    public void afterCompletion(int status) {
        isNew = false;
        dirty = false;
    }
}
