// Stand-in for the PersistenceManager of Sun's JDO-based CMP runtime: a
// manager of the in-memory store of its PersistenceManagerFactory.
package com.sun.jdo.api.persistence.support;

import com.sun.jdo.spi.persistence.support.sqlstore.PersistenceCapable;
import com.sun.jdo.spi.persistence.support.sqlstore.SCO;
import com.sun.jdo.spi.persistence.support.sqlstore.StateManager;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public class PersistenceManager {

    private final Map store;

    private final Transaction transaction;

    private boolean closed;

    PersistenceManager(Map store, Transaction transaction) {
        this.store = store;
        this.transaction = transaction;
    }

    public Transaction currentTransaction() {
        return transaction;
    }

    /**
     * Stores a new state instance under the object id of its primary key fields.
     */
    public void makePersistent(Object pc) {
        PersistenceCapable instance = (PersistenceCapable) pc;
        Object oid = StateManager.objectIdOf(instance);
        if (store().containsKey(oid)) {
            throw new JDODuplicateObjectIdException("an instance with object id " + oid + " is already stored");
        }
        instance.jdoSetStateManager(new StateManager(this, instance, oid));
        store.put(oid, instance);
    }

    /**
     * Returns the stored instance; the store holds them all, so each is validated.
     */
    public Object getObjectById(Object oid, boolean validate) {
        Object pc = store().get(oid);
        if (pc == null) {
            throw new JDOObjectNotFoundException("no instance is stored with object id " + oid);
        }
        return pc;
    }

    /**
     * Takes the instance out of the store and out of every relationship of the
     * instances that stay.
     */
    public void deletePersistent(Object pc) {
        PersistenceCapable instance = (PersistenceCapable) pc;
        store().remove(instance.jdoGetObjectId());
        instance.jdoGetStateManager().delete();
        try {
            for (Object other : store.values()) {
                for (Field field : other.getClass().getDeclaredFields()) {
                    field.setAccessible(true);
                    Object value = field.get(other);
                    if (value instanceof Collection) {
                        ((Collection) value).remove(pc);
                    } else if (value == pc) {
                        field.set(other, null);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new JDOFatalInternalException(e.toString());
        }
    }

    /**
     * Makes a new, empty set the owner's value of the named field.
     */
    public Object newCollectionInstance(Class type, Object owner, String fieldName, Class elementType, boolean allowNulls, int initialSize) {
        SCOHashSet set = new SCOHashSet((PersistenceCapable) owner, fieldName, initialSize);
        try {
            Field field = owner.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(owner, set);
        } catch (ReflectiveOperationException e) {
            throw new JDOFatalInternalException(e.toString());
        }
        ((PersistenceCapable) owner).jdoMakeDirty(fieldName);
        return set;
    }

    public Query newQuery() {
        return new Query(this, null);
    }

    /**
     * Returns a query of this manager that runs a compiled query again.
     */
    public Query newQuery(Object compiled) {
        return new Query(this, (Query) compiled);
    }

    public void close() {
        closed = true;
    }

    Map store() {
        if (closed) {
            throw new JDOException("the PersistenceManager is closed");
        }
        return store;
    }

    /**
     * A relationship set that marks its owner's field dirty when it changes.
     */
    private static class SCOHashSet extends HashSet implements SCO {

        private PersistenceCapable owner;

        private final String fieldName;

        SCOHashSet(PersistenceCapable owner, String fieldName, int initialSize) {
            super(initialSize);
            this.owner = owner;
            this.fieldName = fieldName;
        }

        public boolean add(Object pc) {
            return changed(super.add(pc));
        }

        public boolean remove(Object pc) {
            return changed(super.remove(pc));
        }

        public void unsetOwner() {
            owner = null;
        }

        private boolean changed(boolean changed) {
            if (changed && owner != null) {
                owner.jdoMakeDirty(fieldName);
            }
            return changed;
        }
    }
}
