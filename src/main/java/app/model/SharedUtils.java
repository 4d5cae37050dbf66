/*
 * Exposes one Utilities instance as a shared interface constant.
 */
package app.model;

import app.tools.Utilities;

public interface SharedUtils {
    Utilities utils = new Utilities();
}
