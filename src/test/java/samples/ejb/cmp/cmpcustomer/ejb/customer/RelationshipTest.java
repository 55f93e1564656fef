/*
 * Checks a customer's relationships: adding, removing and replacing addresses, keeping a set of
 * subscriptions, and deleting a customer's addresses along with the customer. It also checks that
 * a removed address drops out of its customer, and that a collection refuses another bean's object
 * and any use after its transaction ends. Collections are compared as sets of EJBLocalObjects,
 * which are equal when they come from the same container with an equal primary key, so local
 * objects from different transactions still match.
 */
package samples.ejb.cmp.cmpcustomer.ejb.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.ejb.spi.container.EntityContainer;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.ejb.EJBLocalObject;
import javax.ejb.ObjectNotFoundException;

import org.junit.Test;

public class RelationshipTest {

    private static final EntityContainer customers = (EntityContainer) CustomerBean_1634560684_ConcreteImpl_JDOHelper.getHelperInstance().getContainer();
    private static final EntityContainer addresses = (EntityContainer) AddressBean1182598590_ConcreteImpl_JDOHelper.getHelperInstance().getContainer();
    private static final EntityContainer subscriptions = (EntityContainer) SubscriptionBean1293880245_ConcreteImpl_JDOHelper.getHelperInstance().getContainer();

    private static EJBLocalObject address(String addressID) throws Exception {
        // Every address gets the same street data; only the id differs.
        return addresses.create(addressID, "1 Main St", "CA", "94000", "Springfield", "USA");
    }

    private static CustomerBean customer(EJBLocalObject entity) {
        // Within one transaction, repeated calls return the same loaded instance, since getBean
        // caches it by entity until commit.
        return (CustomerBean) customers.getBean(entity);
    }

    private static Set set(Object... entities) {
        // A HashSet makes the comparisons independent of the order in which the relationship
        // returns its members.
        return new HashSet(Arrays.asList(entities));
    }

    @Test
    public void addsRemovesAndReplacesAddresses() throws Exception {
        customers.begin();
        EJBLocalObject entity = customers.create("addresses-1", "Ann", "Lee");
        EJBLocalObject home = address("addresses-home");
        EJBLocalObject office = address("addresses-office");
        EJBLocalObject cabin = address("addresses-cabin");
        // getAddresses returns the relationship itself, so adding to it links the address to the
        // customer.
        customer(entity).getAddresses().add(home);
        customer(entity).getAddresses().add(office);
        customers.commit();

        customers.begin();
        assertEquals(set(home, office), set(customer(entity).getAddresses().toArray()));
        customer(entity).getAddresses().remove(home);
        customers.commit();

        customers.begin();
        assertEquals(set(office), set(customer(entity).getAddresses().toArray()));
        // setAddresses replaces the whole relationship: office is dropped and only cabin remains.
        customer(entity).setAddresses(Arrays.asList(cabin));
        customers.commit();

        customers.begin();
        assertEquals(set(cabin), set(customer(entity).getAddresses().toArray()));
        // A null collection is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> customer(entity).setAddresses(null));
        customers.commit();
    }

    @Test
    public void keepsSubscriptions() throws Exception {
        customers.begin();
        EJBLocalObject entity = customers.create("subscriptions-1", "Ann", "Lee");
        // Both subscriptions are created in the customer's transaction and assigned together as a
        // set.
        Collection held = set(subscriptions.create("subscriptions-news"), subscriptions.create("subscriptions-sports"));
        customer(entity).setSubscriptions(held);
        customers.commit();

        customers.begin();
        assertEquals(held, set(customer(entity).getSubscriptions().toArray()));
        customers.commit();
    }

    @Test
    public void removingACustomerRemovesItsAddressesOnly() throws Exception {
        customers.begin();
        EJBLocalObject removed = customers.create("cascade-1", "Ann", "Lee");
        EJBLocalObject kept = customers.create("cascade-2", "Bob", "Lee");
        // The removed customer owns two addresses; the kept customer owns a third, which must
        // survive.
        customer(removed).setAddresses(Arrays.asList(address("cascade-a1"), address("cascade-a2")));
        EJBLocalObject other = address("cascade-b1");
        customer(kept).getAddresses().add(other);
        customers.commit();

        customers.begin();
        removed.remove();
        customers.commit();

        customers.begin();
        // Removing the customer deleted both of its addresses, while the other customer's address
        // stays linked.
        assertThrows(ObjectNotFoundException.class, () -> addresses.find("findByPrimaryKey", "cascade-a1"));
        assertThrows(ObjectNotFoundException.class, () -> addresses.find("findByPrimaryKey", "cascade-a2"));
        assertEquals(set(other), set(customer(kept).getAddresses().toArray()));
        customers.commit();
    }

    @Test
    public void aRemovedAddressLeavesItsCustomer() throws Exception {
        customers.begin();
        EJBLocalObject entity = customers.create("leave-1", "Ann", "Lee");
        EJBLocalObject home = address("leave-home");
        EJBLocalObject office = address("leave-office");
        customer(entity).setAddresses(Arrays.asList(home, office));
        customers.commit();

        customers.begin();
        // Deleting an address takes it out of its customer's collection without touching the
        // customer.
        home.remove();
        customers.commit();

        customers.begin();
        assertEquals(set(office), set(customer(entity).getAddresses().toArray()));
        customers.commit();
    }

    @Test
    public void refusesAnotherBeansObjectAndASetOfAnEndedTransaction() throws Exception {
        customers.begin();
        EJBLocalObject entity = customers.create("refuse-1", "Ann", "Lee");
        EJBLocalObject news = subscriptions.create("refuse-news");
        Collection ended = customer(entity).getAddresses();
        // A subscription's local object cannot join the address relationship.
        assertThrows(IllegalArgumentException.class, () -> ended.add(news));
        customers.commit();

        // Once the transaction has ended, even reading the collection's size fails with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> ended.size());
    }
}
