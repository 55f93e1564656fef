/*
 * Declares an address entity whose five String fields sit behind abstract accessors; ejbCreate
 * fills them, and the other callbacks are empty apart from keeping the context. EntityContainer
 * finds these methods by name and argument count through reflection, so changing either, or adding
 * an overload of equal count, changes which method runs.
 */
package samples.ejb.cmp.cmpcustomer.ejb.customer;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * The address entity bean: container-managed persistence of one address.
 * AddressBean1182598590_ConcreteImpl implements its abstract accessors.
 */
public abstract class AddressBean implements EntityBean {

    /**
     * The container's context answers only getPrimaryKey and getEJBLocalObject; any other call on
     * it throws IllegalStateException.
     */
    private EntityContext context;

    public abstract String getAddressID();

    public abstract void setAddressID(String addressID);

    public abstract String getStreet();

    public abstract void setStreet(String street);

    public abstract String getState();

    public abstract void setState(String state);

    public abstract String getZip();

    public abstract void setZip(String zip);

    public abstract String getCity();

    public abstract void setCity(String city);

    /**
     * Sets the persistent fields; the country is taken and not kept.
     */
    public String ejbCreate(String addressId, String street, String state, String zip, String city, String country)
        throws CreateException {
        // For create("a1", "1 Main St", "CA", "94000", "Springfield", "USA") this sets ID a1,
        // street 1 Main St, state CA, zip 94000 and city Springfield: state comes before zip and
        // city here.
        setAddressID(addressId);
        setStreet(street);
        setState(state);
        setZip(zip);
        setCity(city);
        return null;
    }

    public void ejbPostCreate(String addressId, String street, String state, String zip, String city, String country)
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
