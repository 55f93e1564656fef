// Stand-in for the entity container of Sun's EJB container: it makes instances
// of a concrete CMP bean and drives them through the EJB 2.x protocol, in the
// one transaction of the in-memory store.
package com.sun.ejb.spi.container;

import com.sun.jdo.api.persistence.support.Transaction;
import com.sun.jdo.spi.persistence.support.sqlstore.ejb.CMPHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public class EntityContainer {

    /** The instances of all beans loaded in the running transaction, by entity. */
    private static final Map loaded = new LinkedHashMap();

    private final Class beanClass;

    private final String beanName;

    /**
     * @param helperClass the bean's generated helper class, whose class loader loads the bean
     * @param beanClassName the name of the concrete bean class
     */
    public EntityContainer(Class helperClass, String beanClassName) {
        try {
            beanClass = Class.forName(beanClassName, false, helperClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        beanName = beanClass.getSuperclass().getSimpleName();
    }

    public String getBeanName() {
        return beanName;
    }

    public void begin() {
        transaction().begin();
    }

    /**
     * Stores each instance loaded in the transaction, then commits it.
     */
    public void commit() {
        for (Object bean : loaded.values()) {
            invoke(EJBException.class, bean, "ejbStore");
        }
        loaded.clear();
        transaction().commit();
    }

    /**
     * Creates an entity with the arguments of the bean's ejbCreate method.
     */
    public EJBLocalObject create(Object... args) throws CreateException {
        Object[] primaryKey = new Object[1];
        Object bean = instance(primaryKey);
        primaryKey[0] = invoke(CreateException.class, bean, "ejbCreate", args);
        invoke(CreateException.class, bean, "ejbPostCreate", args);
        EJBLocalObject entity = getEJBLocalObject(primaryKey[0]);
        loaded.put(entity, bean);
        return entity;
    }

    /**
     * Runs a finder, such as "findByPrimaryKey", through the bean's ejbFind method.
     *
     * @return the EJBLocalObject found, or a collection of them
     */
    public Object find(String finder, Object... args) throws FinderException {
        String method = "ejb" + Character.toUpperCase(finder.charAt(0)) + finder.substring(1);
        Object found = invoke(FinderException.class, instance(new Object[1]), method, args);
        if (!(found instanceof Collection)) {
            return getEJBLocalObject(found);
        }
        Collection entities = new ArrayList();
        for (Object primaryKey : (Collection) found) {
            entities.add(getEJBLocalObject(primaryKey));
        }
        return entities;
    }

    /**
     * Returns the instance of the entity for business calls in the running transaction.
     */
    public Object getBean(EJBLocalObject entity) {
        EJBLocalObject key = getEJBLocalObject(entity.getPrimaryKey());
        Object bean = loaded.get(key);
        if (bean == null) {
            bean = load(key);
            loaded.put(key, bean);
        }
        return bean;
    }

    public void remove(Object primaryKey) throws RemoveException {
        EJBLocalObject entity = getEJBLocalObject(primaryKey);
        Object bean = loaded.remove(entity);
        invoke(RemoveException.class, bean != null ? bean : load(entity), "ejbRemove");
    }

    public EJBLocalObject getEJBLocalObject(Object primaryKey) {
        return new LocalObject(primaryKey);
    }

    private Object load(EJBLocalObject entity) {
        Object bean = instance(new Object[] {entity.getPrimaryKey()});
        invoke(EJBException.class, bean, "ejbLoad");
        return bean;
    }

    /**
     * Makes an instance of the bean with an entity context of the given primary key.
     */
    private Object instance(Object[] primaryKey) {
        EntityContext context = (EntityContext) Proxy.newProxyInstance(EntityContext.class.getClassLoader(), new Class[] {EntityContext.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                case "getPrimaryKey":
                    return primaryKey[0];
                case "getEJBLocalObject":
                    return getEJBLocalObject(primaryKey[0]);
                default:
                    throw new IllegalStateException(method.getName() + " is not offered by this container");
                }
            });
        try {
            Object bean = beanClass.getConstructor().newInstance();
            invoke(EJBException.class, bean, "setEntityContext", context);
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new EJBException(e);
        }
    }

    /**
     * Calls the bean's method of that name and number of arguments.
     *
     * @param thrown the checked exception that the method may throw
     */
    private static <E extends Exception> Object invoke(Class<E> thrown, Object bean, String name, Object... args) throws E {
        try {
            for (Method method : bean.getClass().getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    return method.invoke(bean, args);
                }
            }
            throw new EJBException(bean.getClass().getName() + " has no method " + name + " with " + args.length + " arguments");
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (thrown.isInstance(cause)) {
                throw thrown.cast(cause);
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new EJBException((Exception) cause);
        } catch (IllegalAccessException e) {
            throw new EJBException(e);
        }
    }

    private Transaction transaction() {
        return CMPHelper.getPersistenceManagerFactory(this).getPersistenceManager().currentTransaction();
    }

    /**
     * The EJBLocalObject of an entity: its primary key in this container.
     */
    private class LocalObject implements EJBLocalObject {

        private final Object primaryKey;

        LocalObject(Object primaryKey) {
            this.primaryKey = primaryKey;
        }

        public Object getPrimaryKey() {
            return primaryKey;
        }

        public EJBLocalHome getEJBLocalHome() {
            throw new EJBException("this container offers no local home");
        }

        public boolean isIdentical(EJBLocalObject other) {
            return equals(other);
        }

        public void remove() throws RemoveException {
            EntityContainer.this.remove(primaryKey);
        }

        public boolean equals(Object other) {
            return other instanceof LocalObject && ((LocalObject) other).container() == EntityContainer.this
                && primaryKey.equals(((LocalObject) other).primaryKey);
        }

        public int hashCode() {
            return primaryKey.hashCode();
        }

        public String toString() {
            return beanName + "[" + primaryKey + "]";
        }

        private EntityContainer container() {
            return EntityContainer.this;
        }
    }
}
