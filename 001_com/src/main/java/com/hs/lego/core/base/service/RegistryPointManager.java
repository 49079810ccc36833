/*
 * Keeps, for each extension point id given as a property value, the list of extensions under it in
 * the Eclipse extension registry. createRegistryPoints builds that map once and can add a change
 * listener; updateRegistryPoints then applies a change event to the same map, adding extensions
 * reported as added and removing those of any other kind. Entries are keyed by full point id, so
 * the update needs a map keyed the same way.
 */
package com.hs.lego.core.base.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionDelta;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IRegistryChangeEvent;
import org.eclipse.core.runtime.IRegistryChangeListener;

/**
 * The registry points of the extension registry: the properties' values are the points' full ids
 * (such as "com.hs.lego.cbb.task"); each point is given with the extensions that stand under it.
 */
public class RegistryPointManager implements IRegistryPointManager {

    @Override
    public Map<String, List<IExtension>> createRegistryPoints(IRegistryChangeListener registryListener,
            IExtensionRegistry registry, Properties prop) {
        Map<String, List<IExtension>> points = new HashMap<String, List<IExtension>>();
        // Only the property values are used; the keys serve just to enumerate the entries.
        for (String pointId : prop.stringPropertyNames()) {
            String id = prop.getProperty(pointId);
            IExtensionPoint point = registry.getExtensionPoint(id);
            // A point the registry doesn't know still gets an empty, modifiable list, so later
            // updates can add to it.
            points.put(id, null == point ? new ArrayList<IExtension>()
                    : new ArrayList<IExtension>(Arrays.asList(point.getExtensions())));
        }
        if (null != registryListener) {
            registry.addRegistryChangeListener(registryListener);
        }
        return points;
    }

    @Override
    public void updateRegistryPoints(Properties prop, IRegistryChangeEvent regEvent,
            Map<String, List<IExtension>> pointMap) {
        for (String pointId : prop.stringPropertyNames()) {
            String id = prop.getProperty(pointId);
            // The full id is split at its last dot into namespace and simple name, as
            // getExtensionDeltas takes them: "com.hs.lego.cbb.task" becomes "com.hs.lego.cbb" and
            // "task".
            int dot = id.lastIndexOf('.');
            IExtensionDelta[] deltas = regEvent.getExtensionDeltas(id.substring(0, Math.max(dot, 0)),
                    id.substring(dot + 1));
            // An id missing from the map, such as one added to the properties later, gets a new
            // list.
            List<IExtension> extensions = pointMap.computeIfAbsent(id, key -> new ArrayList<IExtension>());
            for (IExtensionDelta delta : deltas) {
                // Any kind other than ADDED counts as a removal, and removing an extension that
                // isn't in the list changes nothing.
                if (IExtensionDelta.ADDED == delta.getKind()) {
                    extensions.add(delta.getExtension());
                } else {
                    extensions.remove(delta.getExtension());
                }
            }
        }
    }
}
