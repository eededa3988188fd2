package com.dorrezo.space.web;

import com.dorrezo.space.common.util.ThreadManager;
import com.dorrezo.space.web.utils.WebUtils;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

/**
 * The native methods a page can call, by name ("m" of the bridge call). The page drives its own
 * controller through the built-in ones; others (e.g. a DorrezoContext) are registered.
 */
public final class JsMethods {
    /**
     * A concurrent map, because registration and lookup can happen on different threads.
     */
    private static final Map<String, JsMethodHandler> sHandlers = new ConcurrentHashMap<>();

    static {
        controllerMethod("close", (controller, data) -> controller.close());
        controllerMethod("dataLoaded", (controller, data) -> controller.dataLoaded());
        // A missing flag counts as true, both here and for setJsLoaded.
        controllerMethod("setCloseVisible", (controller, data) -> controller.setCloseVisible(data.optBoolean("visible", true)));
        controllerMethod("setJsLoaded", (controller, data) -> controller.setJsLoaded(data.optBoolean("loaded", true)));
    }

    private JsMethods() {
    }

    public static void register(String name, JsMethodHandler handler) {
        // Registering a name again replaces the earlier handler.
        sHandlers.put(name, handler);
    }

    public static JsMethodHandler getJsMethodHandler(String name) {
        // Returns null for a name that was never registered.
        return sHandlers.get(name);
    }

    private static void controllerMethod(String name, BiConsumer<BaseWebController, JSONObject> method) {
        register(name, (controller, data, callbackId) -> ThreadManager.getInstance().runOnUiThread(() -> {
            // The page gets its success answer only after the method has run on the main thread.
            method.accept(controller, data);
            WebUtils.invokeSuccess(controller, callbackId, null);
        }));
    }
}
