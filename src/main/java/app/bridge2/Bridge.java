/*
 * Declares a bridge that runs requests by path and method, starts tasks from a list and options,
 * and may receive events.
 */
package app.bridge2;

import kotlin.jvm.functions.Function1;

import java.util.List;

import app.bridge.BridgeEvent;
import app.bridge.Resolver;
import app.content.ContentDecoder;
import app.content.ContentSource;
import app.params.RequestParams;
import app.requests.RequestOptions;
import app.tasks.TaskHandle;

public interface Bridge {
    /**
     * One shared default instance, created as an interface constant when Bridge is first
     * initialized.
     */
    DefaultBridge defaultHandler = new DefaultBridge();

    Object execute(
            String path,
            String method,
            RequestParams params,
            Function1 onData,
            ContentSource content,
            ContentDecoder decoder,
            Resolver resolver
    );

    TaskHandle start(
            String path,
            List list,
            RequestOptions options
    );

    /**
     * Events are ignored unless an implementation overrides this.
     */
    default void onEvent(BridgeEvent event) {
    }
}
