/*
 * Handles an admin money command that takes three arguments: a subcommand (add, remove or set), a
 * player name and an amount. Console senders skip the permission check, while players need
 * mcmoney.admin. The amount is parsed, the change goes to the MoneyAPI singleton, the sender gets
 * a confirmation, and the named player is also told if isOnline finds them. Returning false from
 * onCommand makes Bukkit show the command's usage text; returning true means the command was
 * handled.
 */
package telnevan.mcmoney;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_McAdmin implements CommandExecutor{
	/**
	 * Used only to reach the server, both for the online check and for looking up the target
	 * player.
	 */
	private McMoney plugin;
	
	public Command_McAdmin(McMoney plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		// commands: add, remove, set
		MoneyAPI mapi = MoneyAPI.getInstance();
		Player player;
		
		// Console branch. The player branch below repeats the same three subcommands and differs
		// only in printing "$ " with a space.
		if(!(sender instanceof Player)){
			// Any argument count other than three returns false, so Bukkit prints the usage text.
			if(args.length == 3){
				String subcommand = args[0];
				String name = args[1];
				try{
					// A non-numeric amount such as "abc" throws here. Anything thrown by the
					// MoneyAPI calls also lands in the catch below, which sends the error text and
					// returns true instead of showing usage.
					double amount = Double.parseDouble(args[2]);
					
					if(subcommand.equalsIgnoreCase("add")){
						//adds money and sends messages to the player if online
						mapi.addMoney(name, amount);
						sender.sendMessage(ChatColor.LIGHT_PURPLE + 
								"You gave " + name + ChatColor.GREEN +
								" $" + amount + ChatColor.LIGHT_PURPLE + 
								".");
						// The target is only messaged when an online name matches exactly, case
						// included. The subcommand itself is matched ignoring case.
						if(isOnline(name)){
							player = plugin.getServer().getPlayer(name);
							player.sendMessage(ChatColor.LIGHT_PURPLE +
									"You got " + ChatColor.GREEN + "$" +
									amount + ChatColor.LIGHT_PURPLE +
									" from an admin");
						}
						return true;
					}else if(subcommand.equalsIgnoreCase("remove")){
						//removes money and sends message to player if online
						mapi.removeMoney(name, amount);
						sender.sendMessage(ChatColor.LIGHT_PURPLE +
								"You took " + name + ChatColor.GREEN +
								" $" + amount + ChatColor.LIGHT_PURPLE +
								".");
						if(isOnline(name)){
							player = plugin.getServer().getPlayer(name);
							player.sendMessage(ChatColor.LIGHT_PURPLE +
									"You lost " + ChatColor.GREEN +
									"$" + amount + ChatColor.LIGHT_PURPLE +
									" from an admin");
						}
						return true;
					}else if(subcommand.equalsIgnoreCase("set")){
						//sets the amount and sends messages to the player if online
						mapi.setMoney(name, amount);
						sender.sendMessage(ChatColor.LIGHT_PURPLE +
								"Money set to " + ChatColor.GREEN +
								"$" + amount + ChatColor.LIGHT_PURPLE +
								" for " + name + ".");
						if(isOnline(name)){
							player = plugin.getServer().getPlayer(name);
							player.sendMessage(ChatColor.LIGHT_PURPLE +
									"You now have " + ChatColor.GREEN +
									"$" + amount + ChatColor.LIGHT_PURPLE +
									" because of an admin");
						}
						return true;
					}else{
						// An unknown subcommand is only reached after the amount parsed, and it
						// returns false to show usage.
						return false;
					}
				} catch(Exception e){
					sender.sendMessage(ChatColor.RED + 
							"ERROR: Make sure your entering the correct information.");
					return true;
				}
			}else{
				return false;
			}
		}
		
		// Only Player senders reach this line, because every console path has already returned.
		player = (Player) sender;
		
		if(player.hasPermission("mcmoney.admin")){
			if(args.length == 3){
				String subcommand = args[0];
				String name = args[1];
				try{
					double amount = Double.parseDouble(args[2]);
					
					if(subcommand.equalsIgnoreCase("add")){
						//adds money and sends messages to the player if online
						mapi.addMoney(name, amount);
						sender.sendMessage(ChatColor.LIGHT_PURPLE + 
								"You gave " + name + ChatColor.GREEN +
								" $ " + amount + ChatColor.LIGHT_PURPLE + 
								".");
						if(isOnline(name)){
							// Reusing the player variable means it no longer refers to the sender
							// after this line. Confirmations still go through sender.
							player = plugin.getServer().getPlayer(name);
							player.sendMessage(ChatColor.LIGHT_PURPLE +
									"You got " + ChatColor.GREEN + "$ " +
									amount + ChatColor.LIGHT_PURPLE +
									" from an admin");
						}
						return true;
					}else if(subcommand.equalsIgnoreCase("remove")){
						//removes money and sends message to player if online
						mapi.removeMoney(name, amount);
						sender.sendMessage(ChatColor.LIGHT_PURPLE +
								"You took " + name + ChatColor.GREEN +
								" $ " + amount + ChatColor.LIGHT_PURPLE +
								".");
						if(isOnline(name)){
							player = plugin.getServer().getPlayer(name);
							player.sendMessage(ChatColor.LIGHT_PURPLE +
									"You lost " + ChatColor.GREEN +
									"$ " + amount + ChatColor.LIGHT_PURPLE +
									" from an admin");
						}
						return true;
					}else if(subcommand.equalsIgnoreCase("set")){
						//sets the amount and sends messages to the player if online
						mapi.setMoney(name, amount);
						sender.sendMessage(ChatColor.LIGHT_PURPLE +
								"Money set to " + ChatColor.GREEN +
								"$ " + amount + ChatColor.LIGHT_PURPLE +
								" for " + name + ".");
						if(isOnline(name)){
							player = plugin.getServer().getPlayer(name);
							player.sendMessage(ChatColor.LIGHT_PURPLE +
									"You now have " + ChatColor.GREEN +
									"$ " + amount + ChatColor.LIGHT_PURPLE +
									" because of an admin");
						}
						return true;
					}else{
						return false;
					}
				} catch(Exception e){
					sender.sendMessage(ChatColor.RED + 
							"ERROR: Make sure your entering the correct information.");
					return true;
				}
			}else{
				return false;
			}
		}else{
			// A player without mcmoney.admin gets true with no message and no change, so nothing
			// is shown to them.
			return true;
		}
	}
	
	// checks if player is online
	private boolean isOnline(String name){
		// Scans every online player without stopping early and returns true if any name equals the
		// given name exactly, case-sensitive.
		boolean online = false;
		for(Player player : plugin.getServer().getOnlinePlayers()){
			if(player.getName().equals(name)){
				online = true;
			}
		}
		return online;
	}

}
