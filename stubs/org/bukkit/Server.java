// Stand-in for the Bukkit server and its console.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = message -> System.out.println(ChatColor.stripColor(message));
	private JavaPlugin plugin;

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		server.load();
		Scanner input = new Scanner(System.in);
		while(input.hasNextLine()){
			server.run(input.nextLine());
		}
	}

	public Player getPlayer(String name) {
		// The lookup here is exact and case-sensitive, unlike Bukkit's, which ignores case, so
		// "alex" would find Alex on a real server.
		return players.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	// Loads the plugin with the commands that plugin.yml declares, and enables it.
	@SuppressWarnings("unchecked")
	public void load() throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Command> commands = new HashMap<>();
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) ->
				commands.put(name, new Command(command.get("usage"))));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, (String) yml.get("name"), commands);
		plugin.onEnable();
	}

	// Runs a console line: "join NAME", "op NAME", "NAME: LINE" as that player, or else a command.
	public void run(String line) {
		String[] words = line.split(" ", 2);
		if(words[0].equals("join")){
			players.put(words[1], new Player(words[1]));
		}else if(words[0].equals("op")){
			getPlayer(words[1]).setOp(true);
		}else if(words[0].endsWith(":")){
			dispatch(getPlayer(words[0].replace(":", "")), words[1]);
		}else{
			dispatch(console, line);
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = plugin.getCommand(words[0]);
		if(command == null){
			sender.sendMessage("Unknown command.");
		}else{
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
