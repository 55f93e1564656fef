/*
 * Supplies the persistence runtime with a per-bean helper for the address entity: one shared
 * instance, a container handle obtained when the class loads, the persistence-capable class, and
 * conversions between String primary keys and object ids. Static fields initialize top to bottom,
 * so the instance exists before the container lookup runs. That lookup loads this class's own
 * Class object through loadClass and caches it in helperClass. The bean name string feeds the
 * local and remote interface assertions inherited from the base helper.
 */
package samples.ejb.cmp.cmpcustomer.ejb.customer;

import com.sun.jdo.api.persistence.support.PersistenceManager;
import com.sun.jdo.spi.persistence.support.ejb.cmp.JDOEJB20HelperImpl;
import com.sun.jdo.spi.persistence.support.sqlstore.ejb.CMPHelper;
import com.sun.jdo.spi.persistence.support.sqlstore.ejb.JDOEJB20Helper;

import javax.ejb.EJBObject;

public class AddressBean1182598590_ConcreteImpl_JDOHelper extends JDOEJB20HelperImpl implements JDOEJB20Helper {

    //for internal use
    private static transient AddressBean1182598590_ConcreteImpl_JDOHelper instance = new AddressBean1182598590_ConcreteImpl_JDOHelper();

    private static transient String _jdoBeanName = "AddressBean";
    
    /**
     * Computed once when the class initializes, and helperClass is filled here on first use. This
     * works only because helperClass has no initializer of its own, which would otherwise run
     * later in textual order and reset it to null.
     */
    private static transient Object container = 
        CMPHelper.getContainer(new Object[]{
            AddressBean1182598590_ConcreteImpl_JDOHelper.helperClass == null ? 
              (helperClass = loadClass("samples.ejb.cmp.cmpcustomer.ejb.customer.AddressBean1182598590_ConcreteImpl_JDOHelper")) : 
              AddressBean1182598590_ConcreteImpl_JDOHelper.helperClass
          , "samples.ejb.cmp.cmpcustomer.ejb.customer.AddressBean1182598590_ConcreteImpl"
        });
    /**
     * default constructor
     */
    public AddressBean1182598590_ConcreteImpl_JDOHelper() {
    }

    //convenience methods
    public void assertInstanceOfRemoteInterfaceImpl(Object obj) {
        assertInstanceOfRemoteInterfaceImpl(obj,  _jdoBeanName);
    }

    /**
     * get singleton instance
     */
    public static AddressBean1182598590_ConcreteImpl_JDOHelper getHelperInstance() {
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
        return AddressBean1182598590_ConcreteImpl.jdoGetJdoInstanceClass();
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
        assertPrimaryKeyNotNull(pk);   
        
     // try to convert the pk to an oid instance
        AddressBean1182598590_JDOState.Oid oid = new AddressBean1182598590_JDOState.Oid();
         // The cast assumes a String key, so any other type throws ClassCastException. Trimming
         // means a key of " A1 " becomes an oid whose addressID is "A1".
         String fieldValue = (String)pk;
         oid.addressID = fieldValue.trim();
        
         return oid;
    }

    //implement abstract methods
    public Object convertObjectIdToPrimaryKey(Object oid) {
        assertObjectIdNotNull(oid);
        AddressBean1182598590_JDOState.Oid jdoOid = (AddressBean1182598590_JDOState.Oid) oid;
        // Returns the stored id as it is, so a key trimmed on the way in does not come back with
        // its original spaces.
        return jdoOid.addressID;
    }

    /**
     * class loader helper method
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            // Rethrown as an unchecked Error so that this call can sit inside the static field
            // initializer above.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    // cached class object of this helper, filled lazily by the container initializer
    static Class helperClass;
}
