// Stand-in for the Query of Sun's JDO-based CMP runtime: it runs a filter of
// the form "(this.field == parameter)" over the stored instances of a class.
package com.sun.jdo.api.persistence.support;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Query {

    private static final Pattern FILTER = Pattern.compile("\\(\\s*this\\.(\\w+)\\s*==\\s*(\\w+)\\s*\\)");

    private final PersistenceManager persistenceManager;

    private Class candidateClass;

    private String filter;

    private final List parameters = new ArrayList();

    /** The compiled filter: the field compared and the index of its parameter. */
    private Field field;

    private int parameter;

    Query(PersistenceManager persistenceManager, Query compiled) {
        this.persistenceManager = persistenceManager;
        if (compiled != null) {
            candidateClass = compiled.candidateClass;
            filter = compiled.filter;
            parameters.addAll(compiled.parameters);
            field = compiled.field;
            parameter = compiled.parameter;
        }
    }

    public void setClass(Class candidateClass) {
        this.candidateClass = candidateClass;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * Takes declarations such as "java.lang.String _jdoParam1, ".
     */
    public void declareParameters(String declarations) {
        for (String declaration : declarations.split(",")) {
            if (!declaration.isBlank()) {
                String[] typeAndName = declaration.trim().split("\\s+");
                parameters.add(typeAndName[typeAndName.length - 1]);
            }
        }
    }

    public void declareVariables(String variables) {
        refuseUnless(variables.isBlank(), "query variables");
    }

    /**
     * Each stored instance is found once: "this" and "distinct this" give the same.
     */
    public void setResult(String result) {
        refuseUnless(result.matches("(distinct )?this"), "the result " + result);
    }

    public void setOrdering(String ordering) {
        refuseUnless(ordering.isBlank(), "ordering");
    }

    /**
     * The instances are in memory: there is nothing to prefetch.
     */
    public void setPrefetchEnabled(boolean prefetchEnabled) {
    }

    public void compile() {
        Matcher matcher = FILTER.matcher(filter.trim());
        refuseUnless(matcher.matches() && parameters.contains(matcher.group(2)), "the filter " + filter);
        try {
            field = candidateClass.getDeclaredField(matcher.group(1));
        } catch (NoSuchFieldException e) {
            throw new JDOException(candidateClass.getName() + " has no field " + matcher.group(1));
        }
        field.setAccessible(true);
        parameter = parameters.indexOf(matcher.group(2));
    }

    /**
     * Returns the stored instances of the class whose field equals the parameter.
     */
    public Object executeWithArray(Object[] values) {
        if (field == null) {
            compile();
        }
        Collection result = new ArrayList();
        try {
            for (Object pc : persistenceManager.store().values()) {
                if (candidateClass.isInstance(pc) && Objects.equals(field.get(pc), values[parameter])) {
                    result.add(pc);
                }
            }
        } catch (IllegalAccessException e) {
            throw new JDOFatalInternalException(e.toString());
        }
        return result;
    }

    private static void refuseUnless(boolean supported, String what) {
        if (!supported) {
            throw new JDOException("the query does not support " + what);
        }
    }
}
