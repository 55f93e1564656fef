/*
 * Backs an entity bean's persistent fields and relationships with a JDO state object held in
 * _jdoInstance. Every field read and write goes to that object, through a PersistenceManager
 * obtained from a factory that all instances share. ejbCreate and ejbLoad open a manager and bind
 * the state object. On success they register this bean for transaction synchronization, so
 * afterCompletion can later drop the references; on failure they close the manager at once. The
 * finders open a short-lived local manager and close it in finally, so they require the instance's
 * own manager field to be null on entry. The relationship getters cache EJBHashSet views over the
 * persistent sets, and jdoCleanCollectionRef invalidates those views.
 */
package samples.ejb.cmp.cmpcustomer.ejb.customer;

import com.sun.jdo.api.persistence.support.JDODuplicateObjectIdException;
import com.sun.jdo.api.persistence.support.JDOException;
import com.sun.jdo.api.persistence.support.JDOFatalInternalException;
import com.sun.jdo.api.persistence.support.JDOHelper;
import com.sun.jdo.api.persistence.support.JDOObjectNotFoundException;
import com.sun.jdo.api.persistence.support.PersistenceManager;
import com.sun.jdo.api.persistence.support.PersistenceManagerFactory;
import com.sun.jdo.api.persistence.support.Query;
import com.sun.jdo.api.persistence.support.SynchronizationManager;
import com.sun.jdo.spi.persistence.support.ejb.cmp.CMPBeanHelper;
import com.sun.jdo.spi.persistence.support.ejb.cmp.EJBHashSet;
import com.sun.jdo.spi.persistence.support.sqlstore.ejb.CMPHelper;
import com.sun.jdo.spi.persistence.support.sqlstore.utility.NumericConverter;
import com.sun.jdo.spi.persistence.utility.I18NHelper;

import java.util.Collection;
import java.util.ResourceBundle;

import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBLocalObject;
import javax.ejb.EntityContext;

/**
 * Concrete CMP implementation of CustomerBean that delegates its persistent
 * state to a JDO state instance.
 */
public class CustomerBean_1634560684_ConcreteImpl extends samples.ejb.cmp.cmpcustomer.ejb.customer.CustomerBean
    implements javax.transaction.Synchronization, com.sun.ejb.spi.container.BeanStateSynchronization
{
	//////////////////////////////////////////////////////////////////////////////
	//
	// fields
	//
	//////////////////////////////////////////////////////////////////////////////

	// the state instance of the PC class this instance implements
	/** Transient field */
	private transient CustomerBean_1634560684_JDOState _jdoInstance = null;

	/** Transient field */
	private transient PersistenceManager _jdoPersistenceManager = null;

	/**
	 * Shared by every instance and set once by jdoLookupPersistenceManagerFactory.
	 * jdoGetPersistenceManager throws while it is still null, so setEntityContext must run before
	 * any persistence call.
	 */
	private static PersistenceManagerFactory _jdoPersistenceManagerFactory = null;
	/**
	 * Assigned together with the factory, inside the same one-time lookup.
	 */
	private static NumericConverter _jdoNumericConverter = null;
	/**
	 * Resolved when the class is initialized, reusing jdoStateClassCache if it is already set.
	 * classForName turns a missing class into a NoClassDefFoundError at that point.
	 */
	private static final Class _jdoInstanceClass = (CustomerBean_1634560684_ConcreteImpl.jdoStateClassCache == null) ? (CustomerBean_1634560684_ConcreteImpl.jdoStateClassCache = classForName ("samples.ejb.cmp.cmpcustomer.ejb.customer.CustomerBean_1634560684_JDOState")) : CustomerBean_1634560684_ConcreteImpl.jdoStateClassCache;
	/**
	 * Supplies the localized texts for the deleted-instance and null-factory exceptions thrown
	 * below.
	 */
	private static final ResourceBundle _jdoMessages = I18NHelper.loadBundle("com.sun.jdo.spi.persistence.support.ejb.ejbc.Bundle");
	/**
	 * Passed to each CMPBeanHelper logging and assertion call, so messages name the bean.
	 */
	private static final String _jdoBeanName = "CustomerBean";

	/**
	 * This static field represents the signature of all of the generator classes used to
	 * create this bean. If any of the generator classes change their implementation,
	 * they will produce different code and must, by definition, assigned a different RCS
	 * version. This static field should only be included in the concrete implementation
	 * classes.
	 */
	public static final String _jdoGeneratorClassesSignature = "$RCSfile: JDOConcreteBeanGenerator.java,v $ $Revision: 1.38 $ ## " +
	                                                           "$RCSfile: CMPTemplates.properties,v $ $Revision: 1.37 $ ## " +
	                                                           "$RCSfile: DeploymentDescriptorModel.java,v $ $Revision: 1.8 $ ## " +
	                                                           "$RCSfile: JDOConcreteBean20Generator.java,v $ $Revision: 1.8 $ ## " +
	                                                           "$RCSfile: CMP20Templates.properties,v $ $Revision: 1.4 $ ## " +
	                                                           "$RCSfile: EJBQLC.java,v $ $Revision: 1.5 $ ## " +
	                                                           "$RCSfile: JDOCodeGenerator.java,v $ $Revision: 1.24 $ ## " +
	                                                           "$RCSfile: NameMapper.java,v $ $Revision: 1.3 $";

	/**
	 * This static field represents the signature of all of the input files used to
	 * create this bean. If any of the input files change, the generated code may differ
	 * and it must, by definition, assigned a different signature. This static field should
	 * only be included in the concrete implementation classes.
	 */
	public static final String _jdoInputFilesSignature = "/export2/iec/shared/builduser/SUNWappserver/domains/domain1/applications/j2ee-apps/cmpcustomer/cmpcustomerEjb_jar/META-INF/" +
	                                                     "ejb-jar.xml" + " " + 18784 + " bytes ## " +
	                                                     "/export2/iec/shared/builduser/SUNWappserver/domains/domain1/applications/j2ee-apps/cmpcustomer/cmpcustomerEjb_jar/META-INF/" +
	                                                     "sun-ejb-jar.xml" + " " + 3511 + " bytes ## " +
	                                                     "/export2/iec/shared/builduser/SUNWappserver/domains/domain1/applications/j2ee-apps/cmpcustomer/cmpcustomerEjb_jar/META-INF/" +
	                                                     "sun-cmp-mappings.xml" + " " + 4192 + " bytes";

	/** Transient field indicating the entity context */
	private EntityContext _jdoEntityContext = null;

	/** Relationship manager fields **/
	private Collection subscriptions = null;
	/**
	 * Like subscriptions, this stays null until the first getter call builds an EJBHashSet view.
	 * It returns to null whenever jdoCleanCollectionRef runs.
	 */
	private Collection addresses = null;

	/**
	 * Compiled query shared by all instances and threads, built by the first findByFirstName call.
	 */
	private static Query _jdoQuery_findByFirstName_0 = null;
	/**
	 * The cached query is read and published only while holding this lock, so two concurrent first
	 * calls cannot both compile and overwrite it.
	 */
	private static final Object _jdoMonitor_findByFirstName_0 = new Object();
	/**
	 * Same scheme as the first-name query, with its own cache and lock.
	 */
	private static Query _jdoQuery_findByLastName_1 = null;
	private static final Object _jdoMonitor_findByLastName_1 = new Object();


	//////////////////////////////////////////////////////////////////////////////
	//
	// methods
	//
	//////////////////////////////////////////////////////////////////////////////

	public java.lang.String getFirstName ()
	{
		// A JDOException from the state object is logged and rethrown unchanged. _jdoInstance must
		// already be bound by ejbCreate or ejbLoad.
		try
		{
			return _jdoInstance.getFirstName();
		}
		catch (JDOException _jdoException)
		{
			CMPBeanHelper.logJDOExceptionWithInternalLogger(_jdoBeanName, _jdoException);
			throw _jdoException;
		}
	}

	public void setFirstName (java.lang.String firstName)
	{
		try
		{
			// Writes straight into the state object; the manager tracks the change, and ejbStore
			// writes nothing itself.
			_jdoInstance.setFirstName(firstName);
		}
		catch (JDOException _jdoException)
		{
			CMPBeanHelper.logJDOExceptionWithInternalLogger(_jdoBeanName, _jdoException);
			throw _jdoException;
		}
	}

	public java.lang.String getCustomerID ()
	{
		try
		{
			return _jdoInstance.getCustomerID();
		}
		catch (JDOException _jdoException)
		{
			CMPBeanHelper.logJDOExceptionWithInternalLogger(_jdoBeanName, _jdoException);
			throw _jdoException;
		}
	}

	public void setCustomerID (java.lang.String customerID)
	{
		// Rejects a null key up front; without this check customerID.trim() would fail with a
		// NullPointerException instead.
		CustomerBean_1634560684_ConcreteImpl_JDOHelper.getHelperInstance().assertPrimaryKeyFieldNotNull(customerID, "customerID", "CustomerBean");
		try
		{
			// The stored key is trimmed, so " C1 " is kept as "C1" and getCustomerID returns "C1".
			_jdoInstance.setCustomerID(customerID.trim());
		}
		catch (JDOException _jdoException)
		{
			// Unlike the other setters, a JDO failure on the key is turned into an
			// IllegalStateException carrying the logged message.
			String msg = CMPBeanHelper.logJDOExceptionFromPKSetter(_jdoBeanName, _jdoException);
			throw new IllegalStateException(msg);
		}
	}

	public java.lang.String getLastName ()
	{
		try
		{
			return _jdoInstance.getLastName();
		}
		catch (JDOException _jdoException)
		{
			CMPBeanHelper.logJDOExceptionWithInternalLogger(_jdoBeanName, _jdoException);
			throw _jdoException;
		}
	}

	public void setLastName (java.lang.String lastName)
	{
		try
		{
			_jdoInstance.setLastName(lastName);
		}
		catch (JDOException _jdoException)
		{
			CMPBeanHelper.logJDOExceptionWithInternalLogger(_jdoBeanName, _jdoException);
			throw _jdoException;
		}
	}

	public java.util.Collection getSubscriptions ()
	{
		// Fails fast when no state object is bound, before any lazy set creation.
		CMPBeanHelper.assertPersistent(_jdoInstance, _jdoBeanName);

		// The view is cached, so repeated calls return the same EJBHashSet; only the first call
		// after a clean-up touches the state object.
		if (subscriptions == null)
		{
			try
			{
				Collection cmr = _jdoInstance.getSubscriptions();
				// When the persistent field has no set yet, the manager creates a HashSet-based
				// collection owned by _jdoInstance under the field name "subscriptions", typed to
				// the subscription state class.
				if (cmr == null)
				{
					cmr = (Collection) _jdoPersistenceManager.newCollectionInstance((hashSetClassCache == null) ? (hashSetClassCache = classForName ("java.util.HashSet")) : hashSetClassCache, _jdoInstance, "subscriptions", SubscriptionBean1293880245_ConcreteImpl_JDOHelper.getHelperInstance().getPCClass(), false, 0);
				}
				// Wraps the persistent set with the manager and the related bean's helper, which
				// the view uses to translate its elements.
				subscriptions = new EJBHashSet(_jdoPersistenceManager, SubscriptionBean1293880245_ConcreteImpl_JDOHelper.getHelperInstance(), cmr);
			}
			catch (JDOException _jdoException)
			{
				CMPBeanHelper.logJDOExceptionWithInternalLogger(_jdoBeanName, _jdoException);
				throw _jdoException;
			}
		}
		return subscriptions;
	}

	public void setSubscriptions (java.util.Collection newSubscriptions)
	{
		CMPBeanHelper.assertPersistent(_jdoInstance, _jdoBeanName);
		// A null collection is refused. assertInTransaction only throws when a manager is bound
		// and its transaction is inactive.
		CMPBeanHelper.assertCollectionNotNull(newSubscriptions, _jdoBeanName);
		assertInTransaction();
		Collection pcs = null;
		try
		{
			// An EJBHashSet from a getter hands over its underlying set directly. Any other
			// collection is first converted element by element into persistent objects through the
			// related helper.
			if (newSubscriptions instanceof EJBHashSet)
			{
				_jdoInstance.setSubscriptions(((EJBHashSet) newSubscriptions).getSCOHashSet());
			}
			else
			{
				pcs = SubscriptionBean1293880245_ConcreteImpl_JDOHelper.getHelperInstance().convertCollectionEJBLocalObjectToPC(newSubscriptions, _jdoPersistenceManager, true);
				// The conversion result is reused when it is already a HashSet; otherwise it is
				// copied, because the state setter takes a HashSet.
				if (pcs instanceof java.util.HashSet)
				{
					_jdoInstance.setSubscriptions((java.util.HashSet) pcs);
				}
				else
				{
					_jdoInstance.setSubscriptions(new java.util.HashSet(pcs));
				}
			}
			// Repoints an existing cached view at the newly stored set, so callers still holding
			// the view see the new contents.
			if (subscriptions != null)
			{
				((EJBHashSet) subscriptions).setSCOHashSet(_jdoInstance.getSubscriptions());
			}
		}
		catch (JDOException _jdoException)
		{
			CMPBeanHelper.logJDOExceptionWithInternalLogger(_jdoBeanName, _jdoException);
			throw _jdoException;
		}
	}

	public java.util.Collection getAddresses ()
	{
		// Same lazy-view scheme as getSubscriptions, applied to the addresses relationship and its
		// helper.
		CMPBeanHelper.assertPersistent(_jdoInstance, _jdoBeanName);

		if (addresses == null)
		{
			try
			{
				Collection cmr = _jdoInstance.getAddresses();
				if (cmr == null)
				{
					// Creates the owned set under the field name "addresses" with the address
					// state class as element type.
					cmr = (Collection) _jdoPersistenceManager.newCollectionInstance((hashSetClassCache == null) ? (hashSetClassCache = classForName ("java.util.HashSet")) : hashSetClassCache, _jdoInstance, "addresses", AddressBean1182598590_ConcreteImpl_JDOHelper.getHelperInstance().getPCClass(), false, 0);
				}
				addresses = new EJBHashSet(_jdoPersistenceManager, AddressBean1182598590_ConcreteImpl_JDOHelper.getHelperInstance(), cmr);
			}
			catch (JDOException _jdoException)
			{
				CMPBeanHelper.logJDOExceptionWithInternalLogger(_jdoBeanName, _jdoException);
				throw _jdoException;
			}
		}
		return addresses;
	}

	public void setAddresses (java.util.Collection newAddresses)
	{
		CMPBeanHelper.assertPersistent(_jdoInstance, _jdoBeanName);
		CMPBeanHelper.assertCollectionNotNull(newAddresses, _jdoBeanName);
		assertInTransaction();
		Collection pcs = null;
		try
		{
			// Mirrors setSubscriptions: a view passes its set through, and other collections are
			// converted to persistent objects.
			if (newAddresses instanceof EJBHashSet)
			{
				_jdoInstance.setAddresses(((EJBHashSet) newAddresses).getSCOHashSet());
			}
			else
			{
				pcs = AddressBean1182598590_ConcreteImpl_JDOHelper.getHelperInstance().convertCollectionEJBLocalObjectToPC(newAddresses, _jdoPersistenceManager, true);
				if (pcs instanceof java.util.HashSet)
				{
					_jdoInstance.setAddresses((java.util.HashSet) pcs);
				}
				else
				{
					_jdoInstance.setAddresses(new java.util.HashSet(pcs));
				}
			}
			// Keeps a previously handed-out addresses view pointing at the replacement set.
			if (addresses != null)
			{
				((EJBHashSet) addresses).setSCOHashSet(_jdoInstance.getAddresses());
			}
		}
		catch (JDOException _jdoException)
		{
			CMPBeanHelper.logJDOExceptionWithInternalLogger(_jdoBeanName, _jdoException);
			throw _jdoException;
		}
	}

	/**
	 * Each view is invalidated before being dropped, so a caller holding one cannot keep using it
	 * after the references are cleared; the next getter call builds a fresh view.
	 */
	private void jdoCleanCollectionRef()
	{
		// clean the collection fields
		if (subscriptions != null)
		{
			((EJBHashSet) subscriptions).invalidate();
			subscriptions = null;
		}
		if (addresses != null)
		{
			((EJBHashSet) addresses).invalidate();
			addresses = null;
		}
	}

	public java.util.Collection ejbFindByFirstName (java.lang.String firstName)
		throws javax.ejb.FinderException
	{
		// Finders must not run while this instance has a bound manager; they work with the local
		// manager declared below.
		assertPersistenceManagerIsNull();
		Query q = null;
		Object[] params = null;
		// This local shadows the field, so the finder's manager never becomes instance state and
		// is closed in finally.
		PersistenceManager _jdoPersistenceManager = null;
		try
		{
			_jdoPersistenceManager = jdoGetPersistenceManager();

			synchronized (_jdoMonitor_findByFirstName_0)
			{
				// reuse query instance if there exists one, this must be in synchronized block
				if (_jdoQuery_findByFirstName_0 != null)
				{
					// Later calls build a new query from the compiled template, bound to this
					// call's manager, instead of recompiling.
					q = _jdoPersistenceManager.newQuery(_jdoQuery_findByFirstName_0);
				}
				else
				{
					q = _jdoPersistenceManager.newQuery();
					q.setClass(jdoGetJdoInstanceClass());
					// Compares firstName with the single declared String parameter. The result
					// "distinct this" drops duplicate matches.
					q.setFilter("(this.firstName == _jdoParam1)");
					q.declareParameters("java.lang.String _jdoParam1, ");
					q.declareVariables("");
					q.setResult("distinct this");
					q.setOrdering("");
					q.setPrefetchEnabled(true);
					// enable compiled query cache
					q.compile();
					_jdoQuery_findByFirstName_0 = q;
				}
			}
			// Built outside the locked block but inside try, so the catch can log the argument
			// values that were passed.
			params = new Object[]{
							firstName,
			};
			Collection result = (Collection) q.executeWithArray(params);
			// Translates each matching state object into its primary key, so the caller receives a
			// collection of keys.
			return CustomerBean_1634560684_ConcreteImpl_JDOHelper.getHelperInstance().convertCollectionPCToPrimaryKey(result, _jdoPersistenceManager);
		}
		catch (JDOException _jdoException)
		{
			CMPBeanHelper.logJDOExceptionWithFinderLogger(_jdoBeanName, params, _jdoException);
			throw _jdoException;
		}
		finally
		{
			// Runs on success and failure alike; jdoReleasePersistenceManager ignores a null
			// manager if obtaining one failed.
			jdoReleasePersistenceManager(_jdoPersistenceManager);
		}
	}

	/**
	 * Same flow as ejbFindByFirstName, filtering on lastName with its own cached query and lock.
	 */
	public java.util.Collection ejbFindByLastName (java.lang.String lastName)
		throws javax.ejb.FinderException
	{
		assertPersistenceManagerIsNull();
		Query q = null;
		Object[] params = null;
		PersistenceManager _jdoPersistenceManager = null;
		try
		{
			_jdoPersistenceManager = jdoGetPersistenceManager();

			synchronized (_jdoMonitor_findByLastName_1)
			{
				// reuse query instance if there exists one, this must be in synchronized block
				if (_jdoQuery_findByLastName_1 != null)
				{
					q = _jdoPersistenceManager.newQuery(_jdoQuery_findByLastName_1);
				}
				else
				{
					q = _jdoPersistenceManager.newQuery();
					q.setClass(jdoGetJdoInstanceClass());
					q.setFilter("(this.lastName == _jdoParam1)");
					q.declareParameters("java.lang.String _jdoParam1, ");
					q.declareVariables("");
					q.setResult("distinct this");
					q.setOrdering("");
					q.setPrefetchEnabled(true);
					// enable compiled query cache
					q.compile();
					_jdoQuery_findByLastName_1 = q;
				}
			}
			params = new Object[]{
							lastName,
			};
			Collection result = (Collection) q.executeWithArray(params);
			return CustomerBean_1634560684_ConcreteImpl_JDOHelper.getHelperInstance().convertCollectionPCToPrimaryKey(result, _jdoPersistenceManager);
		}
		catch (JDOException _jdoException)
		{
			CMPBeanHelper.logJDOExceptionWithFinderLogger(_jdoBeanName, params, _jdoException);
			throw _jdoException;
		}
		finally
		{
			jdoReleasePersistenceManager(_jdoPersistenceManager);
		}
	}

	public java.lang.String ejbFindByPrimaryKey (java.lang.String key)
		throws javax.ejb.FinderException
	{
		assertPersistenceManagerIsNull();
		PersistenceManager _jdoPersistenceManager = null;
		// The key is converted to a JDO identity before a manager is opened, so a failed
		// conversion leaves nothing to close.
		Object jdoObjectId = jdoGetObjectId(key);
		try
		{
			_jdoPersistenceManager = jdoGetPersistenceManager();
			// The true flag asks the manager to validate the instance; a deleted instance is then
			// reported exactly like a missing one.
			Object _jdoInstance = _jdoPersistenceManager.getObjectById(jdoObjectId, true);
			if (JDOHelper.isDeleted(_jdoInstance))
			{
				throw new JDOObjectNotFoundException(I18NHelper.getMessage(_jdoMessages, "JDO.instancedeleted_exception", key.toString()));
			}
		}
		catch (JDOObjectNotFoundException _jdoException)
		{
			// Missing or deleted rows go to handleJDOObjectNotFoundException instead of the
			// generic branch. If that call returns, execution falls through to return key.
			CMPBeanHelper.handleJDOObjectNotFoundException(key, _jdoBeanName, _jdoException);
		}
		catch (JDOException _jdoException)
		{
			CMPBeanHelper.logFinderException(900, _jdoBeanName, _jdoException);
			throw _jdoException;
		}
		finally
		{
			jdoReleasePersistenceManager(_jdoPersistenceManager);
		}
		// On success the caller's key is returned unchanged.
		return key;
	}

	public java.lang.String ejbCreate (java.lang.String customerId, java.lang.String firstName, java.lang.String lastName)
		throws javax.ejb.CreateException
	{
		// A create needs an unbound instance; the manager opened below stays on the instance only
		// if creation succeeds.
		assertPersistenceManagerIsNull();
		boolean success = false;

		try
		{
			// The fresh state object exists before super.ejbCreate runs, so any setter calls made
			// there land in it.
			_jdoInstance = new CustomerBean_1634560684_JDOState();
			_jdoPersistenceManager = jdoGetPersistenceManager();
			super.ejbCreate(customerId, firstName, lastName);
			// Made persistent only after the superclass has filled in the fields.
			_jdoPersistenceManager.makePersistent(_jdoInstance);
			// Set right after makePersistent; a later failure in key conversion still leaves the
			// manager registered.
			success = true;
			Object pk = CustomerBean_1634560684_ConcreteImpl_JDOHelper.getHelperInstance().convertPCToPrimaryKey(_jdoInstance, _jdoPersistenceManager);
			return (java.lang.String) pk;
		}
		catch (JDODuplicateObjectIdException _jdoException)
		{
			// The message argument joins the create parameters, for example "C1, Ann, Lee".
			CMPBeanHelper.handleJDODuplicateObjectIdAsDuplicateKeyException(_jdoBeanName, "" + customerId + ", " + firstName + ", " + lastName, _jdoException);
			// Reached only if the duplicate-key handler returns without throwing.
			return null; // dummy return
		}
		catch (JDOException _jdoException)
		{
			CMPBeanHelper.logJDOExceptionWithLifecycleLogger("GEN.ejbcreate_exception_othr", _jdoBeanName, "" + customerId + ", " + firstName + ", " + lastName, _jdoException);
			throw _jdoException;
		}
		finally
		{
			// On success the bean is registered so afterCompletion clears its references.
			// Otherwise the manager is closed and references are cleared, so the next ejbCreate or
			// ejbLoad passes assertPersistenceManagerIsNull.
			if (success)
			{
				SynchronizationManager.registerSynchronization(this, _jdoPersistenceManager);
			}
			else
			{
				jdoClosePersistenceManager();
			}
		}
	}

	public void ejbPostCreate (java.lang.String customerId, java.lang.String firstName, java.lang.String lastName)
		throws javax.ejb.CreateException
	{
		try
		{
			// JDO failures raised by the superclass's post-create logic are logged before being
			// rethrown.
			super.ejbPostCreate(customerId, firstName, lastName);
		}
		catch (JDOException _jdoException)
		{
			CMPBeanHelper.logJDOExceptionWithLifecycleLogger("GEN.generic_method_exception", _jdoBeanName, _jdoException);
			throw _jdoException;
		}
	}

	public void unsetEntityContext ()
	{
		super.unsetEntityContext();
		// The stored context is dropped after the superclass has handled the unset.
		_jdoEntityContext = null;
	}

	/**
	 * Passivate a bean instance and drop its references to the JDO state.
	 */
	public void ejbPassivate ()
	{
		super.ejbPassivate();
		// Drops the state object, the manager and the collection views without closing the
		// manager.
		jdoCleanAllRefs();
	}

	/**
	 * Remove this instance, cascading the delete to its addresses.
	 */
	public void ejbRemove ()
	{
		// Removal needs the manager bound by ejbLoad or ejbCreate in the current transaction.
		CMPBeanHelper.assertPersistenceManagerNotNull(_jdoPersistenceManager, this);
		try
		{
			super.ejbRemove();
			// Prepare the EJBLocalObject to be deleted for cascade delete
			java.util.HashMap localMap = new java.util.HashMap();
			EJBLocalObject other = null;
			Object container = null;

			container = AddressBean1182598590_ConcreteImpl_JDOHelper.getHelperInstance().getContainer();
			java.util.Iterator it = this.getAddresses().iterator();
			while (it.hasNext())
			{
				localMap.put(it.next(), container);
			}

			// Cascade delete for related addresses
			CMPHelper.setCascadeDeleteAfterSuperEJBRemove(_jdoEntityContext);
			java.util.Set keys = localMap.keySet();
			it = keys.iterator();
			while (it.hasNext())
			{
				other = (EJBLocalObject) it.next();
				// Removes each related address through its local object and the container recorded
				// for it.
				CMPHelper.removeByEJBLocalObject(other, localMap.get(other));
			}

			// Delete this instance
			_jdoPersistenceManager.deletePersistent(_jdoInstance);
		}
		catch (JDOException _jdoException)
		{
			CMPBeanHelper.logJDOExceptionWithLifecycleLogger("GEN.generic_method_exception", _jdoBeanName, _jdoException);
			throw _jdoException;
		}
	}

	/**
	 * Nothing is done before completion; reference clean-up happens in afterCompletion.
	 */
	public void beforeCompletion ()
	{
	}

	/**
	 * Support method to flush changes
	 */
	public void ejb__flush() throws DuplicateKeyException
	{
		// Uses a manager of its own, not the bound field, and always closes it in finally.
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

	public void afterCompletion (int status)
	{
		// Runs for every completion status and drops the references without closing the manager.
		jdoCleanAllRefs();
	}

	public void ejb__remove(Object key)
	{
	}

	/**
	 * Return a deep copy of array.
	 * Return null if source is null.
	 */
	private byte[] jdoArrayCopy(final byte[] source)
	{
		if (source == null)
		{
			return null;
		}
		byte[] tmp = new byte[source.length];
		System.arraycopy(source, 0, tmp, 0, source.length);
		return tmp;
	}

	/**
	 * Store the entity context and look up the PersistenceManagerFactory.
	 *
	 * @param entityContext the entity context of this instance
	 */
	public void setEntityContext (EntityContext entityContext)
	{
		// The factory lookup happens here so that every later persistence call finds it set; after
		// the first instance, the lookup is a no-op.
		super.setEntityContext(entityContext);
		try
		{
			_jdoEntityContext = entityContext;
			jdoLookupPersistenceManagerFactory();
		}
		catch (JDOException _jdoException)
		{
			CMPBeanHelper.logJDOExceptionWithLifecycleLogger("GEN.generic_method_exception", _jdoBeanName, _jdoException);
			throw _jdoException;
		}
	}

	/**
	 * Support method to get the JDO identity using the given key.
	 *
	 * @param key
	 * @return JDO identity.
	 */
	private Object jdoGetObjectId(java.lang.String key)
	{
		// Delegates the key-to-identity mapping to the bean's helper.
		return CustomerBean_1634560684_ConcreteImpl_JDOHelper.getHelperInstance().convertPrimaryKeyToObjectId(key);
	}

	/**
	 * This method returns the <CODE>Class</CODE> of the JDO state instances.
	 * @return the <CODE>Class</CODE>.
	 */
	public static Class jdoGetJdoInstanceClass()
	{
		// Returns the class resolved once during class initialization.
		return _jdoInstanceClass;
	}

	/**
	 * Close the PersistenceManager and remove all reference.
	 */
	private void jdoClosePersistenceManager()
	{
		// Closes and clears only when a manager is bound, so calling it twice is harmless.
		if (_jdoPersistenceManager != null)
		{
			_jdoPersistenceManager.close();
			jdoCleanAllRefs();
		}
	}

	/**
	 * Check that the persistence manager is null.
	 */
	private void assertPersistenceManagerIsNull()
	{
		// Throws through the helper when a manager is still bound from an earlier call.
		CMPBeanHelper.assertPersistenceManagerIsNull(_jdoPersistenceManager, this);
	}

	private void assertInTransaction ()
	{
		// With no bound manager the check is skipped; with one whose transaction is inactive, an
		// EJBException is thrown.
		if ( (_jdoPersistenceManager != null) &&
		    !_jdoPersistenceManager.currentTransaction().isActive())
		{
			throw new javax.ejb.EJBException("JDO74001: Transaction is not active.");     // NOI18N
		}
	}

	/**
	 * Get the PersistenceManager from the PersistenceManagerFactory.
	 *
	 * @return PersistenceManager instance.
	 */
	private PersistenceManager jdoGetPersistenceManager()
	{
		// Guards against use before setEntityContext has run the factory lookup.
		if (_jdoPersistenceManagerFactory == null)
		{
			throw new JDOFatalInternalException(I18NHelper.getMessage(_jdoMessages, "JDO.pmfnull_exception")); // NOI18N
		}
		// Each call returns a manager that the caller must close, either directly or through
		// jdoClosePersistenceManager.
		return _jdoPersistenceManagerFactory.getPersistenceManager();
	}

	/**
	 * Support method to look up the PersistenceManagerFactory.
	 */
	private static synchronized void jdoLookupPersistenceManagerFactory()
	{
		// The static synchronized method with this null check makes sure only one thread
		// configures the shared factory and converter.
		if (_jdoPersistenceManagerFactory == null)
		{
			_jdoPersistenceManagerFactory = CMPHelper.getPersistenceManagerFactory(CustomerBean_1634560684_ConcreteImpl_JDOHelper.getHelperInstance().getContainer());
			_jdoPersistenceManagerFactory.setRequireCopyObjectId(false);
			_jdoPersistenceManagerFactory.setRequireTrackedSCO(false);
			_jdoNumericConverter = CustomerBean_1634560684_ConcreteImpl_JDOHelper.getHelperInstance().getNumericConverter();
		}
	}

	/**
	 * Support method to get instance of the corresponding JDO state
	 * instance using the current key identity.
	 */
	private void jdoGetInstance()
	{
		// The key comes from the entity context, so the context must be set and carry this bean's
		// String key.
		java.lang.String key = (java.lang.String) _jdoEntityContext.getPrimaryKey();
		Object jdoObjectId = jdoGetObjectId(key);
		this._jdoInstance = (CustomerBean_1634560684_JDOState) _jdoPersistenceManager.getObjectById(jdoObjectId, true);
		// A deleted instance is reported as not found, the same way ejbFindByPrimaryKey treats it.
		if (JDOHelper.isDeleted(this._jdoInstance))
		{
			throw new JDOObjectNotFoundException(I18NHelper.getMessage(_jdoMessages, "JDO.instancedeleted_exception", key.toString()));
		}
	}

	public void ejb__refresh(Object key)
	{
	}

	/**
	 * Close the passed PersistenceManager.
	 *
	 * @param _jdoPersistenceManager the instance to be closed
	 */
	private void jdoReleasePersistenceManager(PersistenceManager _jdoPersistenceManager)
	{
		if (_jdoPersistenceManager != null)
		{
			_jdoPersistenceManager.close();
		}
	}

	/**
	 * Load the JDO state instance for the current primary key.
	 */
	public void ejbLoad ()
	{
		// A load needs an unbound instance; otherwise a stale manager would be overwritten.
		assertPersistenceManagerIsNull();
		boolean success = false;
		try
		{
			_jdoPersistenceManager = jdoGetPersistenceManager();
			// Binds _jdoInstance before super.ejbLoad, so the superclass's field reads hit a
			// loaded state object.
			jdoGetInstance(); // to force loading
			super.ejbLoad();
			success = true; // we got to the end
		}
		catch (JDOException _jdoException)
		{
			CMPBeanHelper.logJDOExceptionWithLifecycleLogger("GEN.generic_method_exception", _jdoBeanName, _jdoException);
			// A missing or deleted row is turned into NoSuchEntityException; other JDO failures
			// are rethrown as they are.
			if (_jdoException instanceof JDOObjectNotFoundException)
			{
				throw new javax.ejb.NoSuchEntityException(_jdoException);
			}
			throw _jdoException;
		}
		finally
		{
			// The manager is kept only when loading succeeded inside an active transaction. If
			// obtaining the manager failed, success is false, so the short-circuit skips the null
			// manager and the else branch closes nothing.
			if (success && _jdoPersistenceManager.currentTransaction().isActive())
			{
				SynchronizationManager.registerSynchronization(this, _jdoPersistenceManager);
			}
			else
			{
				jdoClosePersistenceManager();
			}
		}
	}

	/**
	 * Check the persistence manager and delegate to the bean's store behavior.
	 */
	public void ejbStore ()
	{
		// Requires a bound manager. The setters have already written changes into the state
		// object, so no explicit write happens here.
		CMPBeanHelper.assertPersistenceManagerNotNull(_jdoPersistenceManager, this);
		super.ejbStore();
	}

	/**
	 * Remove all the object reference.
	 */
	public void jdoCleanAllRefs()
	{
		// Drops the references without closing the manager; closing is done by
		// jdoClosePersistenceManager or by the finders' finally blocks.
		this._jdoInstance = null;
		this._jdoPersistenceManager = null;
		jdoCleanCollectionRef();
	}

	// cached class of the JDO state instances
	static Class jdoStateClassCache;

	/**
	 * Turns the checked ClassNotFoundException into an Error, so the method can be used in static
	 * field initializers such as _jdoInstanceClass.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// cached java.util.HashSet class
	static Class hashSetClassCache;

}
