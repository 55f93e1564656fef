/*
 * Checks that the collection finders on customer last and first names return exactly the customers
 * whose name equals the argument. This holds for a name changed in an earlier committed
 * transaction, and the finders return an empty result when no name matches.
 */
package samples.ejb.cmp.cmpcustomer.ejb.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.ejb.spi.container.EntityContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.ejb.EJBLocalObject;

import org.junit.Test;

public class FinderTest {

    private static final EntityContainer customers = (EntityContainer) CustomerBean_1634560684_ConcreteImpl_JDOHelper.getHelperInstance().getContainer();

    /**
     * Runs a collection finder and returns the primary keys it found, sorted in natural order so
     * the comparison does not depend on the finder's order.
     */
    private static List primaryKeys(String finder, String name) throws Exception {
        List keys = new ArrayList();
        for (Object entity : (Collection) customers.find(finder, name)) {
            keys.add(((EJBLocalObject) entity).getPrimaryKey());
        }
        keys.sort(null);
        return keys;
    }

    @Test
    public void findsCustomersByLastName() throws Exception {
        customers.begin();
        customers.create("last-1", "Ann", "Shared");
        customers.create("last-2", "Bob", "Shared");
        // "Sharedly" starts with "Shared" but must not match it, so a prefix match would fail this
        // test.
        customers.create("last-3", "Cid", "Sharedly");
        customers.commit();

        customers.begin();
        assertEquals(Arrays.asList("last-1", "last-2"), primaryKeys("findByLastName", "Shared"));
        assertTrue(primaryKeys("findByLastName", "Nobody").isEmpty());
        customers.commit();
    }

    @Test
    public void findsCustomersByTheirCurrentFirstName() throws Exception {
        customers.begin();
        EJBLocalObject renamed = customers.create("first-1", "Oldname", "Lee");
        customers.create("first-2", "Firstname", "Lee");
        customers.commit();

        customers.begin();
        ((CustomerBean) customers.getBean(renamed)).setFirstName("Firstname");
        customers.commit();

        customers.begin();
        assertEquals(Arrays.asList("first-1", "first-2"), primaryKeys("findByFirstName", "Firstname"));
        assertTrue(primaryKeys("findByFirstName", "Oldname").isEmpty());
        customers.commit();
    }
}
