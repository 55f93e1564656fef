// Stand-in for the CMPBeanHelper of Sun's JDO-based CMP runtime: the asserts,
// exception conversions and logging of the generated concrete beans.
package com.sun.jdo.spi.persistence.support.ejb.cmp;

import com.sun.jdo.api.persistence.support.JDODuplicateObjectIdException;
import com.sun.jdo.api.persistence.support.JDOException;
import com.sun.jdo.api.persistence.support.JDOObjectNotFoundException;
import com.sun.jdo.api.persistence.support.PersistenceManager;
import com.sun.jdo.spi.persistence.support.sqlstore.PersistenceCapable;

import java.util.Arrays;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.DuplicateKeyException;
import javax.ejb.ObjectNotFoundException;

/**
 * Static helpers that the generated concrete beans call. The asserts throw IllegalStateException
 * or IllegalArgumentException. The two handle methods always rethrow the JDO exception as the
 * matching EJB checked exception with a built message. The log methods write at FINE to one of
 * three java.util.logging loggers, except logFinderException, whose level comes from its int
 * argument.
 */
public class CMPBeanHelper {

    private static final Logger internalLogger = Logger.getLogger("com.sun.jdo.spi.persistence.support.ejb.cmp.internal");

    private static final Logger finderLogger = Logger.getLogger("com.sun.jdo.spi.persistence.support.ejb.cmp.finder");

    private static final Logger lifecycleLogger = Logger.getLogger("com.sun.jdo.spi.persistence.support.ejb.cmp.lifecycle");

    /**
     * A relationship can only be used once the bean's state is persistent.
     */
    public static void assertPersistent(Object pc, String beanName) {
        if (!(pc instanceof PersistenceCapable) || !((PersistenceCapable) pc).jdoIsPersistent()) {
            throw new IllegalStateException(beanName + ": a relationship is used before the instance is persistent");
        }
    }

    public static void assertCollectionNotNull(Collection c, String beanName) {
        if (c == null) {
            throw new IllegalArgumentException(beanName + ": a relationship collection cannot be null");
        }
    }

    public static void assertPersistenceManagerIsNull(PersistenceManager pm, Object bean) {
        if (pm != null) {
            throw new IllegalStateException(bean.getClass().getName() + " already holds a PersistenceManager");
        }
    }

    public static void assertPersistenceManagerNotNull(PersistenceManager pm, Object bean) {
        if (pm == null) {
            throw new IllegalStateException(bean.getClass().getName() + " holds no PersistenceManager");
        }
    }

    public static void handleJDOObjectNotFoundException(Object primaryKey, String beanName, JDOObjectNotFoundException ex)
        throws ObjectNotFoundException {
        throw new ObjectNotFoundException(beanName + " with primary key " + primaryKey + " not found");
    }

    public static void handleJDODuplicateObjectIdAsDuplicateKeyException(String beanName, String params, JDODuplicateObjectIdException ex)
        throws DuplicateKeyException {
        throw new DuplicateKeyException(beanName + " (" + params + "): an entity with this primary key exists already");
    }

    public static void logJDOExceptionWithInternalLogger(String beanName, JDOException ex) {
        internalLogger.log(Level.FINE, beanName, ex);
    }

    /**
     * @return the message for the IllegalStateException that the setter throws
     */
    public static String logJDOExceptionFromPKSetter(String beanName, JDOException ex) {
        String message = beanName + ": the primary key cannot be changed: " + ex.getMessage();
        internalLogger.log(Level.FINE, message, ex);
        return message;
    }

    public static void logJDOExceptionWithFinderLogger(String beanName, Object[] params, JDOException ex) {
        finderLogger.log(Level.FINE, beanName + " " + Arrays.toString(params), ex);
    }

    /**
     * @param level a java.util.logging level value, such as 900 for WARNING
     */
    public static void logFinderException(int level, String beanName, JDOException ex) {
        finderLogger.log(Level.parse(String.valueOf(level)), beanName, ex);
    }

    public static void logJDOExceptionWithLifecycleLogger(String key, String beanName, JDOException ex) {
        lifecycleLogger.log(Level.FINE, key + " " + beanName, ex);
    }

    public static void logJDOExceptionWithLifecycleLogger(String key, String beanName, String params, JDOException ex) {
        lifecycleLogger.log(Level.FINE, key + " " + beanName + " (" + params + ")", ex);
    }
}
