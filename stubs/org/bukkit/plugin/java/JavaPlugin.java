// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private String name;
	private Map<String, Command> commands;
	private FileConfiguration config;

	// Called by the stand-in server before onEnable().
	public void init(Server server, String name, Map<String, Command> commands) {
		this.server = server;
		this.name = name;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if(config == null){
			// Bukkit also sets the jar's bundled config.yml as defaults; this stub reads only the
			// file.
			config = new FileConfiguration(new File("plugins/" + name + "/config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}
}
