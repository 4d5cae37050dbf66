/*
 * Builds items and a task handle from a given bridge.
 */
package app.bridge2;

import kotlin.jvm.functions.Function1;

import java.util.List;

import app.tasks.TaskHandle;

public interface BridgeFactory {
    List createItems(Bridge bridge);

    TaskHandle createTask(Bridge bridge, Function1 function1);
}
