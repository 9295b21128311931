// Stand-in for the Bukkit API's ChatColor.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), LIGHT_PURPLE('d'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public static String stripColor(String text) {
		// Removes § and any character after it, not only Bukkit's colour codes.
		return text.replaceAll("\u00a7.", "");
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
