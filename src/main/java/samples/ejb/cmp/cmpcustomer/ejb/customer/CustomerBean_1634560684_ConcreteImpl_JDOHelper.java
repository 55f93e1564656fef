package samples.ejb.cmp.cmpcustomer.ejb.customer;

import com.sun.jdo.api.persistence.support.PersistenceManager;
import com.sun.jdo.spi.persistence.support.ejb.cmp.JDOEJB20HelperImpl;
import com.sun.jdo.spi.persistence.support.sqlstore.ejb.CMPHelper;
import com.sun.jdo.spi.persistence.support.sqlstore.ejb.JDOEJB20Helper;

import javax.ejb.EJBObject;

/**
 * This is an implementation of the JDOEJB20Helper interface for the
 * CustomerBean entity bean.
 */
public class CustomerBean_1634560684_ConcreteImpl_JDOHelper
extends JDOEJB20HelperImpl
implements JDOEJB20Helper
{
    /** private transient helper variable that is shared among all calls.
     */
    private static transient CustomerBean_1634560684_ConcreteImpl_JDOHelper instance =
                       new CustomerBean_1634560684_ConcreteImpl_JDOHelper();
    /** private transient helper variable that is shared among all calls.
     * This variable stores the bean's ejb-name.
     */
    private static transient String _jdoBeanName = "CustomerBean";

    static Class helperClass;
    /**
     * The container is looked up once, at class load, from this helper class and the concrete bean
     * class name. helperClass is cached so classForName runs at most once.
     */
    private static transient Object container = CMPHelper.getContainer (
        new Object[] {
            ((helperClass==null) ? (helperClass = classForName("samples.ejb.cmp.cmpcustomer.ejb.customer.CustomerBean_1634560684_ConcreteImpl_JDOHelper")) : helperClass),
            "samples.ejb.cmp.cmpcustomer.ejb.customer.CustomerBean_1634560684_ConcreteImpl" });

    public CustomerBean_1634560684_ConcreteImpl_JDOHelper() {
    }

    /** assert whether the instance implements the remote interface properly.
     * @param obj the instance to test
     */
    public void assertInstanceOfRemoteInterfaceImpl (Object obj)
    {
        // The ejb-name is passed so the shared check can report which bean failed.
        super.assertInstanceOfRemoteInterfaceImpl (obj, _jdoBeanName);
    }

    /** Static method to get the singleton instance of this class.
     */
    public static CustomerBean_1634560684_ConcreteImpl_JDOHelper getHelperInstance() {
        // The singleton is created eagerly when the class loads, so this never returns null.
        return instance;
    }

    /** Return the container object obtained for this bean.
     * @return the container object.
     */
    public Object getContainer() {
        return container;
    }

    /** Return the class that represents the container specific instance.
     * @return the class to pass to a PersistenceManager through which
     * the container specific class can be instantiated.
     */
    public Class getPCClass() {
        return CustomerBean_1634560684_ConcreteImpl.jdoGetJdoInstanceClass();
    }

    /** assert whether the instance implements the local interface properly.
     * @param obj the instance to test
     */
    public void assertInstanceOfLocalInterfaceImpl (Object obj)
    {
        super.assertInstanceOfLocalInterfaceImpl (obj, _jdoBeanName);
    }

    /** convert to EJB Object
     *  Helper method for container specific CustomerBean_1634560684_ConcreteImpl.
     * @param pc the PersistenceCapable instance to convert
     * @return always null
     */
    public EJBObject convertPCToEJBObject (Object pc, PersistenceManager pm)
    {
        return null;
    }

    /** convert from EJBObject
     *  Helper method for container specific CustomerBean_1634560684_ConcreteImpl.
     * @param ejbObject the EJB object to convert to the PersistenceCapable instance
     * @return always null
     */
    public Object convertEJBObjectToPC (EJBObject ejbObject, PersistenceManager pm)
    {
        return null;
    }

    /** convert primary key to object id.
     * Helper method for container specific CustomerBean_1634560684_ConcreteImpl.
     * @param pk the application identity instance
     * @return the generated object id instance
     */
    public Object convertPrimaryKeyToObjectId(Object pk)
    {
        assertPrimaryKeyNotNull(pk);
        CustomerBean_1634560684_JDOState.Oid result = new CustomerBean_1634560684_JDOState.Oid();
        String _jdopk = (String)pk;
        // The key must be a String, or the cast throws ClassCastException. It is trimmed, so " C1
        // " and "C1" give equal object ids.
        result.customerID = _jdopk.trim();
        return result;
    }

    /** convert object id to primary key.
     * Helper method for container specific CustomerBean_1634560684_ConcreteImpl.
     * @param oid the object id instance
     * @return the generated application identity instance
     */
    public Object convertObjectIdToPrimaryKey(Object oid)
    {
        assertObjectIdNotNull(oid);
        CustomerBean_1634560684_JDOState.Oid _jdooid = (CustomerBean_1634560684_JDOState.Oid)oid;
        // This returns the stored id as is, so a round trip of " C1 " yields "C1".
        return _jdooid.customerID;
    }

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // The failure is rethrown as an unchecked Error so the static initializer can call
            // this without a try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
