/*
 * Singleton that converts between the bean's String primary key and the state class's Oid, and
 * links the bean to its entity container. Both the singleton and the container are created during
 * class initialization. The container lookup receives this helper class and the name of the
 * concrete bean class. The concrete bean reaches the container through getContainer when it looks
 * up its persistence manager factory, and uses the object-id conversions when it finds, creates or
 * loads an entity.
 */
package samples.ejb.cmp.cmpcustomer.ejb.customer;

import com.sun.jdo.api.persistence.support.PersistenceManager;
import com.sun.jdo.spi.persistence.support.ejb.cmp.JDOEJB20HelperImpl;
import com.sun.jdo.spi.persistence.support.sqlstore.ejb.CMPHelper;
import com.sun.jdo.spi.persistence.support.sqlstore.ejb.JDOEJB20Helper;

import javax.ejb.EJBObject;

public class SubscriptionBean1293880245_ConcreteImpl_JDOHelper extends JDOEJB20HelperImpl implements JDOEJB20Helper {

    //for internal use
    private static transient SubscriptionBean1293880245_ConcreteImpl_JDOHelper instance = new SubscriptionBean1293880245_ConcreteImpl_JDOHelper();

    private static transient String _jdoBeanName = "SubscriptionBean";
    
    /**
     * Static initializers run in source order, so the singleton already exists here; helperClass
     * is still null at this point, so it is loaded and cached.
     */
    private static transient Object container = 
        CMPHelper.getContainer(new Object[]{
            SubscriptionBean1293880245_ConcreteImpl_JDOHelper.helperClass == null ? 
              (helperClass = loadClass("samples.ejb.cmp.cmpcustomer.ejb.customer.SubscriptionBean1293880245_ConcreteImpl_JDOHelper")) : 
              SubscriptionBean1293880245_ConcreteImpl_JDOHelper.helperClass
          , "samples.ejb.cmp.cmpcustomer.ejb.customer.SubscriptionBean1293880245_ConcreteImpl"
        });
    /**
     * default constructor
     */
    public SubscriptionBean1293880245_ConcreteImpl_JDOHelper() {
    }

    //convenience methods
    public void assertInstanceOfRemoteInterfaceImpl(Object obj) {
        assertInstanceOfRemoteInterfaceImpl(obj,  _jdoBeanName);
    }

    /**
     * get singleton instance
     */
    public static SubscriptionBean1293880245_ConcreteImpl_JDOHelper getHelperInstance() {
        // The same instance on every call, created at class initialization.
        return instance;
    }
    
    /**
     * implement abstract method
     */
    public Object getContainer() {
        return container;
    }
    
    /**
     * implement abstract method
     */
    public Class getPCClass() {
        // The state class that the concrete bean resolved during its own class initialization.
        return SubscriptionBean1293880245_ConcreteImpl.jdoGetJdoInstanceClass();
    }

    //convenience methods
    public void assertInstanceOfLocalInterfaceImpl(Object obj) {
        assertInstanceOfLocalInterfaceImpl(obj, _jdoBeanName);
    }
    
    //implement abstract methods
    public EJBObject convertPCToEJBObject(Object pc, PersistenceManager pm) {
        return null;
    }

    //implement abstract methods
    public Object convertEJBObjectToPC(EJBObject ejb, PersistenceManager pm) {
        return null;
    }

    //implement abstract methods
    public Object convertPrimaryKeyToObjectId(Object pk) {
        // A null key is rejected by the inherited assertion before any conversion.
        assertPrimaryKeyNotNull(pk);   
        
     // try to convert the pk to an oid instance
        SubscriptionBean1293880245_JDOState.Oid oid = new SubscriptionBean1293880245_JDOState.Oid();
         // The key must be a String; any other type fails this cast with ClassCastException.
         String fieldValue = (String)pk;
         // Trimming makes " s-1 " and "s-1" map to equal Oids, matching the trimming in the bean's
         // key setter.
         oid.subscriptionID = fieldValue.trim();
        
         return oid;
    }

    //implement abstract methods
    public Object convertObjectIdToPrimaryKey(Object oid) {
        assertObjectIdNotNull(oid);
        SubscriptionBean1293880245_JDOState.Oid jdoOid = (SubscriptionBean1293880245_JDOState.Oid) oid;
        // The id is returned exactly as the Oid holds it, with no trimming.
        return jdoOid.subscriptionID;
    }

    /**
     * class loader helper method
     */
    static Class loadClass(String name) {
        try {
            // A missing class becomes an Error, so the method can serve the static initializer of
            // container.
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    // cached class object of this helper, filled lazily by the container initializer
    static Class helperClass;
}
