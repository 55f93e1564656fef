/*
 * Runs customer, address and subscription entities through create, find, change and remove, using
 * the containers their helpers provide. Each step sits in its own begin and commit. A change made
 * in one transaction is stored at commit, when the container calls ejbStore on every loaded
 * instance, and is checked after a reload in the next transaction. Every test uses its own keys,
 * so entities left by one test cannot clash with another's.
 */
package samples.ejb.cmp.cmpcustomer.ejb.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.ejb.spi.container.EntityContainer;

import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBLocalObject;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;

import org.junit.Test;

public class EntityLifecycleTest {

    /**
     * Container for customer beans, cast from the helper's untyped getContainer result; the two
     * below are obtained the same way.
     */
    private static final EntityContainer customers = (EntityContainer) CustomerBean_1634560684_ConcreteImpl_JDOHelper.getHelperInstance().getContainer();
    private static final EntityContainer addresses = (EntityContainer) AddressBean1182598590_ConcreteImpl_JDOHelper.getHelperInstance().getContainer();
    private static final EntityContainer subscriptions = (EntityContainer) SubscriptionBean1293880245_ConcreteImpl_JDOHelper.getHelperInstance().getContainer();

    @Test
    public void createsACustomerOnceAndRefusesANullId() throws Exception {
        customers.begin();
        // The id is given with blanks around it, and the key of the created entity comes back
        // trimmed.
        assertEquals("create-1", customers.create(" create-1 ", "Ann", "Lee").getPrimaryKey());
        // Creating the same id again in the same transaction fails with DuplicateKeyException, and
        // a null id fails with IllegalArgumentException.
        assertThrows(DuplicateKeyException.class, () -> customers.create("create-1", "Bob", "Lee"));
        assertThrows(IllegalArgumentException.class, () -> customers.create(null, "Bob", "Lee"));
        customers.commit();
    }

    @Test
    public void findsACustomerByPrimaryKey() throws Exception {
        customers.begin();
        customers.create("find-1", "Ann", "Lee");
        customers.commit();

        customers.begin();
        // A single-object finder yields one EJBLocalObject rather than a collection, hence the
        // cast.
        assertEquals("find-1", ((EJBLocalObject) customers.find("findByPrimaryKey", "find-1")).getPrimaryKey());
        assertThrows(ObjectNotFoundException.class, () -> customers.find("findByPrimaryKey", "find-unknown"));
        customers.commit();
    }

    @Test
    public void changesNamesButNotTheIdOfAStoredCustomer() throws Exception {
        customers.begin();
        EJBLocalObject entity = customers.create("change-1", "Ann", "Lee");
        customers.commit();

        customers.begin();
        // The first getBean in a transaction loads a fresh instance through ejbLoad; the setters
        // below are written back when commit calls ejbStore.
        CustomerBean customer = (CustomerBean) customers.getBean(entity);
        customer.setFirstName("Anna");
        customer.setLastName("Leigh");
        customers.commit();

        customers.begin();
        CustomerBean loaded = (CustomerBean) customers.getBean(entity);
        assertEquals("Anna Leigh", loaded.getFirstName() + " " + loaded.getLastName());
        // The primary key of a stored customer cannot be changed: the setter throws
        // IllegalStateException and the id stays as created.
        assertThrows(IllegalStateException.class, () -> loaded.setCustomerID("change-2"));
        assertEquals("change-1", loaded.getCustomerID());
        customers.commit();
    }

    @Test
    public void removesACustomer() throws Exception {
        customers.begin();
        EJBLocalObject entity = customers.create("remove-1", "Ann", "Lee");
        customers.commit();

        customers.begin();
        // remove goes through the container to the bean's ejbRemove.
        entity.remove();
        customers.commit();

        customers.begin();
        assertThrows(ObjectNotFoundException.class, () -> customers.find("findByPrimaryKey", "remove-1"));
        // The entity is gone, so loading it for business calls fails in ejbLoad with
        // NoSuchEntityException.
        assertThrows(NoSuchEntityException.class, () -> customers.getBean(entity));
        customers.commit();
    }

    @Test
    public void createsFindsChangesAndRemovesAnAddress() throws Exception {
        addresses.begin();
        // The arguments after the id are street, state, zip and city, as the assertion below reads
        // them, then "USA".
        addresses.create("address-1", "1 Main St", "CA", "94000", "Springfield", "USA");
        addresses.commit();

        addresses.begin();
        EJBLocalObject entity = (EJBLocalObject) addresses.find("findByPrimaryKey", "address-1");
        AddressBean address = (AddressBean) addresses.getBean(entity);
        assertEquals("1 Main St, Springfield, CA 94000", address.getStreet() + ", " + address.getCity() + ", " + address.getState() + " " + address.getZip());
        address.setStreet("2 Oak Ave");
        address.setCity("Albany");
        address.setState("NY");
        address.setZip("12201");
        addresses.commit();

        addresses.begin();
        address = (AddressBean) addresses.getBean(entity);
        assertEquals("2 Oak Ave, Albany, NY 12201", address.getStreet() + ", " + address.getCity() + ", " + address.getState() + " " + address.getZip());
        // The reloaded address is removed in the same transaction that checked it.
        entity.remove();
        addresses.commit();

        addresses.begin();
        assertThrows(ObjectNotFoundException.class, () -> addresses.find("findByPrimaryKey", "address-1"));
        addresses.commit();
    }

    @Test
    public void createsAndFindsASubscription() throws Exception {
        subscriptions.begin();
        // A subscription is created from its id alone.
        subscriptions.create("subscription-1");
        subscriptions.commit();

        subscriptions.begin();
        assertEquals("subscription-1", ((EJBLocalObject) subscriptions.find("findByPrimaryKey", "subscription-1")).getPrimaryKey());
        subscriptions.commit();
    }
}
