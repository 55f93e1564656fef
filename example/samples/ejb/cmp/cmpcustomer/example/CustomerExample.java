/*
 * Drives the customer beans through four transactions: create two customers, three addresses and a
 * subscription and link them; list every Smith and rename Bob; remove Ann; then list again and
 * look up Ann's two addresses. Bean instances come from EntityContainer.getBean for an
 * EJBLocalObject, which holds only a primary key, and each is used only inside the transaction
 * that loaded it.
 */
package samples.ejb.cmp.cmpcustomer.example;

import com.sun.ejb.spi.container.EntityContainer;

import java.util.Arrays;
import java.util.Collection;

import javax.ejb.EJBLocalObject;
import javax.ejb.ObjectNotFoundException;

import samples.ejb.cmp.cmpcustomer.ejb.customer.AddressBean;
import samples.ejb.cmp.cmpcustomer.ejb.customer.AddressBean1182598590_ConcreteImpl_JDOHelper;
import samples.ejb.cmp.cmpcustomer.ejb.customer.CustomerBean;
import samples.ejb.cmp.cmpcustomer.ejb.customer.CustomerBean_1634560684_ConcreteImpl_JDOHelper;
import samples.ejb.cmp.cmpcustomer.ejb.customer.SubscriptionBean1293880245_ConcreteImpl_JDOHelper;

/**
 * Does the host's part for the customer sample: runs the beans through the
 * container stand-in, as a client of the EJB container would.
 */
public class CustomerExample {

    public static void main(String[] args) throws Exception {
        EntityContainer customers = (EntityContainer) CustomerBean_1634560684_ConcreteImpl_JDOHelper.getHelperInstance().getContainer();
        EntityContainer addresses = (EntityContainer) AddressBean1182598590_ConcreteImpl_JDOHelper.getHelperInstance().getContainer();
        EntityContainer subscriptions = (EntityContainer) SubscriptionBean1293880245_ConcreteImpl_JDOHelper.getHelperInstance().getContainer();

        // Only the customer container begins and commits, but EntityContainer's loaded map is
        // static, so commit calls ejbStore on instances created or loaded through all three
        // containers.
        customers.begin();
        EJBLocalObject ann = customers.create("1", "Ann", "Smith");
        EJBLocalObject bob = customers.create("2", "Bob", "Smith");
        EJBLocalObject home = addresses.create("a1", "1 Main St", "CA", "94000", "Springfield", "USA");
        EJBLocalObject office = addresses.create("a2", "2 Market St", "CA", "94100", "Springfield", "USA");
        EJBLocalObject bobs = addresses.create("a3", "3 Elm St", "NY", "10001", "Albany", "USA");
        EJBLocalObject news = subscriptions.create("news");
        // Returns the instance that create put in the loaded map, so the links set below land on
        // the bean made for Ann.
        CustomerBean customer = (CustomerBean) customers.getBean(ann);
        // The address sets hold EJBLocalObjects, which print casts back before calling getBean.
        customer.getAddresses().add(home);
        customer.getAddresses().add(office);
        customer.setSubscriptions(Arrays.asList(news));
        ((CustomerBean) customers.getBean(bob)).getAddresses().add(bobs);
        customers.commit();

        customers.begin();
        print(customers, addresses);
        // Commit cleared the loaded map, so this getBean builds a new instance through ejbLoad;
        // the rename comes after print, so that listing still shows Bob.
        customer = (CustomerBean) customers.getBean(bob);
        customer.setFirstName("Robert");
        customers.commit();

        customers.begin();
        System.out.println("Removing customer 1, Ann Smith");
        // The local object still holds key "1" after the commits; remove finds nothing loaded, so
        // it loads Ann again and then calls ejbRemove.
        ann.remove();
        customers.commit();

        customers.begin();
        print(customers, addresses);
        for (String addressID : new String[] {"a1", "a2"}) {
            try {
                // Runs ejbFindByPrimaryKey; if it throws ObjectNotFoundException, invoke passes it
                // on unchanged because it is a FinderException, while a found address prints
                // nothing.
                addresses.find("findByPrimaryKey", addressID);
            } catch (ObjectNotFoundException e) {
                System.out.println("Address " + addressID + " went with its customer: " + e.getMessage());
            }
        }
        customers.commit();
    }

    private static void print(EntityContainer customers, EntityContainer addresses) throws Exception {
        // The finder must return a collection of keys, which find turns into EJBLocalObjects;
        // otherwise the cast fails.
        Collection smiths = (Collection) customers.find("findByLastName", "Smith");
        System.out.println("Customers named Smith: " + smiths.size());
        for (Object entity : smiths) {
            CustomerBean customer = (CustomerBean) customers.getBean((EJBLocalObject) entity);
            System.out.println("  " + customer.getCustomerID() + ": " + customer.getFirstName() + " " + customer.getLastName()
                + ", subscriptions " + customer.getSubscriptions());
            for (Object addressEntity : customer.getAddresses()) {
                AddressBean address = (AddressBean) addresses.getBean((EJBLocalObject) addressEntity);
                System.out.println("    " + address.getStreet() + ", " + address.getCity() + ", " + address.getState() + " " + address.getZip());
            }
        }
    }
}
