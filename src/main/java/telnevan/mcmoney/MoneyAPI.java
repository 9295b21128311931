package telnevan.mcmoney;

/**
 * Keeps each player's balance in the plugin's config, saving every change at once.
 */
public class MoneyAPI{
	private static MoneyAPI instance;
	private McMoney plugin;
	
	public MoneyAPI(McMoney plugin) {
		this.plugin = plugin;
		instance = this;
	}
	
	public static MoneyAPI getInstance() {
		return instance;
	}
	
	/**
	 * A name with no saved balance reads as 0, so a first add sets the amount.
	 */
	public void addMoney(String name, double amount) {
		setMoney(name, plugin.getConfig().getDouble(name) + amount);
	}
	
	public void removeMoney(String name, double amount) {
		setMoney(name, plugin.getConfig().getDouble(name) - amount);
	}
	
	/**
	 * Writes the whole config file on every change.
	 */
	public void setMoney(String name, double amount) {
		plugin.getConfig().set(name, amount);
		plugin.saveConfig();
	}

}
