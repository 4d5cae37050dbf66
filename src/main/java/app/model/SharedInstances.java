/*
 * Exposes one AppUtils instance as a shared interface constant.
 */
package app.model;

import app.util3.AppUtils;

public interface SharedInstances {
    AppUtils helper = new AppUtils();
}
