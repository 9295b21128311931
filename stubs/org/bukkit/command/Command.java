// Stand-in for the Bukkit API's Command.
package org.bukkit.command;

public class Command {
	private final String usage;
	private CommandExecutor executor;

	public Command(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	// When the executor returns false, the sender gets the usage, <command> replaced by the label.
	public void execute(CommandSender sender, String label, String[] args) {
		// Skips the permission test Bukkit's PluginCommand makes first.
		if(!executor.onCommand(sender, this, label, args)){
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
