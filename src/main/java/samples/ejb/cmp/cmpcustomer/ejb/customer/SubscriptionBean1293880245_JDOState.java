/*
 * Persistence-capable holder for the bean's one field, subscriptionID, with Oid as its object id
 * class. While no StateManager is attached, writes go straight into the field and every status
 * query answers false or null. Once a StateManager is attached, writes are routed to it under
 * field number 0, and it reads and writes the field through jdoGetField and jdoSetField. The
 * getter reads the field directly in both cases.
 */
package samples.ejb.cmp.cmpcustomer.ejb.customer;

import com.sun.jdo.api.persistence.support.JDOFatalException;
import com.sun.jdo.api.persistence.support.PersistenceManager;
import com.sun.jdo.spi.persistence.support.sqlstore.PersistenceCapable;
import com.sun.jdo.spi.persistence.support.sqlstore.StateManager;

import java.io.Serializable;

public class SubscriptionBean1293880245_JDOState
    implements PersistenceCapable, Cloneable {

    private String subscriptionID;

    public transient StateManager jdoStateManager = null;
    /**
     * Set to 1 by the StateManager constructor, 0 otherwise and on clones; jdoSetFlags lets the
     * state manager change it.
     */
    public transient byte jdoFlags = 0;

    /**
     * Object id: two Oids are equal when their subscriptionIDs are equal or both null, and a null
     * id hashes to 0.
     */
    public static class Oid
        implements Serializable {

        public String subscriptionID;

        public Oid() {
        }

        public int hashCode() {
            int total = 0;
            total += (subscriptionID != null ? subscriptionID.hashCode() : 0);
            return total;
        }

        public boolean equals(Object other) {
            if (other == null)
                return false;
            // Comparing exact classes means an Oid never equals an instance of a subclass.
            if (this.getClass().equals(other.getClass())) {
                final Oid otherOid = (Oid) other;
                return ((((subscriptionID == otherOid.subscriptionID))
                         || (subscriptionID != null
                             && subscriptionID.equals(otherOid.subscriptionID))));
            } else
                return false;
        }

    }

    public SubscriptionBean1293880245_JDOState() {}

    /**
     * Used by jdoNewInstance to give a new instance its state manager straight away.
     */
    public SubscriptionBean1293880245_JDOState(StateManager jdoStateManager) {
        jdoFlags = 1;
        this.jdoStateManager = jdoStateManager;
    }

    public Object clone()
	throws CloneNotSupportedException
    {
	SubscriptionBean1293880245_JDOState cloned = (SubscriptionBean1293880245_JDOState)super.clone();
	// The copy keeps the field value but is detached, so writes to it go to its own field rather
	// than to the original's state manager.
	cloned.jdoFlags = 0;
	cloned.jdoStateManager = null;
	return cloned;
    }

    public String getSubscriptionID() {
        return subscriptionID;
    }

    public void setSubscriptionID(String val) {
        if (jdoStateManager == null) {
            subscriptionID = val;
        } else {
            // Field number 0 is subscriptionID, matching the switches in jdoGetField and
            // jdoSetField.
            jdoStateManager.setObjectField(0, val);
        }
    }

    public final StateManager jdoGetStateManager() {
        return jdoStateManager;
    }

    public final void jdoSetStateManager(StateManager jdoStateManager) {
        this.jdoStateManager = jdoStateManager;
    }

    public final byte jdoGetFlags() {
        return jdoFlags;
    }

    public final void jdoSetFlags(byte flags) {
        jdoFlags = flags;
    }

    public final PersistenceManager jdoGetPersistenceManager() {
        if (jdoStateManager != null) {
            return jdoStateManager.getPersistenceManager();
        }
        return null;
    }

    public final Object jdoGetObjectId() {
        if (jdoStateManager != null) {
            return jdoStateManager.getObjectId();
        }
        return null;
    }

    public final boolean jdoIsPersistent() {
        if (jdoStateManager != null) {
            return jdoStateManager.isPersistent();
        }
        return false;
    }

    public final boolean jdoIsTransactional() {
        if (jdoStateManager != null) {
            return jdoStateManager.isTransactional();
        }
        return false;
    }

    public final boolean jdoIsNew() {
        if (jdoStateManager != null) {
            return jdoStateManager.isNew();
        }
        return false;
    }

    public final boolean jdoIsDeleted() {
        if (jdoStateManager != null) {
            return jdoStateManager.isDeleted();
        }
        return false;
    }

    public final boolean jdoIsDirty() {
        if (jdoStateManager != null) {
            return jdoStateManager.isDirty();
        }
        return false;
    }

    public final void jdoMakeDirty(String fieldName) {
        if (jdoStateManager != null) {
            jdoStateManager.makeDirty(fieldName);
        }
    }

    public Object jdoGetField(int fieldNumber) {
        switch (fieldNumber) {
        case 0:
            return subscriptionID;
        default:
            // Any field number other than 0 is a fatal error, since the class has a single
            // persistent field.
            throw new JDOFatalException();
        }
    }

    public void jdoSetField(int fieldNumber, Object val) {
        switch (fieldNumber) {
        case 0:
            // A non-String value fails this cast with ClassCastException.
            subscriptionID = (String) val;
            break;
        default:
            throw new JDOFatalException();
        }
    }

    public void jdoClear() {
    }

    public java.lang.Object jdoNewInstance(StateManager sm) {
        // The new instance starts with a null subscriptionID and is bound to the given state
        // manager.
        return new SubscriptionBean1293880245_JDOState(sm);
    }

}
