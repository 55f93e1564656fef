// Stand-in for the I18NHelper of Sun's JDO-based CMP runtime: messages from
// resource bundles.
package com.sun.jdo.spi.persistence.utility;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class I18NHelper {

    public static ResourceBundle loadBundle(String name) {
        return ResourceBundle.getBundle(name);
    }

    public static String getMessage(ResourceBundle bundle, String key) {
        return bundle.getString(key);
    }

    public static String getMessage(ResourceBundle bundle, String key, Object arg) {
        return MessageFormat.format(bundle.getString(key), arg);
    }
}
