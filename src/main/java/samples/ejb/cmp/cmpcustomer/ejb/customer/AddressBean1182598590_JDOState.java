/*
 * Holds the persistent state of one address row and routes field access through an attached
 * StateManager. When jdoFlags is nonzero, the plain-field getters first call loadForRead and the
 * setters call loadForUpdate. The key and the customer relationship instead go through
 * setObjectField and prepareGetField whenever a state manager is present. Field numbers 0 to 5
 * (addressID, street, state, zip, city, relationship) are shared by those calls and by jdoGetField
 * and jdoSetField, so all of them must stay in step. The nested Oid identifies an instance by
 * addressID alone.
 */
package samples.ejb.cmp.cmpcustomer.ejb.customer;

import com.sun.jdo.api.persistence.support.JDOFatalException;
import com.sun.jdo.api.persistence.support.PersistenceManager;
import com.sun.jdo.spi.persistence.support.sqlstore.PersistenceCapable;
import com.sun.jdo.spi.persistence.support.sqlstore.StateManager;

import java.io.Serializable;

public class AddressBean1182598590_JDOState
    implements PersistenceCapable, Cloneable {

    private String addressID;
    private String street;
    private String state;
    private String zip;
    private String city;
    private CustomerBean_1634560684_JDOState thisRelationshipFieldWasGeneratedByTheNameMapper1;

    /**
     * Null means detached: the jdoIs lookups then report false, the jdoGet lookups report null,
     * and jdoMakeDirty does nothing.
     */
    public transient StateManager jdoStateManager = null;
    /**
     * Zero skips lazy loading, and the state-manager constructor sets it to 1. Getters load only
     * when the value is positive, while setters load whenever it is nonzero, so a negative value
     * triggers loads on writes but not on reads.
     */
    public transient byte jdoFlags = 0;

    public static class Oid
        implements Serializable {

        public String addressID;

        public Oid() {
        }

        /**
         * A null id hashes to 0, which matches equals, where two null ids count as equal.
         */
        public int hashCode() {
            int total = 0;
            total += (addressID != null ? addressID.hashCode() : 0);
            return total;
        }

        public boolean equals(Object other) {
            if (other == null)
                return false;
            // Requires exactly the same class, so an Oid subclass never equals a plain Oid even
            // when both hold the same id.
            if (this.getClass().equals(other.getClass())) {
                final Oid otherOid = (Oid) other;
                return ((((addressID == otherOid.addressID))
                         || (addressID != null
                             && addressID.equals(otherOid.addressID))));
            } else
                return false;
        }

    }

    public AddressBean1182598590_JDOState() {}

    public AddressBean1182598590_JDOState(StateManager jdoStateManager) {
        // Sets the flag so that field getters and setters call the state manager before touching
        // their fields.
        jdoFlags = 1;
        this.jdoStateManager = jdoStateManager;
    }

    public Object clone()
	throws CloneNotSupportedException
    {
	AddressBean1182598590_JDOState cloned = (AddressBean1182598590_JDOState)super.clone();
	// The copy is detached: clearing the flags and the state manager keeps its accessors from
	// reaching the original's manager. Because super.clone is shallow, the related customer object
	// itself is shared with the original.
	cloned.jdoFlags = 0;
	cloned.jdoStateManager = null;
	return cloned;
    }

    public String getAddressID() {
        return addressID;
    }

    public void setAddressID(String val) {
        // The key has no load check. With a state manager attached, the write goes through
        // setObjectField as field number 0, and this field is left for the manager to set.
        if (jdoStateManager == null) {
            addressID = val;
        } else {
            jdoStateManager.setObjectField(0, val);
        }
    }

    public String getStreet() {
        if (jdoFlags > 0) {
            jdoStateManager.loadForRead();
        }
        return street;
    }

    public void setStreet(String val) {
        if (jdoFlags != 0) {
            jdoStateManager.loadForUpdate();
        }
        street = val;
    }

    public String getState() {
        if (jdoFlags > 0) {
            jdoStateManager.loadForRead();
        }
        return state;
    }

    public void setState(String val) {
        if (jdoFlags != 0) {
            jdoStateManager.loadForUpdate();
        }
        state = val;
    }

    public String getZip() {
        if (jdoFlags > 0) {
            jdoStateManager.loadForRead();
        }
        return zip;
    }

    public void setZip(String val) {
        if (jdoFlags != 0) {
            jdoStateManager.loadForUpdate();
        }
        zip = val;
    }

    public String getCity() {
        if (jdoFlags > 0) {
            jdoStateManager.loadForRead();
        }
        return city;
    }

    public void setCity(String val) {
        if (jdoFlags != 0) {
            jdoStateManager.loadForUpdate();
        }
        city = val;
    }

    public CustomerBean_1634560684_JDOState getThisRelationshipFieldWasGeneratedByTheNameMapper1() {
        if (jdoStateManager != null) {
            // Field number 5 must match the relationship case in jdoGetField and jdoSetField.
            jdoStateManager.prepareGetField(5);
        }
        return thisRelationshipFieldWasGeneratedByTheNameMapper1;
    }

    public void setThisRelationshipFieldWasGeneratedByTheNameMapper1(CustomerBean_1634560684_JDOState val) {
        if (jdoStateManager == null) {
            thisRelationshipFieldWasGeneratedByTheNameMapper1 = val;
        } else {
            jdoStateManager.setObjectField(5, val);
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
            return addressID;
        case 1:
            return street;
        case 2:
            return state;
        case 3:
            return zip;
        case 4:
            return city;
        case 5:
            return thisRelationshipFieldWasGeneratedByTheNameMapper1;
        default:
            // Any number outside 0 to 5 is a fatal error, and jdoSetField follows the same rule.
            throw new JDOFatalException();
        }
    }

    public void jdoSetField(int fieldNumber, Object val) {
        switch (fieldNumber) {
        case 0:
            addressID = (String) val;
            break;
        case 1:
            street = (String) val;
            break;
        case 2:
            state = (String) val;
            break;
        case 3:
            zip = (String) val;
            break;
        case 4:
            city = (String) val;
            break;
        case 5:
            thisRelationshipFieldWasGeneratedByTheNameMapper1 = (CustomerBean_1634560684_JDOState) val;
            break;
        default:
            throw new JDOFatalException();
        }
    }

    /**
     * addressID is kept, so a cleared instance still carries its key while the other five fields
     * go back to null.
     */
    public void jdoClear() {
        street = null;
        state = null;
        zip = null;
        city = null;
        thisRelationshipFieldWasGeneratedByTheNameMapper1 = null;
    }

    public java.lang.Object jdoNewInstance(StateManager sm) {
        // The new instance is attached to the given manager with jdoFlags set to 1, unlike one
        // built with the no-argument constructor.
        return new AddressBean1182598590_JDOState(sm);
    }

}
