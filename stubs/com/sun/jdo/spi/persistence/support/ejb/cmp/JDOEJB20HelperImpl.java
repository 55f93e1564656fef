// Stand-in for the JDOEJB20HelperImpl base class of Sun's JDO-based CMP
// runtime: the asserts and conversions that the generated helpers share.
package com.sun.jdo.spi.persistence.support.ejb.cmp;

import com.sun.ejb.spi.container.EntityContainer;
import com.sun.jdo.api.persistence.support.PersistenceManager;
import com.sun.jdo.spi.persistence.support.sqlstore.PersistenceCapable;
import com.sun.jdo.spi.persistence.support.sqlstore.utility.NumericConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;

/**
 * Base for the generated helpers: subclasses supply the container and the conversions between
 * primary key and object id, and the shared methods build on them, turning a state instance into
 * its primary key and then into the container's EJBLocalObject, and an EJBLocalObject back through
 * its primary key to the instance that the PersistenceManager stores.
 */
public abstract class JDOEJB20HelperImpl {

    private static final NumericConverter numericConverter = new NumericConverter();

    public abstract Object getContainer();

    public abstract Object convertPrimaryKeyToObjectId(Object pk);

    public abstract Object convertObjectIdToPrimaryKey(Object oid);

    public abstract void assertInstanceOfLocalInterfaceImpl(Object o);

    public Object convertPCToPrimaryKey(Object pc, PersistenceManager pm) {
        return convertObjectIdToPrimaryKey(((PersistenceCapable) pc).jdoGetObjectId());
    }

    public Collection convertCollectionPCToPrimaryKey(Collection pcs, PersistenceManager pm) {
        Collection result = new ArrayList();
        for (Object pc : pcs) {
            result.add(convertPCToPrimaryKey(pc, pm));
        }
        return result;
    }

    public EJBLocalObject convertPCToEJBLocalObject(Object pc, PersistenceManager pm) {
        return container().getEJBLocalObject(convertPCToPrimaryKey(pc, pm));
    }

    public Object convertEJBLocalObjectToPC(EJBLocalObject o, PersistenceManager pm, boolean validate) {
        return pm.getObjectById(convertPrimaryKeyToObjectId(o.getPrimaryKey()), validate);
    }

    public Collection convertCollectionEJBLocalObjectToPC(Collection localObjects, PersistenceManager pm, boolean validate) {
        Collection result = new HashSet();
        for (Object o : localObjects) {
            assertInstanceOfLocalInterfaceImpl(o);
            result.add(convertEJBLocalObjectToPC((EJBLocalObject) o, pm, validate));
        }
        return result;
    }

    public NumericConverter getNumericConverter() {
        return numericConverter;
    }

    public void assertPrimaryKeyNotNull(Object pk) {
        if (pk == null) {
            throw new IllegalArgumentException("The primary key of " + container().getBeanName() + " is null");
        }
    }

    public void assertObjectIdNotNull(Object oid) {
        if (oid == null) {
            throw new IllegalArgumentException("The object id of " + container().getBeanName() + " is null");
        }
    }

    public void assertPrimaryKeyFieldNotNull(Object value, String fieldName, String beanName) {
        if (value == null) {
            throw new IllegalArgumentException("The primary key field " + fieldName + " of " + beanName + " is null");
        }
    }

    /**
     * Refuses what is not an EJBLocalObject of this helper's bean.
     */
    public void assertInstanceOfLocalInterfaceImpl(Object o, String beanName) {
        if (!(o instanceof EJBLocalObject) || !o.equals(container().getEJBLocalObject(((EJBLocalObject) o).getPrimaryKey()))) {
            throw new IllegalArgumentException(o + " is not a local object of " + beanName);
        }
    }

    public void assertInstanceOfRemoteInterfaceImpl(Object o, String beanName) {
        if (!(o instanceof EJBObject)) {
            throw new IllegalArgumentException(o + " is not a remote object of " + beanName);
        }
    }

    private EntityContainer container() {
        return (EntityContainer) getContainer();
    }
}
