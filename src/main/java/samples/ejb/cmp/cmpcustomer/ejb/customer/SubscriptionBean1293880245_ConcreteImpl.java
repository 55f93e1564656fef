/*
 * Backs the SubscriptionBean entity with a persistence-capable state object that holds its one
 * field, subscriptionID. Each instance keeps that state object and a persistence manager for the
 * span of one transaction. ejbCreate or ejbLoad opens the manager and attaches or fetches the
 * state, then either registers the bean for transaction synchronization or closes the manager
 * again; afterCompletion or ejbPassivate drops both references. The manager factory is looked up
 * in setEntityContext and shared by every instance through a static field, so setEntityContext
 * must run before any create, load, find or flush.
 */
package samples.ejb.cmp.cmpcustomer.ejb.customer;

import com.sun.jdo.api.persistence.support.JDOException;
import com.sun.jdo.api.persistence.support.JDOFatalInternalException;
import com.sun.jdo.api.persistence.support.JDOHelper;
import com.sun.jdo.api.persistence.support.JDOObjectNotFoundException;
import com.sun.jdo.api.persistence.support.PersistenceManager;
import com.sun.jdo.api.persistence.support.PersistenceManagerFactory;
import com.sun.jdo.api.persistence.support.SynchronizationManager;
import com.sun.jdo.spi.persistence.support.ejb.cmp.CMPBeanHelper;
import com.sun.jdo.spi.persistence.support.sqlstore.ejb.CMPHelper;
import com.sun.jdo.spi.persistence.support.sqlstore.utility.NumericConverter;
import com.sun.jdo.spi.persistence.utility.I18NHelper;

import java.util.ResourceBundle;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchEntityException;

public class SubscriptionBean1293880245_ConcreteImpl extends samples.ejb.cmp.cmpcustomer.ejb.customer.SubscriptionBean implements javax.transaction.Synchronization, com.sun.ejb.spi.container.BeanStateSynchronization
{
	/**
	 * State object holding the field values. The business getters and setters go through it, so
	 * they need a prior ejbCreate or ejbLoad in the running transaction. It is null again after
	 * afterCompletion, ejbPassivate or a failed create or load.
	 */
	private transient samples.ejb.cmp.cmpcustomer.ejb.customer.SubscriptionBean1293880245_JDOState _jdoInstance = null;
	/**
	 * Manager owned by this instance between a successful ejbCreate or ejbLoad and the end of the
	 * transaction. ejbStore and ejbRemove assert that it is set, while ejbCreate, ejbLoad and the
	 * finder assert that it is not.
	 */
	private transient PersistenceManager _jdoPersistenceManager = null;
	/**
	 * Shared by all instances of the class and filled by jdoLookupPersistenceManagerFactory; while
	 * it is null, jdoGetPersistenceManager throws.
	 */
	private static  PersistenceManagerFactory _jdoPersistenceManagerFactory = null;
	private static  NumericConverter _jdoNumericConverter = null;
	/**
	 * Resolves the state class once during class initialization and caches it in jdoStateClass;
	 * the helper's getPCClass returns it through jdoGetJdoInstanceClass.
	 */
	private static final Class _jdoInstanceClass = SubscriptionBean1293880245_ConcreteImpl.jdoStateClass == null ? SubscriptionBean1293880245_ConcreteImpl.jdoStateClass = classForName("samples.ejb.cmp.cmpcustomer.ejb.customer.SubscriptionBean1293880245_JDOState"):SubscriptionBean1293880245_ConcreteImpl.jdoStateClass;
	private static final ResourceBundle _jdoMessages = I18NHelper.loadBundle("com.sun.jdo.spi.persistence.support.ejb.ejbc.Bundle");
	private static final String _jdoBeanName = "SubscriptionBean";
	/**
	 * Kept so that jdoGetInstance can read the primary key the container assigned to this
	 * instance.
	 */
	private EntityContext _jdoEntityContext = null;
	static Class jdoStateClass;
	public SubscriptionBean1293880245_ConcreteImpl()
	{
		super();
	}

	public String getSubscriptionID()
	{
		try
		{
			return this._jdoInstance.getSubscriptionID();
		}
		catch(JDOException ex)
		{
			CMPBeanHelper.logJDOExceptionWithInternalLogger(_jdoBeanName, ex);
			throw ex;
		}
	}

	/**
	 * Primary key setter: rejects a null value and stores the trimmed key.
	 */
	public void setSubscriptionID(final String subscriptionID)
	{
		// A null id is rejected here, before the state object is touched.
		SubscriptionBean1293880245_ConcreteImpl_JDOHelper.getHelperInstance().assertPrimaryKeyFieldNotNull(subscriptionID,"subscriptionID",_jdoBeanName);
		try
		{
			// The key is trimmed, as convertPrimaryKeyToObjectId also trims, so " s-1 " is stored
			// as "s-1" and matches the object id built from either spelling.
			this._jdoInstance.setSubscriptionID(subscriptionID.trim());
		}
		catch(JDOException ex)
		{
			// A JDO failure in the key setter is logged and reported as IllegalStateException
			// carrying the logged message.
			String msg = CMPBeanHelper.logJDOExceptionFromPKSetter(_jdoBeanName, ex);
			throw new IllegalStateException(msg);
		}
	}

	public String ejbFindByPrimaryKey(final String key) throws FinderException
	{
		assertPersistenceManagerIsNull();
		// This local manager shadows the field, so the finder neither needs nor disturbs a manager
		// held by the instance; the finally block closes it whatever the outcome.
		PersistenceManager _jdoPersistenceManager = null;
		final Object jdoObjectId = this.jdoGetObjectId(key);
		try
		{
			_jdoPersistenceManager = jdoGetPersistenceManager();
			final Object _jdoInstance = _jdoPersistenceManager.getObjectById(jdoObjectId, true);
			// An instance deleted earlier in the same transaction is treated like a missing one.
			if(JDOHelper.isDeleted(_jdoInstance))
				throw new JDOObjectNotFoundException(I18NHelper.getMessage(_jdoMessages, "JDO.instancedeleted_exception", key.toString()));
			else
				return key;
		}
		catch(final JDOObjectNotFoundException ex)
		{
			// Translating the not-found case is left to CMPBeanHelper; the return after it is
			// reached only if that call returns normally.
			CMPBeanHelper.handleJDOObjectNotFoundException(key, _jdoBeanName, ex);
			return key;
		}
		catch(final JDOException ex)
		{
			// Any other JDO failure is logged under message code 900 and rethrown.
			CMPBeanHelper.logFinderException(900, _jdoBeanName, ex);
			throw ex;
		}
		finally
		{
			jdoReleasePersistenceManager(_jdoPersistenceManager);
		}
	}

	public String ejbCreate(final String subscriptionID) throws CreateException
	{
		assertPersistenceManagerIsNull();
		boolean success = false;
		try
		{
			// The state object and manager exist before super.ejbCreate runs, so any setter it
			// calls has a state object to write to; makePersistent comes after it, once the key is
			// set.
			_jdoInstance = new SubscriptionBean1293880245_JDOState();
			_jdoPersistenceManager = jdoGetPersistenceManager();
			super.ejbCreate(subscriptionID);
			_jdoPersistenceManager.makePersistent(_jdoInstance);
			success = true;
			// The key is read back from the persisted state through the helper, so it is the
			// trimmed id rather than the raw argument.
			return(String)SubscriptionBean1293880245_ConcreteImpl_JDOHelper.getHelperInstance().convertPCToPrimaryKey(_jdoInstance, _jdoPersistenceManager);
		}
		catch(final com.sun.jdo.api.persistence.support.JDODuplicateObjectIdException ex)
		{
			// A clash with an existing object id is turned into the bean's duplicate-key failure;
			// the null return is reached only if that call returns.
			CMPBeanHelper.handleJDODuplicateObjectIdAsDuplicateKeyException(_jdoBeanName, "" + subscriptionID, ex);
			return null;
		}
		catch(final JDOException ex)
		{
			CMPBeanHelper.logJDOExceptionWithLifecycleLogger("GEN.ejbcreate_exception_othr", _jdoBeanName,"" + subscriptionID, ex);
			throw ex;
		}
		finally
		{
			// On success the manager stays open and the bean is registered so afterCompletion can
			// clear it at transaction end. On failure the manager is closed and both references
			// are dropped.
			if(success)
				SynchronizationManager.registerSynchronization(this, _jdoPersistenceManager);
			else
				jdoClosePersistenceManager();
		}
	}

	public void ejbPostCreate(final String subscriptionID) throws CreateException
	{
		try
		{
			super.ejbPostCreate(subscriptionID);
		}
		catch(JDOException ex)
		{
			CMPBeanHelper.logJDOExceptionWithLifecycleLogger("GEN.generic_method_exception", _jdoBeanName, ex);
			throw ex;
		}
	}

	public void unsetEntityContext()
	{
		super.unsetEntityContext();
		_jdoEntityContext = null;
	}

	public void ejbPassivate()
	{
		super.ejbPassivate();
		// The references are cleared without closing the manager.
		jdoCleanAllRefs();
	}

	public void ejbRemove()
	{
		CMPBeanHelper.assertPersistenceManagerNotNull(_jdoPersistenceManager, this);
		try
		{
			// The bean's own ejbRemove runs while the state object is still reachable, before it
			// is deleted.
			super.ejbRemove();
			_jdoPersistenceManager.deletePersistent(_jdoInstance);
		}
		catch(JDOException ex)
		{
			CMPBeanHelper.logJDOExceptionWithLifecycleLogger("GEN.generic_method_exception", _jdoBeanName, ex);
			throw ex;
		}
	}

	public void beforeCompletion()
	{
	}

	public void ejb__flush() throws DuplicateKeyException
	{
		// Separate from the instance field and closed in the finally block after CMPHelper.flush
		// has used it.
		PersistenceManager _jdoPersistenceManager = null;
		try
		{
			_jdoPersistenceManager = jdoGetPersistenceManager();
			CMPHelper.flush(_jdoPersistenceManager);
		}
		finally
		{
			jdoReleasePersistenceManager(_jdoPersistenceManager);
		}
	}

	public void afterCompletion(final int status)
	{
		// Whatever the status, the next transaction must load the bean again, because the state
		// and manager references are gone.
		jdoCleanAllRefs();
	}

	public void ejb__remove(Object key)
	{
	}

	public void setEntityContext(EntityContext context)
	{
		super.setEntityContext(context);
		try
		{
			_jdoEntityContext = context;
			// Called for each instance, but the static, synchronized method does the lookup only
			// while the factory is still null.
			jdoLookupPersistenceManagerFactory();
		}
		catch(JDOException ex)
		{
			CMPBeanHelper.logJDOExceptionWithLifecycleLogger("GEN.generic_method_exception", _jdoBeanName, ex);
			throw ex;
		}
	}

	private Object jdoGetObjectId(final String key)
	{
		return SubscriptionBean1293880245_ConcreteImpl_JDOHelper.getHelperInstance().convertPrimaryKeyToObjectId(key);
	}

	public static Class jdoGetJdoInstanceClass()
	{
		return _jdoInstanceClass;
	}

	private void jdoClosePersistenceManager()
	{
		// A no-op when no manager is held; otherwise the manager is closed before both references
		// are cleared.
		if(_jdoPersistenceManager != null)
		{
			_jdoPersistenceManager.close();
			jdoCleanAllRefs();
		}
	}

	private void assertPersistenceManagerIsNull()
	{
		CMPBeanHelper.assertPersistenceManagerIsNull(_jdoPersistenceManager, this);
	}

	private PersistenceManager jdoGetPersistenceManager()
	{
		if(_jdoPersistenceManagerFactory == null)
			throw new JDOFatalInternalException(I18NHelper.getMessage(_jdoMessages, "JDO.pmfnull_exception"));
		return _jdoPersistenceManagerFactory.getPersistenceManager();
	}

	private static synchronized void jdoLookupPersistenceManagerFactory()
	{
		if(_jdoPersistenceManagerFactory == null)
		{
			// The factory is obtained and configured under the class lock, so concurrent
			// setEntityContext calls set it up once; it comes from the container the helper holds
			// for this bean.
			_jdoPersistenceManagerFactory = CMPHelper.getPersistenceManagerFactory(SubscriptionBean1293880245_ConcreteImpl_JDOHelper.getHelperInstance().getContainer());
			_jdoPersistenceManagerFactory.setRequireCopyObjectId(false);
			_jdoPersistenceManagerFactory.setRequireTrackedSCO(false);
			_jdoNumericConverter = SubscriptionBean1293880245_ConcreteImpl_JDOHelper.getHelperInstance().getNumericConverter();
		}
	}

	private void jdoGetInstance()
	{
		// The key comes from the entity context, since no state is loaded yet; the container must
		// provide the primary key before ejbLoad.
		final String key = (String)_jdoEntityContext.getPrimaryKey();
		final Object jdoObjectId = jdoGetObjectId(key);
		_jdoInstance = (samples.ejb.cmp.cmpcustomer.ejb.customer.SubscriptionBean1293880245_JDOState)_jdoPersistenceManager.getObjectById(jdoObjectId, true);
		if(JDOHelper.isDeleted(_jdoInstance))
			throw new JDOObjectNotFoundException(I18NHelper.getMessage(_jdoMessages, "JDO.instancedeleted_exception", key.toString()));
	}

	public void ejb__refresh(Object key)
	{
	}

	private void jdoReleasePersistenceManager(final PersistenceManager persistenceManager)
	{
		if(persistenceManager != null)
			persistenceManager.close();
	}

	public void ejbLoad()
	{
		assertPersistenceManagerIsNull();
		boolean success = false;
		try
		{
			_jdoPersistenceManager = jdoGetPersistenceManager();
			// The state is fetched before super.ejbLoad runs, so anything that reads through the
			// getters finds a state object.
			jdoGetInstance();
			super.ejbLoad();
			success = true;
		}
		catch(JDOException ex)
		{
			CMPBeanHelper.logJDOExceptionWithLifecycleLogger("GEN.generic_method_exception", _jdoBeanName, ex);
			// A missing or deleted entity surfaces as NoSuchEntityException wrapping the JDO
			// exception; other JDO failures are rethrown as they are.
			throw ex instanceof JDOObjectNotFoundException ? new NoSuchEntityException(ex) : ex;
		}
		finally
		{
			// The bean is kept only when loading succeeded inside an active transaction; otherwise
			// the manager is closed and the references cleared. If getting the manager failed,
			// that close is a no-op.
			if(success && _jdoPersistenceManager.currentTransaction().isActive())
				SynchronizationManager.registerSynchronization(this, _jdoPersistenceManager);
			else
				jdoClosePersistenceManager();
		}
	}

	public void ejbStore()
	{
		// Storing requires the manager opened by ejbCreate or ejbLoad in the current transaction.
		CMPBeanHelper.assertPersistenceManagerNotNull(_jdoPersistenceManager, this);
		super.ejbStore();
	}

	public void jdoCleanAllRefs()
	{
		// Clears without closing; jdoClosePersistenceManager closes first when the manager must be
		// released.
		this._jdoInstance = null;
		this._jdoPersistenceManager = null;
	}

	static Class classForName(final String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			// Turned into an Error because the method feeds a static field initializer, which
			// cannot throw a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
