// Stand-in for the CMPHelper of Sun's JDO-based CMP runtime: it joins the
// generated classes to the container stand-in and to the one in-memory store.
package com.sun.jdo.spi.persistence.support.sqlstore.ejb;

import com.sun.ejb.spi.container.EntityContainer;
import com.sun.jdo.api.persistence.support.PersistenceManager;
import com.sun.jdo.api.persistence.support.PersistenceManagerFactory;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public class CMPHelper {

    private static final PersistenceManagerFactory persistenceManagerFactory = new PersistenceManagerFactory();

    /**
     * Returns the container of a bean.
     *
     * @param info the bean's helper class and the name of its concrete bean class
     */
    public static Object getContainer(Object[] info) {
        return new EntityContainer((Class) info[0], (String) info[1]);
    }

    public static PersistenceManagerFactory getPersistenceManagerFactory(Object container) {
        return persistenceManagerFactory;
    }

    /**
     * The store takes each change at once: nothing is pending.
     */
    public static void flush(PersistenceManager pm) {
    }

    /**
     * Needs no mark: removeByEJBLocalObject does the removal through the container.
     */
    public static void setCascadeDeleteAfterSuperEJBRemove(EntityContext context) {
    }

    public static void removeByEJBLocalObject(EJBLocalObject o, Object container) {
        try {
            ((EntityContainer) container).remove(o.getPrimaryKey());
        } catch (RemoveException e) {
            throw new EJBException(e);
        }
    }
}
