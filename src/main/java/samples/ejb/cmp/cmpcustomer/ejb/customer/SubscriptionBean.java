/*
 * Declares a subscription entity with only an ID behind abstract accessors; ejbCreate stores it
 * and the other callbacks are empty apart from keeping the context. The example makes one, "news",
 * and sets it as Ann's only subscription.
 */
package samples.ejb.cmp.cmpcustomer.ejb.customer;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * The subscription entity bean: container-managed persistence of a
 * subscription that customers hold. SubscriptionBean1293880245_ConcreteImpl
 * implements its abstract accessors.
 */
public abstract class SubscriptionBean implements EntityBean {

    private EntityContext context;

    public abstract String getSubscriptionID();

    public abstract void setSubscriptionID(String subscriptionID);

    public String ejbCreate(String subscriptionID)
        throws CreateException {
        // The ID is the sole argument: create("news") sets ID news, and ejbPostCreate must
        // likewise take one argument because the container calls it with the same array.
        setSubscriptionID(subscriptionID);
        return null;
    }

    public void ejbPostCreate(String subscriptionID)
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
