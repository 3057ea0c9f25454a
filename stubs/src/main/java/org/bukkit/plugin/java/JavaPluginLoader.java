// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.plugin.java;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public class JavaPluginLoader {

	/** Reads plugin.yml through the loader, registers its commands and permissions, creates the main class and enables it. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin enable(ClassLoader loader) throws ReflectiveOperationException {
		InputStream in = loader.getResourceAsStream("plugin.yml");
		if (in == null) {
			throw new IllegalArgumentException("no plugin.yml");
		}
		Map<String, Object> description = new Yaml().load(in);
		Map<String, Object> none = Collections.emptyMap();
		for (Object command : ((Map<String, Object>) description.getOrDefault("commands", none)).keySet()) {
			Bukkit.commands.put(command.toString(), new PluginCommand());
		}
		for (Map.Entry<String, Object> permission : ((Map<String, Object>) description.getOrDefault("permissions", none)).entrySet()) {
			// A permission with no default key is stored as the text "null" here, whereas Bukkit
			// falls back to the op default.
			Object value = ((Map<String, Object>) permission.getValue()).get("default");
			Bukkit.permissionDefaults.put(permission.getKey(), String.valueOf(value));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
		plugin.name = String.valueOf(description.get("name"));
		plugin.onEnable();
		return plugin;
	}
}
