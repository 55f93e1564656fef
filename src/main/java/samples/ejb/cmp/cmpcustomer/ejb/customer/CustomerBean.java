/*
 * Declares a customer entity with ID, first and last name fields and two collections, addresses
 * and subscriptions, behind abstract accessors; ejbCreate sets the three strings and leaves the
 * collections to the caller. The example adds address EJBLocalObjects through getAddresses() and
 * replaces the subscriptions with setSubscriptions, all inside an open transaction.
 */
package samples.ejb.cmp.cmpcustomer.ejb.customer;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * The customer entity bean: container-managed persistence of a customer with
 * its addresses and subscriptions. CustomerBean_1634560684_ConcreteImpl
 * implements its abstract accessors.
 */
public abstract class CustomerBean implements EntityBean {

    private EntityContext context;

    public abstract String getFirstName();

    public abstract void setFirstName(String firstName);

    public abstract String getCustomerID();

    public abstract void setCustomerID(String customerID);

    public abstract String getLastName();

    public abstract void setLastName(String lastName);

    public abstract Collection getSubscriptions();

    public abstract void setSubscriptions(Collection subscriptions);

    public abstract Collection getAddresses();

    public abstract void setAddresses(Collection addresses);

    public String ejbCreate(String customerId, String firstName, String lastName)
        throws CreateException {
        // Argument order is ID, first name, last name: create("2", "Bob", "Smith") gives ID 2,
        // first name Bob, last name Smith.
        setCustomerID(customerId);
        setFirstName(firstName);
        setLastName(lastName);
        return null;
    }

    /**
     * Takes the same three arguments because the container passes ejbPostCreate the argument array
     * it gave ejbCreate.
     */
    public void ejbPostCreate(String customerId, String firstName, String lastName)
        throws CreateException {
    }

    public void setEntityContext(EntityContext context) {
        this.context = context;
    }

    public void unsetEntityContext() {
        context = null;
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbLoad() {
    }

    public void ejbStore() {
    }

    public void ejbRemove() {
    }
}
