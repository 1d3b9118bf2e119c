// Stand-in for the 1.10 server's org.bukkit.plugin.PluginManager: loads and enables plug-ins, finds them by name,
// and hands each event to every @EventHandler method whose parameter type it is an instance of.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

	public JavaPlugin loadPlugin(File jar) throws IOException, ReflectiveOperationException {
		JavaPlugin plugin = JavaPlugin.load(jar);
		plugins.put(plugin.getName(), plugin);
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.onEnable();
		callEvent(new PluginEnableEvent(plugin));
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	// a fixed order: listeners as registered, each one's handlers by name, then parameter type
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		List<Method> methods = new ArrayList<>();
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				methods.add(method);
			}
		}
		methods.sort(Comparator.comparing(Method::toString));
		for (Method method : methods) {
			handlers.add(new SimpleEntry<>(listener, method));
		}
	}

	public void callEvent(Event event) {
		for (Map.Entry<Listener, Method> handler : new ArrayList<>(handlers)) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (ReflectiveOperationException e) {
					Server.print("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getValue());
					e.printStackTrace();
				}
			}
		}
	}
}
