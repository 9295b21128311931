package telnevan.mcmoney;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin: makes the MoneyAPI and hands the mcadmin command to Command_McAdmin.
 */
public class McMoney extends JavaPlugin{

	@Override
	public void onEnable() {
		// Sets the static instance that MoneyAPI.getInstance returns.
		new MoneyAPI(this);
		getCommand("mcadmin").setExecutor(new Command_McAdmin(this));
	}

}
