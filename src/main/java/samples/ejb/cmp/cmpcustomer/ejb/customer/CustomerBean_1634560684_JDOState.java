package samples.ejb.cmp.cmpcustomer.ejb.customer;

import com.sun.jdo.api.persistence.support.JDOFatalException;
import com.sun.jdo.api.persistence.support.PersistenceManager;
import com.sun.jdo.spi.persistence.support.sqlstore.PersistenceCapable;
import com.sun.jdo.spi.persistence.support.sqlstore.SCO;
import com.sun.jdo.spi.persistence.support.sqlstore.StateManager;

/**
 * This is the persistence-capable state class of the CustomerBean entity bean.
 */
public class CustomerBean_1634560684_JDOState
implements PersistenceCapable, Cloneable
{
    /** persistent field. */
    private java.lang.String firstName;

    /** field persistent identity. */
    private java.lang.String customerID;

    /** persistent field. */
    private java.lang.String lastName;

    /** persistent field. */
    private java.util.Collection subscriptions;

    /** persistent field. */
    private java.util.Collection addresses;
    /**
     * The StateManager connected to this instance. null if the instance is
     * transient.
     */
    public transient StateManager jdoStateManager = null;
    /**
     * The single instance field flags.
     */
    public transient byte jdoFlags = 0;
    /**
     * Default constructor.
     */
    public CustomerBean_1634560684_JDOState() {
         }

    /**
     * Creates an instance managed by the given StateManager; the fields
     * must be loaded before they are accessed.
     *
     * @param sm the StateManager of the new instance.
     */
    public CustomerBean_1634560684_JDOState(StateManager sm) {
        // A flag of 1 marks the fields as not loaded, so the first getter or setter call goes
        // through the StateManager.
        this.jdoFlags = 1;
        this.jdoStateManager = sm;
    }

    /**
     * Creates and returns a copy of the object.
     * Overridden to properly reset the persistence-state specific fields
     * in the copy.
     */
    public Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow, so the copy shares the name strings and both collections with
        // this instance.
        CustomerBean_1634560684_JDOState result = (CustomerBean_1634560684_JDOState)super.clone();
        // The copy is detached: it has no StateManager and its flags are zero, so its accessors
        // touch only its own fields.
        result.jdoFlags = 0;
        result.jdoStateManager = null;
        return result;
    }


    /**
     * getter method for persistent field.
     * @return String the value for firstName
     */
    public java.lang.String getFirstName() {

        // Only a positive flag triggers a load. Zero, for a transient or loaded instance, and any
        // negative value read the field directly.
        if (jdoFlags > 0) {
            jdoStateManager.loadForRead();
        }
        return this.firstName;
    }

    /**
     * setter method for persistent field.
     * @param newValue the new value for firstName
     */
    public void setFirstName(java.lang.String newValue) {
        // Any nonzero flag, negative ones included, loads for update before the write.
        if (jdoFlags != 0) {
            jdoStateManager.loadForUpdate();
        }
        this.firstName = newValue;
    }

    /**
     * getter method for persistent field.
     * @return String the value for customerID
     */
    public java.lang.String getCustomerID() {
        // The primary key is never loaded on demand; jdoClear keeps it, so it stays readable.
        return this.customerID;
    }

    /**
     * setter method for persistent field.
     * @param newValue the new value for customerID
     */
    public void setCustomerID(java.lang.String newValue) {
        StateManager sm = jdoStateManager;
        if (sm == null) {
            this.customerID = newValue;
        } else {
            // With a StateManager, the write goes through field number 1 and this method does not
            // assign the field itself.
            sm.setObjectField (1, newValue);
        }    }

    /**
     * getter method for persistent field.
     * @return String the value for lastName
     */
    public java.lang.String getLastName() {

        if (jdoFlags > 0) {
            jdoStateManager.loadForRead();
        }
        return this.lastName;
    }

    /**
     * setter method for persistent field.
     * @param newValue the new value for lastName
     */
    public void setLastName(java.lang.String newValue) {
        if (jdoFlags != 0) {
            jdoStateManager.loadForUpdate();
        }
        this.lastName = newValue;
    }

    /**
     * getter method for persistent field.
     * @return java.util.Collection the value for subscriptions
     */
    public java.util.Collection getSubscriptions() {

        StateManager sm = jdoStateManager;
        if (sm != null) {
            // Collection fields are prepared by field number, which must match the jdoGetField and
            // jdoSetField numbering.
            sm.prepareGetField (3);
        }
        return this.subscriptions;
    }

    /**
     * setter method for persistent field.
     * @param newValue the new value for subscriptions
     */
    public void setSubscriptions(java.util.Collection newValue) {

        StateManager sm = jdoStateManager;
        if (sm == null) {
            this.subscriptions = newValue;
        } else {
            sm.setObjectField (3, newValue);
        }    }

    /**
     * getter method for persistent field.
     * @return java.util.Collection the value for addresses
     */
    public java.util.Collection getAddresses() {

        StateManager sm = jdoStateManager;
        if (sm != null) {
            sm.prepareGetField (4);
        }
        return this.addresses;
    }

    /**
     * setter method for persistent field.
     * @param newValue the new value for addresses
     */
    public void setAddresses(java.util.Collection newValue) {

        StateManager sm = jdoStateManager;
        if (sm == null) {
            this.addresses = newValue;
        } else {
            sm.setObjectField (4, newValue);
        }    }

    public final StateManager jdoGetStateManager() {
        return this.jdoStateManager;
    }

    public final void jdoSetStateManager(StateManager sm) {
        this.jdoStateManager = sm;
    }

    public final byte jdoGetFlags() {
        return this.jdoFlags;
    }

    public final void jdoSetFlags(byte flags) {
        this.jdoFlags = flags;
    }

    public final PersistenceManager jdoGetPersistenceManager() {
        // Without a StateManager the instance is transient: queries return null or false, and
        // jdoMakeDirty does nothing.
        StateManager sm = jdoStateManager;
        if (sm != null) {
            return sm.getPersistenceManager();
        }
        return null;
    }

    public final Object jdoGetObjectId() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            return sm.getObjectId();
        }
        return null;
    }

    public final boolean jdoIsPersistent() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            return sm.isPersistent();
        }
        return false;
    }

    public final boolean jdoIsTransactional() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            return sm.isTransactional();
        }
        return false;
    }

    public final boolean jdoIsNew() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            return sm.isNew();
        }
        return false;
    }

    public final boolean jdoIsDeleted() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            return sm.isDeleted();
        }
        return false;
    }

    public final boolean jdoIsDirty() {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            return sm.isDirty();
        }
        return false;
    }

    public final void jdoMakeDirty(String fieldName) {
        StateManager sm = jdoStateManager;
        if (sm != null) {
            sm.makeDirty(fieldName);
        }
    }

    public Object jdoGetField(int fieldNumber) {
        // Field numbers are fixed from 0 to 4 in declaration order and must agree with the numbers
        // passed to the StateManager. Any other number throws JDOFatalException.
        switch (fieldNumber) {
            case 0:
              return this.firstName;
            case 1:
              return this.customerID;
            case 2:
              return this.lastName;
            case 3:
              return this.subscriptions;
            case 4:
              return this.addresses;
            default:
              throw new JDOFatalException();
        }
    }
    public void jdoSetField(int fieldNumber, Object value) {
        switch (fieldNumber) {
            case 0:
              // A value of the wrong type fails here with ClassCastException.
              this.firstName = (java.lang.String)value;
              return;
            case 1:
              this.customerID = (java.lang.String)value;
              return;
            case 2:
              this.lastName = (java.lang.String)value;
              return;
            case 3:
              this.subscriptions = (java.util.Collection)value;
              return;
            case 4:
              this.addresses = (java.util.Collection)value;
              return;
            default:
              throw new JDOFatalException();
        }
    }

    /**
     * clears all fields except the primary key field; SCO fields are
     * released from their owner before being set to <code>null</code>
     */
    public void jdoClear() {
        this.firstName = null;
        this.lastName = null;
        // The owner is released before the reference is dropped, so the SCO no longer points back
        // at this instance. customerID is kept so identity survives the clear.
        if (this.subscriptions instanceof SCO) {
            ((SCO)this.subscriptions).unsetOwner();
        }
        this.subscriptions = null;
        if (this.addresses instanceof SCO) {
            ((SCO)this.addresses).unsetOwner();
        }
        this.addresses = null;
    }

    public Object jdoNewInstance(StateManager sm) {
        // The new instance starts with flags set to 1, so its fields load on first access.
        return new CustomerBean_1634560684_JDOState(sm);
    }

    public static class Oid
    implements java.io.Serializable
    {
        public String customerID;

        public int hashCode()
        {
            int total = 0;
            // The hash is just the id's hash, or 0 for a null id, which agrees with equals.
            total += ((customerID != null ) ? customerID.hashCode() : 0);
            return total;
        }
        public boolean equals(Object o)
        {
            // The class must match exactly, so an instance of a subclass never equals an Oid.
            if (o == null || !getClass().equals(o.getClass())) {
                return false;
            }
            Oid other = (Oid)o;
            // The reference check first covers two null ids. After that, a null on one side or
            // unequal strings returns false.
            if (customerID != other.customerID)
                if (customerID == null || !customerID.equals(other.customerID))
            return false;
            return true;
        }
    }
}
