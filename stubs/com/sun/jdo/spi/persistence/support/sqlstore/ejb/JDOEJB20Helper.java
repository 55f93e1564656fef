// Stand-in for the JDOEJB20Helper interface of Sun's JDO-based CMP runtime:
// the conversions between a bean's state instances and its EJBLocalObjects.
package com.sun.jdo.spi.persistence.support.sqlstore.ejb;

import com.sun.jdo.api.persistence.support.PersistenceManager;

import javax.ejb.EJBLocalObject;

public interface JDOEJB20Helper {

    EJBLocalObject convertPCToEJBLocalObject(Object pc, PersistenceManager pm);

    Object convertEJBLocalObjectToPC(EJBLocalObject o, PersistenceManager pm, boolean validate);

    void assertInstanceOfLocalInterfaceImpl(Object o);
}
